/*
 * Defines the Totem of Immunity item type, which holds no state and adds only a static type check
 * and three tooltip entries to the superclass behavior.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfImmunityItem extends class_1792 {

    public TotemOfImmunityItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Checks the stack's method_7909 result with instanceof, so a subclass of this item also
     * returns true.
     */
    public static boolean isTotemOfImmunity(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfImmunityItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // The empty entry adds a blank line between the superclass output and this totem's
        // heading.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Immunity")
                .method_27695(class_124.field_1076, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Removes all negative effects")
                .method_27692(class_124.field_1080));
    }
}

/*
 * Defines the Totem of Resistance item type, which has no fields and adds only a static type check
 * and three tooltip entries on top of the superclass.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfResistanceItem extends class_1792 {

    public TotemOfResistanceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * A static helper tests the stack's method_7909 result with instanceof, so subclasses of this
     * item also match.
     */
    public static boolean isTotemOfResistance(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfResistanceItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // The blank entry separates the superclass lines from this totem's styled heading and
        // gray-formatted description.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Resistance")
                .method_27695(class_124.field_1063, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Grants Resistance for 1m 30s")
                .method_27692(class_124.field_1080));
    }
}

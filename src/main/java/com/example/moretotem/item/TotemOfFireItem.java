/*
 * Defines the Totem of Fire item type, which holds no state and adds only a static type check and
 * a heading and description to the superclass tooltip.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfFireItem extends class_1792 {

    public TotemOfFireItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Matches through instanceof on the stack's method_7909 result, so subclasses of this item
     * also match.
     */
    public static boolean isTotemOfFire(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfFireItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // The blank entry separates the superclass lines from the styled name that follows.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Fire")
                .method_27695(class_124.field_1061, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Grants Fire Resistance for 1m 30s")
                .method_27692(class_124.field_1080));
    }
}

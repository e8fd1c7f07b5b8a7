/*
 * Defines the Totem of Homecoming item type, which has no fields and adds only a static type check
 * and a name and one-line description to the superclass tooltip.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfHomecomingItem extends class_1792 {

    public TotemOfHomecomingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Any stack whose method_7909 result is this class or one of its subclasses returns true.
     */
    public static boolean isTotemOfHomecoming(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfHomecomingItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        // Calling super first keeps the superclass lines at the top and appends the blank gap,
        // name and description after them.
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Homecoming")
                .method_27695(class_124.field_1075, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Teleport to the last spawn point")
                .method_27692(class_124.field_1080));
    }
}

/*
 * Defines the Totem of Freeze item type, which holds no state and adds only a static type check
 * and a four-line block to the superclass tooltip.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfFreezeItem extends class_1792 {

    public TotemOfFreezeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Tests the stack's method_7909 result with instanceof, so subclasses of this item also pass.
     */
    public static boolean isTotemOfFreeze(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfFreezeItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        // The superclass adds its lines first, and the block below is appended after them.
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Freeze")
                .method_27695(class_124.field_1062, class_124.field_1067));
        // The description is split over two entries with the same formatting, so it reads as one
        // sentence across two lines.
        tooltip.add(class_2561.method_43470("Freezes nearby mobs (5 block radius)")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("solid for 10 seconds")
                .method_27692(class_124.field_1080));
    }
}

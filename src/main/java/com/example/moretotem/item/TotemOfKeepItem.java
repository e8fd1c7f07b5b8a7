/*
 * Defines the Totem of Keep item type, which holds no state and adds only a static stack check and
 * a heading with a three-line description to the superclass tooltip.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfKeepItem extends class_1792 {

    public TotemOfKeepItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Uses instanceof on the stack's method_7909 result, so a subclass of this item also returns
     * true.
     */
    public static boolean isTotemOfKeep(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfKeepItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        // The superclass runs first, so its lines come before the five entries added here.
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Keep")
                .method_27695(class_124.field_1065, class_124.field_1067));
        // One sentence is split over three entries that share the same formatting, and they must
        // be added in this order to read correctly.
        tooltip.add(class_2561.method_43470("When the Totem pop,")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("it activates Keep Inventory for the next death,")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("after that, it returns to normal.")
                .method_27692(class_124.field_1080));
    }
}

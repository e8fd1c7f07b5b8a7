/*
 * Defines an item class that adds a title and a description split over two lines to its tooltip,
 * plus a static check for whether a stack's item is an instance of this class.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfVoidItem extends class_1792 {

    public TotemOfVoidItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The instanceof test also matches subclasses of this item, and a null stack cannot be passed.
     */
    public static boolean isTotemOfVoid(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfVoidItem;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of the Void")
                .method_27695(class_124.field_1064, class_124.field_1067));
        // The sentence is split across two list entries, so it shows as two tooltip lines.
        tooltip.add(class_2561.method_43470("If it falls into a void,")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("it will teleport to the last block you stepped on")
                .method_27692(class_124.field_1080));
    }
}

/*
 * Defines an item class whose only added behavior is extra tooltip text, plus a static check for
 * whether a stack's item is an instance of this class.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfShockwaveItem extends class_1792 {

    public TotemOfShockwaveItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The instanceof test also matches subclasses of this item, and the stack passed in must not
     * be null.
     */
    public static boolean isTotemOfShockwave(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfShockwaveItem;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // The empty line separates whatever the superclass added from the totem's own title.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Shockwave")
                .method_27695(class_124.field_1078, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Sends out a 360° shockwave around player")
                .method_27692(class_124.field_1080));
    }
}

/*
 * Defines an item class that adds a title and two description lines to its tooltip, plus a static
 * check for whether a stack's item is an instance of this class.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfThunderItem extends class_1792 {

    public TotemOfThunderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The instanceof test also matches subclasses of this item, and a null stack cannot be passed.
     */
    public static boolean isTotemOfThunder(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfThunderItem;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The superclass lines are added first, so the totem's text always comes after them.
        super.method_7851(stack, context, tooltip, type);
        // The empty line is a spacer before the title, which takes two formatting codes while the
        // two description lines take one each.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Thunder")
                .method_27695(class_124.field_1058, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Strikes nearby mobs with lightning")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Strikes 3 random bolts if no mobs are near")
                .method_27692(class_124.field_1080));
    }
}

/*
 * Defines the Totem of Ender item type, which has no fields and adds only a static stack check and
 * a name and description to the tooltip list.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfEnderItem extends class_1792 {

    public TotemOfEnderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * A static helper lets other code test any stack without a cast; instanceof also accepts
     * subclasses of this item.
     */
    public static boolean isTotemOfEnder(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfEnderItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // The empty text entry puts a blank gap between the superclass lines and this totem's
        // name.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Ender")
                .method_27695(class_124.field_1064, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Calms nearby angry Endermen on pop")
                .method_27692(class_124.field_1080));
    }
}

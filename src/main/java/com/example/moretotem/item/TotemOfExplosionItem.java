/*
 * Defines the Totem of Explosion item type, which holds no state and extends the superclass only
 * with a static type check and extra tooltip text.
 */
package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TotemOfExplosionItem extends class_1792 {

    public TotemOfExplosionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true when method_7909 on the stack gives this class or a subclass of it, and false
     * for every other item.
     */
    public static boolean isTotemOfExplosion(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfExplosionItem;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type) {
        // Called before the additions, so the superclass lines come first and the three lines
        // below are appended after them.
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Explosion")
                .method_27695(class_124.field_1079, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Triggers a TNT-like explosion around you")
                .method_27692(class_124.field_1080));
    }
}

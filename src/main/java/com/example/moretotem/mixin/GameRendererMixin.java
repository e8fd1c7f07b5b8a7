/*
 * Changes the stack passed into a renderer method so that, when it is the field_8288 item, a mod
 * totem held by the client player is used instead. The injector rewrites the method's own argument
 * on entry, before the body reads it. The main hand is checked first, then the off hand, and the
 * original stack is returned when no listed totem is held.
 */
package com.example.moretotem.mixin;

import com.example.moretotem.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Mixin merges the injector below into class_757. Its method_3189 target must take a class_1799
 * parameter for argsOnly to select it.
 */
@Mixin(class_757.class)
public class GameRendererMixin {

    // Shows the held custom totem instead of the vanilla one in the totem pop animation
    @ModifyVariable(
            method = "method_3189",
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_1799 replaceTotemPopItem(class_1799 originalStack) {
        // Only the field_8288 stack is swapped; any other stack reaches the method unchanged.
        if (!originalStack.method_31574(class_1802.field_8288)) {
            return originalStack;
        }

        class_310 client = class_310.method_1551();
        // The client's player field can be null, and in that case the original stack is kept
        // rather than dereferencing it.
        if (client.field_1724 == null) {
            return originalStack;
        }

        class_746 player = client.field_1724;
        // Both hands are read up front. Because the main-hand checks come first, when both hands
        // hold listed totems the main-hand one is shown.
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        // Each match returns method_7972 of the held stack rather than the held stack instance
        // itself. Adding a new totem type means adding a line here and another in the off-hand
        // block.
        if (mainHand.method_31574(ModItems.TOTEM_OF_TRIPLE_LIFE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_QUINTUPLE_LIFE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_FIRE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_RESISTANCE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_REGEN)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_BREATHING)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_FREEZE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_EXPLOSION)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_THUNDER)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_SHOCKWAVE)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_HOMECOMING)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_VOID)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_KEEP)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_IMMUNITY)) return mainHand.method_7972();
        if (mainHand.method_31574(ModItems.TOTEM_OF_ENDER)) return mainHand.method_7972();

        // The off hand is reached only when the main hand matched none of the fifteen items above.
        // It repeats the same fifteen items in the same order.
        if (offHand.method_31574(ModItems.TOTEM_OF_TRIPLE_LIFE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_QUINTUPLE_LIFE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_FIRE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_RESISTANCE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_REGEN)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_BREATHING)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_FREEZE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_EXPLOSION)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_THUNDER)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_SHOCKWAVE)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_HOMECOMING)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_VOID)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_KEEP)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_IMMUNITY)) return offHand.method_7972();
        if (offHand.method_31574(ModItems.TOTEM_OF_ENDER)) return offHand.method_7972();

        // Reached when neither hand holds a listed totem, so the original field_8288 stack is
        // rendered.
        return originalStack;
    }
}

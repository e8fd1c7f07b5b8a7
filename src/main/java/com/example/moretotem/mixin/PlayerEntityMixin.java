package com.example.moretotem.mixin;

import com.example.moretotem.event.TotemDeathHandler;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the inventory of a player whose Totem of Keep armed the next death, so that COPY_FROM can
 * hand it to the respawned player.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    // The flag stays set here; COPY_FROM consumes it on respawn.
    @Inject(method = "method_16078", at = @At("HEAD"), cancellable = true)
    private void keepInventoryOnArmedDeath(CallbackInfo ci) {
        // Cancelling at HEAD skips the whole method, so no item leaves the inventory. The keep
        // tests expect no dropped item entities.
        if (TotemDeathHandler.isKeepInventoryArmed(((class_1657) (Object) this).method_5667())) {
            ci.cancel();
        }
    }
}

package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.moretotem.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

/**
 * GameRendererMixin's job; tests may not stand in the mixin package, which Mixin owns.
 */
class PopAnimationTest {

    @Test
    void popAnimationShowsTheHeldCustomTotem() {
        TestGame game = new TestGame();
        // The totem goes in the other hand than give's default, so the pop must look beyond the
        // main hand.
        game.give(ModItems.TOTEM_OF_BREATHING, class_1268.field_5810);
        game.kill();
        assertSame(ModItems.TOTEM_OF_BREATHING, class_310.method_1551().field_1773.getFloatingItem().method_7909());
    }
}

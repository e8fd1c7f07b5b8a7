/*
 * Checks what the player sees on each totem item: tooltip lines and display names for all fifteen,
 * and for the two multi-life totems the uses line plus the charge bar's width and colour as
 * charges are spent.
 */
package com.example.moretotem.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.moretotem.TestGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class TotemItemsTest {

    /**
     * Calls method_7851 directly with DEFAULT and BASIC and keeps only the text, so styles go
     * unchecked; assertions index from 0, so they rely on nothing being added ahead of the totem's
     * own lines.
     */
    private static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        List<String> text = new ArrayList<>();
        lines.forEach(line -> text.add(line.getString()));
        return text;
    }

    @Test
    void everyTotemShowsItsTitleAndDescription() {
        Map<class_1792, String> titles = Map.ofEntries(
                Map.entry(ModItems.TOTEM_OF_TRIPLE_LIFE, "Totem of Triple Life"),
                Map.entry(ModItems.TOTEM_OF_QUINTUPLE_LIFE, "Totem of Quintuple Life"),
                Map.entry(ModItems.TOTEM_OF_FIRE, "Totem of Fire"),
                Map.entry(ModItems.TOTEM_OF_RESISTANCE, "Totem of Resistance"),
                Map.entry(ModItems.TOTEM_OF_EXPLOSION, "Totem of Explosion"),
                Map.entry(ModItems.TOTEM_OF_THUNDER, "Totem of Thunder"),
                Map.entry(ModItems.TOTEM_OF_SHOCKWAVE, "Totem of Shockwave"),
                Map.entry(ModItems.TOTEM_OF_HOMECOMING, "Totem of Homecoming"),
                Map.entry(ModItems.TOTEM_OF_VOID, "Totem of the Void"),
                Map.entry(ModItems.TOTEM_OF_KEEP, "Totem of Keep"),
                Map.entry(ModItems.TOTEM_OF_REGEN, "Totem of Regen"),
                Map.entry(ModItems.TOTEM_OF_BREATHING, "Totem of Breathing"),
                Map.entry(ModItems.TOTEM_OF_FREEZE, "Totem of Freeze"),
                Map.entry(ModItems.TOTEM_OF_IMMUNITY, "Totem of Immunity"),
                Map.entry(ModItems.TOTEM_OF_ENDER, "Totem of Ender"));
        titles.forEach((item, title) -> {
            List<String> lines = tooltip(new class_1799(item));
            assertEquals(List.of("", title), lines.subList(0, 2));
            assertTrue(lines.size() >= 3 && !lines.get(2).isEmpty(), title);
            assertEquals(title, new class_1799(item).getName().getString());
        });
        // A new stack has no stored uses, so getRemainingUses writes and reports the maximum: 3/3
        // and 5/5.
        assertEquals("Uses Remaining: 3/3", tooltip(new class_1799(ModItems.TOTEM_OF_TRIPLE_LIFE)).get(2));
        assertEquals("Uses Remaining: 5/5", tooltip(new class_1799(ModItems.TOTEM_OF_QUINTUPLE_LIFE)).get(2));
    }

    @Test
    void multiLifeChargeBarFollowsTheRemainingUses() {
        TestGame game = new TestGame();
        class_1799 quintuple = game.give(ModItems.TOTEM_OF_QUINTUPLE_LIFE);
        class_1792 item = quintuple.method_7909();
        assertTrue(item.method_31567(quintuple));
        assertEquals(13, item.method_31569(quintuple));
        assertEquals(0xFFE000, item.method_31571(quintuple));
        for (int i = 0; i < 4; i++) {
            game.kill();
        }
        // Four saves leave 1 of 5: 13 × 1/5 = 2.6 rounds to 3, and the colour is red.
        assertEquals(3, item.method_31569(quintuple));
        assertEquals(0xFF0000, item.method_31571(quintuple));
        assertEquals("Uses Remaining: 1/5", tooltip(quintuple).get(2));

        // give replaces the spent quintuple. The triple's width goes 13, then 9 (13 × 2/3 ≈ 8.67),
        // then 4 (13 × 1/3 ≈ 4.33); with one use left, uses >= 2 is false, so the bar is red.
        class_1799 triple = game.give(ModItems.TOTEM_OF_TRIPLE_LIFE);
        class_1792 tripleItem = triple.method_7909();
        assertEquals(13, tripleItem.method_31569(triple));
        assertEquals(0xFFE000, tripleItem.method_31571(triple));
        game.kill();
        assertEquals(9, tripleItem.method_31569(triple));
        game.kill();
        assertEquals(4, tripleItem.method_31569(triple));
        assertEquals(0xFF0000, tripleItem.method_31571(triple));
    }
}

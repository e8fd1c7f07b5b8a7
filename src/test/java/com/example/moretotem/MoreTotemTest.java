/*
 * Checks the mod's registrations: that fifteen items resolve under the mod id by the names in
 * TAB_ORDER, and that the creative tab lists class_1802.field_8288 first and then those fifteen in
 * the same order. Both tests read TAB_ORDER, so a renamed, added or moved item has to change there
 * as well as in the tab.
 */
package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.moretotem.item.ModItemGroups;
import com.example.moretotem.item.ModItems;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class MoreTotemTest {
    /**
     * Expected registry paths in tab order; entry i here is tab stack i + 1, because the tab's
     * first stack is not a mod item.
     */
    private static final List<String> TAB_ORDER = List.of("totem_of_triple_life", "totem_of_quintuple_life",
            "totem_of_fire", "totem_of_resistance", "totem_of_regen", "totem_of_breathing", "totem_of_explosion",
            "totem_of_thunder", "totem_of_shockwave", "totem_of_homecoming", "totem_of_void", "totem_of_keep",
            "totem_of_freeze", "totem_of_immunity", "totem_of_ender");

    @Test
    void loadRegistersTheFifteenItemsAndTheTab() {
        for (String name : TAB_ORDER) {
            // Round-trips each name: the id read back from the looked-up item must carry the same
            // path.
            class_1792 item = class_7923.field_41178.get(class_2960.method_60655(MoreTotem.MOD_ID, name));
            assertEquals(name, class_7923.field_41178.getId(item).path());
        }
        assertSame(ModItems.TOTEM_OF_VOID, class_7923.field_41178.get(class_2960.parse("moretotem:totem_of_void")));
        assertSame(ModItemGroups.MORE_TOTEM_GROUP,
                class_7923.field_44687.get(class_2960.parse("moretotem:more_totem_group")));
    }

    @Test
    void creativeTabListsTheVanillaTotemThenTheFifteenUnderItsName() {
        class_1761 tab = class_7923.field_44687.get(class_2960.parse("moretotem:more_totem_group"));
        assertEquals("More Totem", tab.getDisplayName().getString());
        List<class_1799> stacks = tab.getDisplayStacks();
        assertEquals(16, stacks.size());
        assertSame(class_1802.field_8288, stacks.get(0).method_7909());
        for (int i = 0; i < TAB_ORDER.size(); i++) {
            assertEquals(TAB_ORDER.get(i), class_7923.field_41178.getId(stacks.get(i + 1).method_7909()).path());
        }
        // Stack 11 is TAB_ORDER entry 10, totem_of_void, so this also checks that item's display
        // name.
        assertEquals("Totem of the Void", stacks.get(11).getName().getString());
    }
}

/*
 * Drives each totem through a death on its own TestGame and checks what follows: health and
 * effects, action-bar and chat text, spawned bolts and display entities, positions after
 * teleports, dropped items and which hand's totem is spent. Several tests reuse one game across
 * deaths, so the order of give, kill and tick inside a test matters: each step sees the items,
 * effects and flags the earlier ones left.
 */
package com.example.moretotem.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.moretotem.TestGame;
import com.example.moretotem.item.ModItems;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.class_6880;
import net.minecraft.class_8111;
import net.minecraft.class_8113;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TotemDeathHandlerTest {
    private final TestGame game = new TestGame();

    private int effectTicks(class_6880<class_1291> effect) {
        class_1293 instance = game.player.getStatusEffect(effect);
        // An absent effect reads as 0 ticks, so "removed" and "never applied" assert the same.
        return instance == null ? 0 : instance.getDuration();
    }

    private <T extends class_1297> List<T> entities(class_3218 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Each save must leave method_5805 true and method_6032 at exactly 1.0F; any other restored
     * amount fails every test that calls this.
     */
    private void assertSaved() {
        assertTrue(game.player.method_5805());
        assertEquals(1.0F, game.player.method_6032());
    }

    /**
     * Runs max deaths on one stack. The loop covers the first max - 1, each reporting the uses
     * left (max 3 gives 2/3 then 1/3); the last charge shows only as the depleted message and an
     * empty stack, and one more kill must then be fatal.
     */
    private void assertMultiLife(class_1792 item, int max, String name) {
        class_1799 stack = game.give(item);
        for (int left = max - 1; left > 0; left--) {
            game.kill();
            assertSaved();
            assertEquals(name + " saved you! " + left + "/" + max + " uses remaining", game.lastActionBar());
        }
        game.kill();
        assertEquals(name + " depleted!", game.lastActionBar());
        assertTrue(stack.method_7960());
        game.kill();
        assertFalse(game.player.method_5805());
    }

    @Test
    void tripleLifeSavesThreeTimesThenIsGone() {
        assertMultiLife(ModItems.TOTEM_OF_TRIPLE_LIFE, 3, "Totem of Triple Life");
    }

    @Test
    void quintupleLifeSavesFiveTimesThenIsGone() {
        assertMultiLife(ModItems.TOTEM_OF_QUINTUPLE_LIFE, 5, "Totem of Quintuple Life");
    }

    @Test
    void multiLifeWithNoStoredChargesLetsTheDeathHappen() {
        // A stored 0 counts as no charges, not as full, so the death goes through, no item is
        // removed (count 1) and the key still holds 0.
        class_1799 stack = game.give(ModItems.TOTEM_OF_QUINTUPLE_LIFE);
        class_2487 nbt = new class_2487();
        nbt.method_10569("RemainingUses", 0);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        game.kill();
        assertFalse(game.player.method_5805());
        assertEquals(1, stack.getCount());
        assertEquals(0, stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461()
                .method_10550("RemainingUses"));
    }

    @Test
    void aSpentQuintupleInAStackOfTwoLeavesTheNextOneFull() {
        class_1799 stack = new class_1799(ModItems.TOTEM_OF_QUINTUPLE_LIFE, 2);
        game.player.setStackInHand(class_1268.field_5808, stack);
        // Four kills spend charges and the fifth spends the last one, removes one totem and still
        // saves; the totem left must start full, which shows as a bar width of 13.
        for (int i = 0; i < 5; i++) {
            game.kill();
        }
        assertSaved();
        assertEquals(1, stack.getCount());
        assertEquals(13, stack.method_7909().method_31569(stack));
    }

    @Test
    void effectTotemsGiveTheirEffectFor1800TicksAndAreConsumed() {
        // Items and effects are paired by index, so both lists must keep the same order; give
        // replaces the main-hand stack each round.
        List<class_1792> items = List.of(ModItems.TOTEM_OF_FIRE, ModItems.TOTEM_OF_RESISTANCE, ModItems.TOTEM_OF_REGEN,
                ModItems.TOTEM_OF_BREATHING);
        List<class_6880<class_1291>> effects = List.of(class_1294.field_5918, class_1294.field_5907,
                class_1294.field_5924, class_1294.field_5923);
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = game.give(items.get(i));
            game.kill();
            assertSaved();
            assertEquals(1800, effectTicks(effects.get(i)));
            assertTrue(stack.method_7960());
        }
    }

    @Test
    void everySaveResetsHealthAndEffectsAndPops() {
        // Poison is added first so its clearing can be checked; none of the checks below depends
        // on the shockwave totem's own effect.
        game.player.method_6092(new class_1293(class_1294.POISON, 600, 0));
        game.give(ModItems.TOTEM_OF_SHOCKWAVE);
        game.kill();
        assertSaved();
        assertEquals(0, effectTicks(class_1294.POISON));
        assertEquals(1, game.player.getStatusEffect(class_1294.field_5924).getAmplifier());
        assertEquals(1, game.player.getStatusEffect(class_1294.field_5898).getAmplifier());
        assertTrue(game.world().log.contains("sound minecraft:item.totem.use"));
        assertTrue(game.world().log.contains("entity status 35 for Tester"));
        assertEquals(1, game.player.stats.size());
        assertEquals(1, game.player.advancementTriggers.size());
    }

    @Test
    void explosionHurtsOthersButNotThePlayer() {
        class_1308 mob = game.summon(class_1299.ZOMBIE, 3.0, 0.5);
        game.give(ModItems.TOTEM_OF_EXPLOSION);
        game.kill();
        assertSaved();
        assertTrue(mob.method_6032() < 20.0F);
        // assertSame needs the very same field_1353 instance, so any velocity set on the player,
        // even a new zero vector, fails.
        assertSame(class_243.field_1353, game.player.method_18798());
        assertFalse(game.player.method_5655());
    }

    @Test
    void thunderStrikesMobsAndSparesThePlayerForTenTicks() {
        class_1308 mob = game.summon(class_1299.ZOMBIE, 2.0, 0.5);
        game.give(ModItems.TOTEM_OF_THUNDER);
        game.kill();
        // The bolt is there right after the kill, but its damage shows only after one tick, as
        // health 15.
        assertEquals(1, entities(game.world(), class_1538.class).size());
        game.tick(1);
        assertEquals(15.0F, mob.method_6032());
        assertSaved();

        // Generic damage still lands (1.0 to 0.5), while field_42336 damage is ignored one tick
        // after the save; after 9 more ticks, 10 in all, the same hit takes 5 health.
        game.damage(0.5F, class_8111.GENERIC);
        assertEquals(0.5F, game.player.method_6032());
        game.player.method_6033(20.0F);
        game.damage(5.0F, class_8111.field_42336);
        assertEquals(20.0F, game.player.method_6032());
        game.tick(9);
        game.damage(5.0F, class_8111.field_42336);
        assertEquals(15.0F, game.player.method_6032());
    }

    @Test
    void thunderWithNoMobStrikesThreeRandomBoltsAround() {
        game.give(ModItems.TOTEM_OF_THUNDER);
        game.kill();
        List<class_1538> bolts = entities(game.world(), class_1538.class);
        // With no mob nearby three bolts fall, each 3 or more but under 10 blocks horizontally
        // from (0.5, 0.5), at y 64.
        assertEquals(3, bolts.size());
        for (class_1538 bolt : bolts) {
            double distance = Math.hypot(bolt.method_23317() - 0.5, bolt.method_23321() - 0.5);
            assertTrue(distance >= 3.0 && distance < 10.0, "bolt at " + distance);
            assertEquals(64.0, bolt.method_23318());
        }
    }

    @Test
    void shockwavePushesNearerEntitiesHarder() {
        // Distances lie on one axis: near 2 blocks on x, far 4 on z, outside 6 on x, so the push
        // reaches at least 4 and less than 6 blocks, and weakens with distance.
        class_1308 near = game.summon(class_1299.ZOMBIE, 2.5, 0.5);
        class_1308 far = game.summon(class_1299.ZOMBIE, 0.5, 4.5);
        class_1308 outside = game.summon(class_1299.ZOMBIE, 6.5, 0.5);
        game.give(ModItems.TOTEM_OF_SHOCKWAVE);
        game.kill();
        assertTrue(near.method_18798().field_1352 > far.method_18798().field_1350);
        assertTrue(far.method_18798().field_1350 > 0.0);
        assertSame(class_243.field_1353, outside.method_18798());
    }

    @Test
    void homecomingGoesToTheRespawnPointOrWorldSpawn() {
        class_3218 nether = game.server.method_3847(MinecraftServer.NETHER);
        // The bed at 10, 64, 10 makes the nether respawn point valid, so the player must land
        // there at the block centre, x 10.5.
        class_2338 bed = new class_2338(10, 64, 10);
        nether.setBlockState(bed, class_2246.RED_BED.method_9564());
        game.player.setSpawnPoint(MinecraftServer.NETHER, bed);
        game.give(ModItems.TOTEM_OF_HOMECOMING);
        game.kill();
        assertSame(nether, game.player.method_37908());
        assertEquals(10.5, game.player.method_23317());

        // With the bed gone the respawn point is not found, so the player goes to the overworld
        // spawn (z 0.5) and the action bar says so.
        nether.setBlockState(bed, null);
        game.give(ModItems.TOTEM_OF_HOMECOMING);
        game.kill();
        assertSame(game.world(), game.player.method_37908());
        assertEquals(0.5, game.player.method_23321());
        assertTrue(game.lastActionBar().endsWith("No respawn point found, sent to world spawn"));

        // A fresh game has no respawn point; moving the player to 30, 64, 30 first shows that
        // world spawn is used, not the current spot.
        TestGame fresh = new TestGame();
        fresh.player.method_24203(30.0, 64.0, 30.0);
        fresh.give(ModItems.TOTEM_OF_HOMECOMING);
        fresh.kill();
        assertEquals(0.5, fresh.player.method_23317());
    }

    @Test
    void voidTotemReturnsToTheLastGroundOfThisDimension() {
        // One tick at y 64 lets the game record this as the last ground before the drop to -70.
        game.player.method_24203(5.0, 64.0, 5.0);
        game.tick(1);
        game.player.method_24203(5.0, -70.0, 5.0);
        game.give(ModItems.TOTEM_OF_VOID);
        game.damage(100.0F, class_8111.field_42347);
        assertSaved();
        // The expected y 64.1 is the recorded ground at 64 plus 0.1.
        assertEquals(64.1, game.player.method_23318(), 1.0E-9);

        // Under a GENERIC kill the void totem still saves but leaves the player at y 80 with the
        // plain message, so that death does not move the player.
        game.give(ModItems.TOTEM_OF_VOID);
        game.player.method_24203(7.0, 80.0, 7.0);
        game.kill();
        assertEquals(80.0, game.player.method_23318());
        assertEquals("Totem of the Void saved you!", game.lastActionBar());

        TestGame fresh = new TestGame();
        fresh.player.method_24203(5.0, -70.0, 5.0);
        fresh.give(ModItems.TOTEM_OF_VOID);
        fresh.damage(100.0F, class_8111.field_42347);
        assertEquals(0.5, fresh.player.method_23317());
    }

    @Test
    void voidGroundRecordedInAnotherDimensionSendsToThisSpawn() {
        // Ground recorded in the nether is not used for a fall in the overworld; the overworld
        // spawn at 0.5, 64, 0.5 is used instead.
        class_3218 nether = game.server.method_3847(MinecraftServer.NETHER);
        game.player.method_5731(new class_5454(nether, new class_243(9.0, 64.0, 9.0), class_243.field_1353, 0.0F, 0.0F,
                class_5454.field_52245));
        game.tick(1);
        game.player.method_5731(new class_5454(game.world(), new class_243(9.0, -70.0, 9.0), class_243.field_1353, 0.0F,
                0.0F, class_5454.field_52245));
        game.give(ModItems.TOTEM_OF_VOID);
        game.damage(100.0F, class_8111.field_42347);
        assertEquals(new class_243(0.5, 64.0, 0.5).toString(), game.player.method_19538().toString());
    }

    @Test
    void keepSavesThenKeepsTheInventoryAtTheNextDeathOnly() {
        // The first kill spends the Totem of Keep to save and arms the next death; the second kill
        // must then drop nothing, as PlayerEntityMixin cancels method_16078 while armed.
        game.give(ModItems.TOTEM_OF_KEEP);
        game.player.method_31548().main.set(5, new class_1799(ModItems.TOTEM_OF_FIRE));
        game.kill();
        assertSaved();
        game.kill();
        assertTrue(entities(game.world(), class_1542.class).isEmpty());
        game.player = game.server.method_3760().respawnPlayer(game.player);
        assertSame(ModItems.TOTEM_OF_FIRE, game.player.method_31548().main.get(5).method_7909());
        assertEquals("Inventory Keep! Your items were restored from Totem of Keep.", game.player.chat.get(0));

        // Clearing slot 5 and selecting it empties the main hand and leaves the regen totem in
        // slot 6 as the only item; keep was consumed on respawn, so this death drops exactly one
        // item entity and slot 6 comes back empty.
        game.player.method_31548().selectedSlot = 5;
        game.player.method_31548().main.set(5, class_1799.field_8037);
        game.player.method_31548().main.set(6, new class_1799(ModItems.TOTEM_OF_REGEN));
        game.kill();
        assertEquals(1, entities(game.world(), class_1542.class).size());
        game.player = game.server.method_3760().respawnPlayer(game.player);
        assertTrue(game.player.method_31548().main.get(6).method_7960());
    }

    @Test
    void copyWhileAliveLeavesKeepArmed() {
        game.give(ModItems.TOTEM_OF_KEEP);
        game.kill();
        class_3222 copy = new class_3222(game.world(), game.player.method_5667(), "Tester");
        // The third argument true makes this a copy while alive, which must neither send the
        // restore message nor consume the armed flag; the next death still drops nothing.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(game.player, copy, true);
        assertTrue(copy.chat.isEmpty());
        game.player.method_31548().main.set(3, new class_1799(ModItems.TOTEM_OF_FIRE));
        game.kill();
        assertTrue(entities(game.world(), class_1542.class).isEmpty());
    }

    @Test
    void freezeHoldsNearMobsInIceForTwoHundredTicks() {
        // Zombies 3 and 6 blocks away: only the nearer one freezes, and its shell is two display
        // entities.
        class_1308 mob = game.summon(class_1299.ZOMBIE, 3.5, 0.5);
        class_1308 far = game.summon(class_1299.ZOMBIE, 6.5, 0.5);
        game.give(ModItems.TOTEM_OF_FREEZE);
        game.kill();
        assertTrue(mob.isAiDisabled());
        assertFalse(far.isAiDisabled());
        List<class_8113.class_8115> ice = entities(game.world(), class_8113.class_8115.class);
        assertEquals(2, ice.size());
        assertSame(class_2246.field_10295, ice.get(0).getBlockState().getBlock());

        // A velocity set on the frozen mob is zeroed within one tick, and the first display
        // follows the mob at x minus 0.5.
        mob.method_18799(new class_243(1.0, 0.0, 0.0));
        game.tick(1);
        assertSame(class_243.field_1353, mob.method_18798());
        assertEquals(mob.method_23317() - 0.5, ice.get(0).method_23317());
        // The 300 ticks spent outside the world don't count: 1 tick before removal plus 198 after
        // re-adding leaves it frozen, and tick 200 frees it and removes the displays.
        game.world().removeEntity(mob);
        ice.forEach(game.world()::removeEntity);
        game.tick(300);
        game.world().method_8649(mob);
        ice.forEach(game.world()::method_8649);
        game.tick(198);
        assertTrue(mob.isAiDisabled());
        game.tick(1);
        assertFalse(mob.isAiDisabled());
        assertTrue(entities(game.world(), class_8113.class_8115.class).isEmpty());
    }

    @Test
    void freezeAgainKeepsOneShellAndDisplaysGoWithTheMobOrTheServer() {
        class_1308 mob = game.summon(class_1299.ZOMBIE, 2.5, 0.5);
        class_1308 other = game.summon(class_1299.ZOMBIE, 0.5, 2.5);
        game.give(ModItems.TOTEM_OF_FREEZE);
        game.kill();
        // A second freeze keeps two displays per mob, four in all; killing one mob removes its
        // two, and stopping the server removes the rest and unfreezes the other mob.
        game.give(ModItems.TOTEM_OF_FREEZE);
        game.kill();
        assertEquals(4, entities(game.world(), class_8113.class_8115.class).size());

        mob.method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
        assertEquals(2, entities(game.world(), class_8113.class_8115.class).size());
        game.server.stop();
        assertTrue(entities(game.world(), class_8113.class_8115.class).isEmpty());
        assertTrue(other.method_5805());
        assertFalse(other.isAiDisabled());
    }

    @Test
    void immunityRemovesHarmfulEffectsAndKeepsBeneficialOnes() {
        // Poison must go, while field_5907 keeps its full 600 ticks.
        game.player.method_6092(new class_1293(class_1294.POISON, 600, 0));
        game.player.method_6092(new class_1293(class_1294.field_5907, 600, 0));
        game.give(ModItems.TOTEM_OF_IMMUNITY);
        game.kill();
        assertSaved();
        assertEquals(0, effectTicks(class_1294.POISON));
        assertEquals(600, effectTicks(class_1294.field_5907));
        assertEquals(1, game.player.getStatusEffect(class_1294.field_5924).getAmplifier());
        assertEquals(1, game.player.getStatusEffect(class_1294.field_5898).getAmplifier());
        assertTrue(game.lastActionBar().endsWith("All negative effects cleansed!"));
    }

    @Test
    void enderCalmsAngryEndermenOnly() {
        class_1560 angry = game.summon(class_1299.ENDERMAN, 4.0, 4.0);
        // The angry enderman targets the player, with 400 anger ticks aimed at the player's UUID;
        // the calm one holds a grudge against an unrelated UUID, which must survive.
        angry.method_5980(game.player);
        angry.method_29514(400);
        angry.method_29513(game.player.method_5667());
        class_1560 calm = game.summon(class_1299.ENDERMAN, 6.0, 6.0);
        UUID grudge = UUID.randomUUID();
        calm.method_29513(grudge);
        game.give(ModItems.TOTEM_OF_ENDER);
        game.kill();
        assertFalse(angry.method_7028());
        assertNull(angry.method_5968());
        assertEquals(0, angry.getAngerTime());
        assertNull(angry.getAngryAt());
        assertEquals(grudge, calm.getAngryAt());
        assertTrue(game.lastActionBar().endsWith("Nearby Endermen have calmed down"));
    }

    @Test
    void mainHandTotemWinsAndVanillaIsLeftToTheGame() {
        // The main-hand fire totem is used and the offhand regen is untouched; then the vanilla
        // totem in the main hand saves and is consumed, again leaving the offhand alone.
        class_1799 fire = game.give(ModItems.TOTEM_OF_FIRE, class_1268.field_5808);
        class_1799 regen = game.give(ModItems.TOTEM_OF_REGEN, class_1268.field_5810);
        game.kill();
        assertTrue(fire.method_7960());
        assertEquals(1, regen.getCount());

        class_1799 vanilla = game.give(class_1802.field_8288, class_1268.field_5808);
        game.kill();
        assertSaved();
        assertTrue(vanilla.method_7960());
        assertEquals(1, regen.getCount());
        assertNotNull(game.player.getStatusEffect(class_1294.field_5918));

        // With both hands empty nothing is left to use, so the next kill is fatal.
        game.player.setStackInHand(class_1268.field_5810, class_1799.field_8037);
        game.kill();
        assertFalse(game.player.method_5805());
    }
}

/*
 * Builds a new server and joins one player named Tester for each instance, so every test that
 * makes one starts from its own world. The helpers hand items, deal damage, spawn mobs, run ticks
 * and read the latest action-bar line.
 */
package com.example.moretotem;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

/**
 * One stand-in server with a freshly joined player; the mod was loaded once by the stand-in loader.
 */
public final class TestGame {
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Not final, because tests replace it with the player that respawnPlayer returns after a
     * death.
     */
    public class_3222 player = server.method_3760().join("Tester");

    public class_3218 world() {
        return server.getOverworld();
    }

    /**
     * Overwrites whatever the hand held and returns that same stack, so a test can watch it shrink
     * or empty as a totem is used.
     */
    public class_1799 give(class_1792 item, class_1268 hand) {
        class_1799 stack = new class_1799(item);
        player.setStackInHand(hand, stack);
        return stack;
    }

    public class_1799 give(class_1792 item) {
        return give(item, class_1268.field_5808);
    }

    public void damage(float amount, class_5321<class_1282> type) {
        player.method_5643(new class_1282(type, null), amount);
    }

    public void kill() {
        // The tests use these 100 points of GENERIC damage as their lethal hit.
        damage(100.0F, class_8111.GENERIC);
    }

    public <T extends class_1308> T summon(class_1299<T> type, double x, double z) {
        T mob = type.method_5883(world());
        mob.method_24203(x, 64.0, z);
        world().method_8649(mob);
        return mob;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    public String lastActionBar() {
        // Reads the newest message; with none sent yet, index -1 is out of range and the call
        // throws.
        return player.actionBar.get(player.actionBar.size() - 1);
    }
}

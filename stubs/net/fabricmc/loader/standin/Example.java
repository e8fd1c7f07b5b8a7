// The example: plays the stand-in game for one player. It starts the server (the mod was loaded by the
// stand-in loader's agent), reads one command a line from standard input, and after each prints what the
// player would see. Commands: give <item id> [mainhand|offhand|inventory], summon <mob|enderman> <x> <y> <z>
// [angry], effect <effect id>, tp <x> <y> <z> [the_nether], spawnpoint <x> <y> <z> [the_nether|gone],
// damage <amount> <generic|void|lightning>, tick [n], respawn, tooltip [item id] (without one, the main-hand
// stack), creative, stop.
package net.fabricmc.loader.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1560;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private final MinecraftServer server = new MinecraftServer();
    private class_3222 player = server.method_3760().join("Player");
    private int chatSeen;
    private int actionBarSeen;
    private final Map<class_3218, Integer> logSeen = new HashMap<>();
    private class_1799 floatingSeen = class_310.method_1551().field_1773.getFloatingItem();

    public static void main(String[] args) throws Exception {
        Example example = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                if (!example.run(line.trim().split("\\s+"))) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            example.report();
        }
    }

    private boolean run(String[] c) {
        switch (c[0]) {
            case "give" -> give(item(c[1]), c.length > 2 ? c[2] : "mainhand");
            case "summon" -> summon(c);
            case "effect" -> player.method_6092(new class_1293(effect(c[1]), 600, 0));
            case "tp" -> player.method_5731(new class_5454(world(c.length > 4 ? c[4] : ""), vec(c, 1),
                    class_243.field_1353, player.method_36454(), player.method_36455(), class_5454.field_52245));
            case "spawnpoint" -> spawnpoint(c);
            case "damage" -> damage(Float.parseFloat(c[1]), c[2]);
            case "tick" -> {
                for (int i = 0; i < (c.length > 1 ? Integer.parseInt(c[1]) : 1); i++) {
                    server.tick();
                }
            }
            case "respawn" -> respawn();
            case "tooltip" -> tooltip(c.length > 1 ? new class_1799(item(c[1])) : player.method_6047());
            case "creative" -> creative();
            case "stop" -> {
                server.stop();
                return false;
            }
            default -> throw new IllegalArgumentException("unknown command " + c[0]);
        }
        return true;
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    private static class_6880<class_1291> effect(String id) {
        for (class_6880<class_1291> effect : List.of(class_1294.field_5918, class_1294.field_5907, class_1294.field_5924,
                class_1294.field_5923, class_1294.field_5898, class_1294.POISON)) {
            if (effect.comp_349().toString().equals(class_2960.parse(id).toString())) {
                return effect;
            }
        }
        throw new IllegalArgumentException("unknown effect " + id);
    }

    private class_3218 world(String name) {
        return server.method_3847(name.equals("the_nether") ? MinecraftServer.NETHER : MinecraftServer.OVERWORLD);
    }

    private static class_243 vec(String[] c, int from) {
        return new class_243(Double.parseDouble(c[from]), Double.parseDouble(c[from + 1]), Double.parseDouble(c[from + 2]));
    }

    private void give(class_1792 item, String where) {
        class_1799 stack = new class_1799(item);
        switch (where) {
            // The game's give command adds the item to the inventory, while this command sets the
            // hand slot outright and replaces whatever was held.
            case "mainhand" -> player.setStackInHand(class_1268.field_5808, stack);
            case "offhand" -> player.setStackInHand(class_1268.field_5810, stack);
            case "inventory" -> {
                List<class_1799> main = player.method_31548().main;
                for (int i = 0; i < main.size(); i++) {
                    if (i != player.method_31548().selectedSlot && main.get(i).method_7960()) {
                        main.set(i, stack);
                        return;
                    }
                }
                throw new IllegalArgumentException("the inventory is full");
            }
            default -> throw new IllegalArgumentException("unknown slot " + where);
        }
    }

    private void summon(String[] c) {
        class_1299<? extends class_1308> type = switch (c[1]) {
            case "mob" -> class_1299.ZOMBIE;
            case "enderman" -> class_1299.ENDERMAN;
            default -> throw new IllegalArgumentException("unknown mob " + c[1]);
        };
        class_1308 mob = type.method_5883(player.method_37908());
        class_243 pos = vec(c, 2);
        mob.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
        if (c.length > 5 && c[5].equals("angry") && mob instanceof class_1560 enderman) {
            enderman.method_5980(player);
            enderman.method_29514(400);
            enderman.method_29513(player.method_5667());
        }
        player.method_37908().method_8649(mob);
    }

    private void spawnpoint(String[] c) {
        class_243 pos = vec(c, 1);
        class_2338 block = new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351),
                (int) Math.floor(pos.field_1350));
        String option = c.length > 4 ? c[4] : "";
        class_3218 world = world(option);
        player.setSpawnPoint(world.method_27983(), block);
        world.setBlockState(block, option.equals("gone") ? null : class_2246.RED_BED.method_9564());
    }

    private void damage(float amount, String type) {
        class_5321<class_1282> key = switch (type) {
            case "generic" -> class_8111.GENERIC;
            case "void" -> class_8111.field_42347;
            case "lightning" -> class_8111.field_42336;
            default -> throw new IllegalArgumentException("unknown damage type " + type);
        };
        // In the game a damage source holds the damage type's registry entry, looked up from the
        // damage type registry, while this stub builds it straight from the key, with no attacker.
        player.method_5643(new class_1282(key, null), amount);
    }

    private void respawn() {
        if (player.method_5805()) {
            throw new IllegalStateException("the player is alive");
        }
        player = server.method_3760().respawnPlayer(player);
        chatSeen = 0;
        actionBarSeen = 0;
    }

    private static void tooltip(class_1799 stack) {
        if (stack.method_7960()) {
            throw new IllegalArgumentException("the main hand is empty");
        }
        class_1792 item = stack.method_7909();
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.getName());
        item.method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        lines.forEach(text -> System.out.println("  | " + text.getString()));
        if (item.method_31567(stack)) {
            System.out.printf("  item bar: %d/13, colour #%06X%n", item.method_31569(stack), item.method_31571(stack));
        }
    }

    private static void creative() {
        for (class_1761 group : class_7923.field_44687.values()) {
            System.out.println("  tab: " + group.getDisplayName().getString() + " (icon " + group.getIcon() + ")");
            group.getDisplayStacks().forEach(stack -> System.out.println("    " + class_7923.field_41178.getId(stack.method_7909())
                    + " \"" + stack.getName().getString() + "\""));
        }
    }

    private void report() {
        for (; chatSeen < player.chat.size(); chatSeen++) {
            System.out.println("  chat: " + player.chat.get(chatSeen));
        }
        for (; actionBarSeen < player.actionBar.size(); actionBarSeen++) {
            System.out.println("  action bar: " + player.actionBar.get(actionBarSeen));
        }
        for (class_5321<class_1937> key : List.of(MinecraftServer.OVERWORLD, MinecraftServer.NETHER)) {
            class_3218 world = server.method_3847(key);
            List<String> log = world.log;
            Map<String, Integer> repeats = new java.util.LinkedHashMap<>();
            log.subList(logSeen.getOrDefault(world, 0), log.size()).forEach(entry -> repeats.merge(entry, 1, Integer::sum));
            repeats.forEach((entry, n) -> System.out.println("  " + key + ": " + entry + (n > 1 ? " (" + n + " times)" : "")));
            logSeen.put(world, log.size());
        }
        class_1799 floating = class_310.method_1551().field_1773.getFloatingItem();
        if (floating != floatingSeen) {
            System.out.println("  pop animation floats: " + floating);
            floatingSeen = floating;
        }
        List<String> effects = new ArrayList<>();
        player.method_6026().forEach(effect -> effects.add(effect.toString()));
        System.out.println("  health " + player.method_6032() + (player.method_5805() ? "" : " (dead)")
                + ", effects " + effects);
        System.out.println("  main hand: " + player.method_6047() + ", off hand: " + player.method_6079());
        List<class_1799> main = player.method_31548().main;
        for (int i = 0; i < main.size(); i++) {
            if (i != player.method_31548().selectedSlot && !main.get(i).method_7960()) {
                System.out.println("  inventory slot " + i + ": " + main.get(i));
            }
        }
        System.out.println("  position " + player.method_19538() + " in " + player.method_37908().method_27983());
        for (class_1297 entity : player.method_37908().getEntities()) {
            if (entity != player && entity.method_19538().method_1022(player.method_19538()) <= 32.0) {
                System.out.println("  near: " + describe(entity));
            }
        }
    }

    private static String describe(class_1297 entity) {
        StringBuilder out = new StringBuilder(entity.toString());
        if (entity instanceof class_1309 living) {
            out.append(", health ").append(living.method_6032());
        }
        if (entity.method_18798().method_1027() > 1.0E-6) {
            out.append(", velocity ").append(entity.method_18798());
        }
        if (entity instanceof class_1308 mob && mob.isAiDisabled()) {
            out.append(", AI off");
        }
        if (entity instanceof class_1560 enderman) {
            out.append(enderman.method_7028() ? ", angry" : ", calm");
        }
        return out.toString();
    }
}

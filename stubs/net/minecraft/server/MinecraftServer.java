// Stand-in for Minecraft's MinecraftServer: an overworld and a nether, the player manager, ticks and stop.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    public static final class_5321<class_1937> OVERWORLD = class_5321.of("minecraft:overworld");
    public static final class_5321<class_1937> NETHER = class_5321.of("minecraft:the_nether");

    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);

    public MinecraftServer() {
        worlds.put(OVERWORLD, new class_3218(this, OVERWORLD));
        worlds.put(NETHER, new class_3218(this, NETHER));
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 getOverworld() {
        return worlds.get(OVERWORLD);
    }

    /** One server tick: each world ticks, then END_SERVER_TICK runs. */
    public void tick() {
        // No START_SERVER_TICK fires here, unlike Fabric, which fires it before the worlds tick.
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.syncHands();
        }
    }

    /**
     * Only fires SERVER_STOPPING; Minecraft's shutdown also saves the worlds and disconnects
     * players.
     */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}

// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a server player with a network handler,
// advancement triggers and a respawn point.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public final List<String> advancementTriggers = new ArrayList<>();

    private class_5321<class_1937> spawnPointDimension;
    private class_2338 spawnPointPosition;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name, new class_1661());
    }

    public void setSpawnPoint(class_5321<class_1937> dimension, class_2338 position) {
        this.spawnPointDimension = dimension;
        this.spawnPointPosition = position;
    }

    public class_2338 getSpawnPointPosition() {
        return spawnPointPosition;
    }

    public class_5321<class_1937> getSpawnPointDimension() {
        return spawnPointDimension;
    }

    /**
     * The spawn point when one is set and its bed still stands there; else the overworld spawn, with
     * missingRespawnBlock true when a spawn point was set but its bed is gone.
     */
    public class_5454 method_60590(boolean alive, class_5454.class_9823 postDimensionTransition) {
        net.minecraft.server.MinecraftServer server = method_5682();
        if (spawnPointPosition != null) {
            class_3218 world = server.method_3847(spawnPointDimension);
            // Any non-null block state counts; Minecraft checks for a bed or charged respawn
            // anchor.
            if (world != null && world.getBlockState(spawnPointPosition) != null) {
                return new class_5454(world, center(spawnPointPosition), class_243.field_1353, 0.0F, 0.0F,
                        postDimensionTransition);
            }
        }
        class_3218 overworld = server.getOverworld();
        return new class_5454(overworld, center(overworld.method_43126()), class_243.field_1353, 0.0F, 0.0F,
                spawnPointPosition != null, postDimensionTransition);
    }

    private static class_243 center(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }
}

// Stand-in for Minecraft's PlayerManager (class_3324): the online players; joins and respawns them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    /** A player joins at the overworld spawn, and is the client's own player from then on. */
    public class_3222 join(String name) {
        class_3218 world = server.getOverworld();
        class_3222 player = new class_3222(world, UUID.randomUUID(), name);
        class_2338 spawn = world.method_43126();
        player.method_24203(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        world.method_8649(player);
        players.add(player);
        class_310.method_1551().setPlayer(player);
        return player;
    }

    /**
     * A new player with the same UUID and name replaces the dead one at its respawn target, and COPY_FROM
     * runs with (old, new, alive=false).
     */
    public class_3222 respawnPlayer(class_3222 oldPlayer) {
        class_5454 target = oldPlayer.method_60590(false, class_5454.field_52245);
        class_3222 newPlayer = new class_3222(target.comp_2820(), oldPlayer.method_5667(),
                oldPlayer.method_5477().getString());
        newPlayer.setSpawnPoint(oldPlayer.getSpawnPointDimension(), oldPlayer.getSpawnPointPosition());
        // Only COPY_FROM fires; with Fabric, AFTER_RESPAWN also fires once the new player is
        // placed.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, false);
        class_243 pos = target.comp_2821();
        newPlayer.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, target.comp_2823(), target.pitch());
        oldPlayer.method_37908().removeEntity(oldPlayer);
        target.comp_2820().method_8649(newPlayer);
        players.set(players.indexOf(oldPlayer), newPlayer);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(newPlayer.method_5667())) {
            client.setPlayer(newPlayer);
        }
        return newPlayer;
    }
}

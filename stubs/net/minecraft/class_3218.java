// Stand-in for Minecraft's ServerWorld (class_3218): finds entities by UUID and records the particles it sends.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : getEntities()) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Only logs and returns count, unlike Minecraft, which sends packets to nearby players and
     * returns how many got them.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
        log.add("particles " + particle + " x" + count);
        return count;
    }
}

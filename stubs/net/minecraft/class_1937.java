// Stand-in for Minecraft's World (class_1937): a flat world (ground at y=64, spawn at 0 64 0 unless set)
// with its entities and blocks. Sounds, entity statuses, explosions and deaths are recorded in log.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final int GROUND_Y = 64;

    public final boolean field_9236;
    public final List<String> log = new ArrayList<>();

    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_2338 spawnPos = new class_2338(0, GROUND_Y, 0);

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    public class_2680 getBlockState(class_2338 pos) {
        // Unset positions give null here; the game gives air.
        return blocks.get(pos);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        if (state == null) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
    }

    /**
     * Every column gives 64 here, whatever the type or placed blocks; the game reads that column's
     * heightmap.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return GROUND_Y;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && entity.method_5829().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : method_8335(null, box)) {
            if (type.isInstance(entity) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        log.add("sound " + sound);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound,
            class_3419 category, float volume, float pitch) {
        log.add("sound " + sound.comp_349());
    }

    /** Sent to the clients; the client reacts to status 35 (totem pop) of its own player. */
    public void method_8421(class_1297 entity, byte status) {
        log.add("entity status " + status + " for " + entity.method_5477().getString());
        class_310.method_1551().handleEntityStatus(entity, status);
    }

    /**
     * Hurts and pushes the living entities in reach that are not invulnerable, less with distance
     * (the game's formula for damage and push).
     */
    public class_1927 method_8537(class_1297 source, double x, double y, double z, float power, boolean createFire,
            class_7867 sourceType) {
        // Unlike the game, createFire and sourceType are ignored and no blocks break.
        class_243 center = new class_243(x, y, z);
        double reach = power * 2.0;
        List<class_1297> affected = new ArrayList<>();
        for (class_1297 entity : method_8335(null, new class_238(center, center).method_1014(reach))) {
            double distance = entity.method_19538().method_1022(center);
            if (!(entity instanceof class_1309 living) || living.method_5655() || distance > reach) {
                continue;
            }
            // Impact ignores cover here; the game scales it by how much of the entity the blast
            // can see.
            double impact = 1.0 - distance / reach;
            living.method_5643(new class_1282(class_8111.EXPLOSION, source),
                    (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            class_243 push = entity.method_19538().method_1020(center).method_1029().method_18805(impact, impact, impact);
            living.method_18799(living.method_18798().method_1019(push));
            affected.add(entity);
        }
        log.add("explosion at " + center + " power " + power + " hit " + affected.size());
        return new class_1927(center, power, affected);
    }

    /** One game tick of every entity in the world. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
    }

    /** World.ExplosionSourceType. */
    public enum class_7867 {
        field_40891
    }
}

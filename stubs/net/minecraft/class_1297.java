// Stand-in for Minecraft's Entity (class_1297): position, velocity, bounding box and world of an entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public float field_6017;
    public boolean field_6037;

    private final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean invulnerable;
    private boolean removed;
    private final class_5819 random = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Always the type's name; Minecraft shows a custom name first when one is set.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(type.toString());
    }

    public class_1937 method_37908() {
        return world;
    }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world == null ? null : world.getServer();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_17681() {
        return type.getWidth();
    }

    public float method_17682() {
        return type.getHeight();
    }

    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Moves the entity to the target's world and position, then runs the target's transition. */
    public class_1297 method_5731(class_5454 target) {
        if (target.comp_2820() != world) {
            world.removeEntity(this);
            target.comp_2820().method_8649(this);
        }
        class_243 pos = target.comp_2821();
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, target.comp_2823(), target.pitch());
        method_18799(target.velocity());
        target.postDimensionTransition().onTransition(this);
        return this;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** On the flat ground of the stand-in's worlds. */
    public boolean method_24828() {
        return world != null && y == world.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(x), (int) Math.floor(z));
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void method_31472() {
        removed = true;
        if (world != null) {
            world.removeEntity(this);
        }
    }

    /** Only players can spectate, and the stand-in has no game modes. */
    public boolean method_7325() {
        return false;
    }

    public class_5819 method_59922() {
        return random;
    }

    /** Entities of the stand-in keep no saved data of their own; block displays read theirs. */
    public void method_5651(class_2487 nbt) {
    }

    /** One game tick: the entity slides along the flat ground by its velocity, which then slows down. */
    public void tick() {
        if (velocity.method_1027() > 1.0E-6) {
            method_24203(x + velocity.field_1352, y, z + velocity.field_1350);
            velocity = velocity.method_18805(0.5, 0.5, 0.5);
        }
    }

    @Override
    public String toString() {
        return method_5477().getString() + " at " + method_19538();
    }
}

// Stand-in for Minecraft's DamageTypes (class_8111): keys of the damage types.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_1282> field_42336 = class_5321.of("minecraft:lightning_bolt");
    public static final class_5321<class_1282> field_42347 = class_5321.of("minecraft:out_of_world");
    public static final class_5321<class_1282> GENERIC = class_5321.of("minecraft:generic");
    public static final class_5321<class_1282> EXPLOSION = class_5321.of("minecraft:explosion");

    private class_8111() {
    }
}

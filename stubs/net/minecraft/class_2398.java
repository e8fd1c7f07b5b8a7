// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    /**
     * These are only named records here; the game's particle types are registry entries.
     */
    public static final class_2394 field_28013 = new class_2394("snowflake");
    public static final class_2394 field_11204 = new class_2394("cloud");
    public static final class_2394 field_11207 = new class_2394("portal");
    public static final class_2394 field_11221 = new class_2394("central_burst");
    public static final class_2394 field_11227 = new class_2394("ring_a");
    public static final class_2394 field_11236 = new class_2394("ring_b");
    public static final class_2394 field_11203 = new class_2394("ground_impact");
    public static final class_2394 field_11205 = new class_2394("hit");

    private class_2398() {
    }
}

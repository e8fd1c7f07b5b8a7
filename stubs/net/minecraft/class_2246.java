// Stand-in for Minecraft's Blocks (class_2246): ice, and a bed to respawn at.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10295 = new class_2248("minecraft:ice");
    public static final class_2248 RED_BED = new class_2248("minecraft:red_bed");

    private class_2246() {
    }
}

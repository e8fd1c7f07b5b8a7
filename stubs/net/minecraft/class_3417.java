// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14931 = new class_3414("minecraft:item.totem.use");
    public static final class_3414 field_14879 = new class_3414("minecraft:entity.enderman.teleport");
    public static final class_3414 field_14843 = new class_3414("freeze_1");
    public static final class_3414 field_14779 = new class_3414("freeze_2");
    public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414("shockwave_1"));
    public static final class_6880<class_3414> field_14606 = new class_6880<>(new class_3414("shockwave_2"));

    private class_3417() {
    }
}

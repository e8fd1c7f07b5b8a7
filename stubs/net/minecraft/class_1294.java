// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod names, and poison (harmful).
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5918 = effect("fire_resistance", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5907 = effect("resistance", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5924 = effect("regeneration", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5923 = effect("water_breathing", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5898 = effect("absorption", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> POISON = effect("poison", class_4081.field_18272);

    private class_1294() {
    }

    private static class_6880<class_1291> effect(String name, class_4081 category) {
        // Unlike the game, which registers each effect and keeps the holder it gets back, these
        // holders are built directly and are never registered.
        return new class_6880<>(new class_1291("minecraft:" + name, category));
    }
}

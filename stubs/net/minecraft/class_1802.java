// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and host use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8288 = register("totem_of_undying",
            new class_1792(new class_1792.class_1793().method_7889(1)));

    private class_1802() {
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}

// Stand-in for Minecraft's EntityType (class_1299): an entity kind, its id, size and factory.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_8113.class_8115> field_42460 =
            new class_1299<>("minecraft:block_display", 0.0F, 0.0F, class_8113.class_8115::new);
    public static final class_1299<class_1538> field_6112 =
            new class_1299<>("minecraft:lightning_bolt", 0.0F, 0.0F, class_1538::new);
    public static final class_1299<class_1308> ZOMBIE = new class_1299<>("minecraft:zombie", 0.6F, 1.95F, class_1308::new);
    public static final class_1299<class_1560> ENDERMAN = new class_1299<>("minecraft:enderman", 0.6F, 2.9F, class_1560::new);
    public static final class_1299<class_1542> ITEM = new class_1299<>("minecraft:item", 0.25F, 0.25F, class_1542::new);
    /**
     * This type has no factory here, so method_5883 throws NullPointerException for it; the game's
     * player type creates null instead.
     */
    public static final class_1299<class_3222> PLAYER = new class_1299<>("minecraft:player", 0.6F, 1.8F, null);

    private final String id;
    private final float width;
    private final float height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return id;
    }
}

// Stand-in for Minecraft's RegistryKey (class_5321): names one entry, such as a world or a damage type.
package net.minecraft;

public record class_5321<T>(class_2960 id) {

    public static <T> class_5321<T> of(String id) {
        return new class_5321<>(class_2960.parse(id));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

// Stand-in for Minecraft's NbtElement (class_2520): a value in NBT data.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}

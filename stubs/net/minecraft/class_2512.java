// Stand-in for Minecraft's NbtHelper (class_2512): writes a block state as NBT.
package net.minecraft;

public final class class_2512 {
    private class_2512() {
    }

    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        // Writes only Name; Minecraft also writes any Properties.
        nbt.putString("Name", state.getBlock().getId());
        return nbt;
    }
}

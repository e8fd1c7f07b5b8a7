// Stand-in for Minecraft's NbtComponent (class_9279): an immutable holder of a stack's custom NBT.
package net.minecraft;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** Copies the compound in, so later changes to it do not reach the component. */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    /** Hands out a copy, so changing it does not change the component. */
    public class_2487 method_57461() {
        return nbt.copy();
    }
}

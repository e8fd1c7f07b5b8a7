// Stand-in for Minecraft's GameRenderer (class_757): keeps the stack that the totem pop animation floats.
package net.minecraft;

public class class_757 {
    private class_1799 floatingItem = class_1799.field_8037;

    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
    }

    public class_1799 getFloatingItem() {
        return floatingItem;
    }
}

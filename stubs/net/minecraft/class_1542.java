// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<class_1542> type, class_1937 world) {
        super(type, world);
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470("item " + stack);
    }
}

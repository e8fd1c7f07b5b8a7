// Stand-in for Minecraft's Item (class_1792): an item kind with its settings, name, tooltip and item bar.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    /** Stack size and fire only matter to parts of the game that the stand-in does not have. */
    public class_1792(class_1793 settings) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** The name: the translatable text item.namespace.path of its registered id. */
    public class_2561 getName() {
        class_2960 id = class_7923.field_41178.getId(this);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    /** Items with no lore of their own add no tooltip lines. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** The game shows a bar for worn tools only, and no stand-in item has durability. */
    public boolean method_31567(class_1799 stack) {
        return false;
    }

    /** A full bar, as for an unworn item. */
    public int method_31569(class_1799 stack) {
        return 13;
    }

    /** Green, as for an unworn item. */
    public int method_31571(class_1799 stack) {
        return 0x00FF00;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? "unregistered item" : id.toString();
    }

    /** Item$Settings: how many fit in a stack, and whether fire destroys it. */
    public static class class_1793 {
        int maxCount = 64;
        boolean fireproof;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }
    }

    /** Item$TooltipContext: what a tooltip is built in. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() { };
    }
}

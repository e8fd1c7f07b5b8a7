// Stand-in for Minecraft's DamageSource (class_1282): a damage type and the entity that dealt it.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_1282> type;
    private final class_1297 source;

    public class_1282(class_5321<class_1282> type, class_1297 source) {
        this.type = type;
        this.source = source;
    }

    public boolean method_49708(class_5321<class_1282> key) {
        return type.equals(key);
    }

    public class_1297 method_5526() {
        return source;
    }
}

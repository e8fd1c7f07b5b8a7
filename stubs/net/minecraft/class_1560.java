// Stand-in for Minecraft's EndermanEntity (class_1560): angry while it has a target, with anger time and anger target.
package net.minecraft;

import java.util.UUID;

public class class_1560 extends class_1308 {
    private boolean angry;
    private int angerTime;
    private UUID angryAt;

    public class_1560(class_1299<class_1560> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5980(class_1309 target) {
        super.method_5980(target);
        angry = target != null;
    }

    public boolean method_7028() {
        return angry;
    }

    public void method_29514(int angerTime) {
        this.angerTime = angerTime;
    }

    public int getAngerTime() {
        return angerTime;
    }

    public void method_29513(UUID angryAt) {
        this.angryAt = angryAt;
    }

    public UUID getAngryAt() {
        return angryAt;
    }
}

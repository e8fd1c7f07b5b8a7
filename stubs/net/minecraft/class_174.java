// Stand-in for Minecraft's Criteria (class_174): the used-totem advancement criterion.
package net.minecraft;

public final class class_174 {
    public static final class_2148 field_1204 = new class_2148();

    private class_174() {
    }
}

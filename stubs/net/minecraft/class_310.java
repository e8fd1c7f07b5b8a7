// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its own player and its game renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void setPlayer(class_1657 serverPlayer) {
        field_1724 = new class_746(serverPlayer);
    }

    /** Status 35 of its own player is the totem pop: the game shows a vanilla totem floating. */
    public void handleEntityStatus(class_1297 entity, byte status) {
        if (status == 35 && field_1724 != null && entity.method_5667().equals(field_1724.method_5667())) {
            // Floats a new totem, not the held stack as in Minecraft.
            field_1773.method_3189(new class_1799(class_1802.field_8288));
        }
    }
}

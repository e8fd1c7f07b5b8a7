// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player, holding what its server player holds.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1657 serverPlayer) {
        super(serverPlayer.method_37908(), serverPlayer.method_5667(), serverPlayer.method_5477().getString(),
                serverPlayer.method_31548());
    }
}

// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player. It shares its server
// player's inventory, but holds its own copies of the two hand stacks, as the game's slot updates give them:
// taken when the server player's hands are set and at the end of each server tick.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_1657 serverPlayer;
    private class_1799 mainHand;
    private class_1799 offHand;

    public class_746(class_1657 serverPlayer) {
        super(serverPlayer.method_37908(), serverPlayer.method_5667(), serverPlayer.method_5477().getString(),
                serverPlayer.method_31548());
        this.serverPlayer = serverPlayer;
        syncHands();
    }

    public void syncHands() {
        mainHand = serverPlayer.method_6047().method_7972();
        offHand = serverPlayer.method_6079().method_7972();
    }

    @Override
    public class_1799 method_6047() {
        return mainHand;
    }

    @Override
    public class_1799 method_6079() {
        return offHand;
    }
}

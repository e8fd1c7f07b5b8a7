// Stand-in for Minecraft's TeleportTarget (class_5454): where an entity goes, in which world, and how.
package net.minecraft;

public record class_5454(class_3218 comp_2820, class_243 comp_2821, class_243 velocity, float comp_2823, float pitch,
        boolean comp_2825, class_9823 postDimensionTransition) {

    public static final class_9823 field_52245 = entity -> { };

    public class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch,
            class_9823 postDimensionTransition) {
        this(world, pos, velocity, yaw, pitch, false, postDimensionTransition);
    }

    /** TeleportTarget.PostDimensionTransition: runs after the entity arrived. */
    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}

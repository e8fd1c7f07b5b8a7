// Stand-in for Minecraft's DisplayEntity (class_8113) and its BlockDisplayEntity (class_8115), which
// shows one block state, read from the "block_state" NBT.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public static class class_8115 extends class_8113 {
        private class_2680 blockState;

        public class_8115(class_1299<class_8115> type, class_1937 world) {
            super(type, world);
        }

        public class_2680 getBlockState() {
            return blockState;
        }

        /**
         * Only the block name is read, with state properties ignored, and an unknown name keeps
         * the old state where Minecraft gives air.
         */
        @Override
        public void method_5651(class_2487 nbt) {
            class_2248 block = class_2248.byId(nbt.getCompound("block_state").getString("Name"));
            if (block != null) {
                blockState = block.method_9564();
            }
        }

        @Override
        public class_2561 method_5477() {
            return class_2561.method_43470("block_display of " + (blockState == null ? "nothing" : blockState.getBlock().getId()));
        }
    }
}

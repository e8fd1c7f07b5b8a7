// Stand-in for Minecraft's PlayerEntity (class_1657): a named player with an inventory, chat, statistics,
// and an inventory that is dropped into the world at death.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1657 extends class_1309 {
    /** Chat messages, and the action-bar (overlay) messages, in the order sent. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();

    private final String name;
    private final class_1661 inventory;

    public class_1657(class_1937 world, UUID uuid, String name, class_1661 inventory) {
        super(class_1299.PLAYER, world);
        this.uuid = uuid;
        this.name = name;
        this.inventory = inventory;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.main.get(inventory.selectedSlot);
    }

    @Override
    public class_1799 method_6079() {
        return inventory.offHand.get(0);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.main.set(inventory.selectedSlot, stack);
        } else {
            inventory.offHand.set(0, stack);
        }
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.syncHands();
        }
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    /** PlayerEntity.dropInventory: the stacks leave the inventory and lie in the world. */
    @Override
    protected void method_16078() {
        // Stacks always drop, all at the feet, while the game honors keepInventory and throws each
        // stack with a random spread.
        for (class_1799 stack : inventory.removeAll()) {
            class_1542 item = class_1299.ITEM.method_5883(world);
            item.setStack(stack);
            item.method_24203(method_23317(), method_23318(), method_23321());
            world.method_8649(item);
        }
    }
}

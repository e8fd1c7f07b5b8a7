package com.example.moretotem.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Quintuple-life variant of the Totem of Undying with 5 charges.
 *
 * Charges are stored in the item stack's custom data component (NBT_USES_KEY),
 * so they live inside the item itself rather than in the player's data.
 */
public class TotemOfQuintupleLifeItem extends class_1792 {

    /** Maximum charges this totem can hold. */
    private static final int MAX_USES = 5;

    /** Key used in the custom data component to store remaining uses. */
    private static final String NBT_USES_KEY = "RemainingUses";

    /**
     * MAX_USES must stay positive; getRemainingUses treats a missing key as MAX_USES.
     */
    public TotemOfQuintupleLifeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Helper methods for managing totem uses

    /**
     * Factory method - creates a fresh totem with a full charge bar.
     *
     * @return ItemStack with 5 remaining uses
     */
    public static class_1799 createTotem() {
        // Writes the key up front, so the first read needs no lazy fill.
        class_1799 stack = new class_1799(ModItems.TOTEM_OF_QUINTUPLE_LIFE);
        setRemainingUses(stack, MAX_USES);
        return stack;
    }

    /**
     * Reads how many charges are left from the item's NBT data.
     * If the NBT field is missing (e.g. a freshly obtained item), we
     * automatically set it to MAX_USES so new totems work out of the box.
     *
     * @param stack The item stack to check
     * @return Number of remaining uses
     */
    public static int getRemainingUses(class_1799 stack) {
        // The custom data component stores arbitrary NBT data on an item.
        // We read our "RemainingUses" key from it here.
        class_2487 nbt = stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302).method_57461();

        // New items won't have this key, so we default to a full charge bar
        // instead of defaulting to 0.
        if (!nbt.method_10545(NBT_USES_KEY)) {
            // Reading has a side effect: a stack without the key is written with MAX_USES, even
            // from tooltip or bar rendering.
            setRemainingUses(stack, MAX_USES);
            return MAX_USES;
        }

        // A stored 0 or a negative value is returned as-is; only a missing key defaults to full.
        return nbt.method_10550(NBT_USES_KEY);
    }

    /**
     * Sets the charge count in the item's NBT data.
     * The pattern is:
     *   1. Copy the existing NBT compound
     *   2. Modify it
     *   3. Write it back onto the stack
     *
     * Forgetting step 3 means the value is never saved, since step 1 works on a copy.
     *
     * @param stack The item stack to modify
     * @param uses  New remaining uses
     */
    public static void setRemainingUses(class_1799 stack, int uses) {
        // The data is copied, changed and written back. Without the final write, the change stays
        // only on the copy.
        class_2487 nbt = stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302).method_57461();

        // The value is not clamped, so callers must keep it in the range 0 to MAX_USES.
        nbt.method_10569(NBT_USES_KEY, uses);

        stack.method_57379(
                class_9334.field_49628,
                class_9279.method_57456(nbt));
    }

    /**
     * Consumes one charge. Called when the totem activates.
     *
     * We decrement the charge count first. Only when the last charge
     * is used is the item itself removed from the stack.
     *
     * If the stack still holds more totems after that, the next one
     * is given full charges.
     *
     * @param stack  The totem item
     * @param entity The entity using the totem
     * @return true if a charge was used and charges remain; false if the totem is now spent
     */
    public static boolean useCharge(class_1799 stack, class_1309 entity) {
        // Example: with 5 uses this returns true four times, leaving 4, 3, 2 and 1. The fifth call
        // removes the item and returns false.
        int uses = getRemainingUses(stack);

        // Reached only for a stored 0 or a negative value. No item is removed in that case.
        if (uses <= 0) {
            // No charges left
            return false;
        }

        uses--;

        if (uses > 0) {
            // Charges remain - update NBT.
            setRemainingUses(stack, uses);
            // True means the totem has charges left, not merely that a charge was spent.
            return true;
        } else {
            // Last charge used - consume the item like a normal totem.
            stack.method_7934(1);
            // If more totems remain in the stack, give the next one full charges.
            if (!stack.method_7960()) {
                // Uses are stored per stack, not per item. After one item in the stack is used up,
                // the stack keeps its data and would otherwise show 0.
                setRemainingUses(stack, MAX_USES);
            }
            // False is returned both when the totem is spent and when nothing was used at all;
            // callers cannot tell the two apart.
            return false;
        }
    }

    /**
     * Utility helper for event handlers to check if any ItemStack is our totem.
     *
     * @param stack The item stack to check
     * @return true if it's a quintuple life totem
     */
    public static boolean isTotemOfQuintupleLife(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfQuintupleLifeItem;
    }

    /**
     * Adds lore lines to the tooltip so players can read remaining charges
     * without opening any ui screen.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Calling getRemainingUses below may write the default onto an unset stack.
        super.method_7851(stack, context, tooltip, type);

        int uses = getRemainingUses(stack);

        // Empty string adds a visual gap between vanilla lore and the mod info.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Quintuple Life")
                .method_27695(class_124.field_1065, class_124.field_1067));
        // Shows the raw stored value, so out-of-range data shows up as written.
        tooltip.add(class_2561.method_43470("Uses Remaining: " + uses + "/" + MAX_USES)
                .method_27692(class_124.field_1068));
        tooltip.add(class_2561.method_43470(""));
        // The text says 5 times, fixed independently of MAX_USES.
        tooltip.add(class_2561.method_43470("Prevents death up to 5 times")
                .method_27695(class_124.field_1080, class_124.field_1056));
    }

    // Item bar methods for displaying remaining uses
    /**
     * Tells Minecraft this item should render a durability bar.
     *
     * @return true always, so the bar is visible on every totem
     */
    @Override
    public boolean method_31567(class_1799 stack) {
        // Always true, so even a full totem shows a bar.
        return true;
    }

    /**
     * Returns the bar fill width (0-13 pixels) based on remaining uses.
     *
     * Examples:
     *   5/5 uses -> Math.round(13.0 * 5/5) = 13 px  (full)
     *   3/5 uses -> Math.round(13.0 * 3/5) =  8 px
     *   1/5 uses -> Math.round(13.0 * 1/5) =  3 px
     *   0/5 uses -> Math.round(13.0 * 0/5) =  0 px  (empty)
     *
     * @param stack The item stack
     * @return Bar width in pixels (0-13)
     */
    @Override
    public int method_31569(class_1799 stack) {
        int uses = getRemainingUses(stack);
        // The float literal avoids integer division. Example: 2/5 gives 13 * 0.4 = 5.2, which
        // rounds to 5 px.
        return Math.round(13.0f * uses / MAX_USES);
    }

    /**
     * Returns the bar color as a packed 0xRRGGBB integer.
     *
     *   5 uses -> 0xFFE000
     *   4 uses -> 0xB9A300
     *   3 uses -> 0x7E6F00
     *   2 uses -> 0xA15100
     *   1 use  -> 0xFF0000 (red)
     *
     * @param stack The item stack
     * @return Bar color as packed RGB integer
     */
    @Override
    public int method_31571(class_1799 stack) {
        int uses = getRemainingUses(stack);
        // MAX_USES is compared exactly, so values above it fall through to dark gold. Zero or
        // negative values show red.
        if (uses == MAX_USES) return 0xFFE000; // Gold
        if (uses >= 4) return 0xB9A300;        // Dark gold
        if (uses >= 3) return 0x7E6F00;        // Olive
        if (uses >= 2) return 0xA15100;        // Brown-orange
        return 0xFF0000;                        // Red
    }
}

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
 * Triple-life variant of the Totem of Undying with 3 charges.
 *
 * Charges are stored in the item stack's custom data component under the
 * same key as the Totem of Quintuple Life.
 */
public class TotemOfTripleLifeItem extends class_1792 {

    /** Maximum charges this totem can hold. */
    private static final int MAX_USES = 3;

    /** Key used in the custom data component to store remaining uses. */
    private static final String NBT_USES_KEY = "RemainingUses";

    public TotemOfTripleLifeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Reads how many charges are left. A stack without the key is full, and is written with
     * MAX_USES.
     *
     * @param stack The item stack to check
     * @return Number of remaining uses
     */
    public static int getRemainingUses(class_1799 stack) {
        // A reading call still writes: a stack without the key gets MAX_USES stored, so the
        // tooltip and the bar methods also change the stack.
        class_2487 nbt = stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302).method_57461();

        if (!nbt.method_10545(NBT_USES_KEY)) {
            setRemainingUses(stack, MAX_USES);
            return MAX_USES;
        }

        // The stored value is returned as is. A count of 0 or less reaches useCharge, which treats
        // it as spent.
        return nbt.method_10550(NBT_USES_KEY);
    }

    /**
     * Writes the charge count: copy the custom data, change it, write it back.
     *
     * @param stack The item stack to modify
     * @param uses  New remaining uses
     */
    public static void setRemainingUses(class_1799 stack, int uses) {
        class_2487 nbt = stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302).method_57461();
        // The key is overwritten in place, so stacks keep exactly one count whatever they held
        // before.
        nbt.method_10569(NBT_USES_KEY, uses);
        // The change shows on the stack only once the data is set back here.
        stack.method_57379(
                class_9334.field_49628,
                class_9279.method_57456(nbt));
    }

    /**
     * Consumes one charge. The last charge removes the item; a stack with more totems left then
     * starts the next one full.
     *
     * @param stack  The totem item
     * @param entity The entity using the totem
     * @return true if a charge was used and charges remain; false if the totem is now spent
     */
    public static boolean useCharge(class_1799 stack, class_1309 entity) {
        int uses = getRemainingUses(stack);
        // A stored count of 0 or less prevents nothing and removes nothing: the item stays with
        // its count unchanged.
        if (uses <= 0) {
            return false;
        }

        uses--;
        // With 3 charges the stored count goes 3 -> 2 -> 1. Only the step from 1 to 0 removes an
        // item.
        if (uses > 0) {
            setRemainingUses(stack, uses);
            return true;
        }

        stack.method_7934(1);
        // All items of a stack share one custom data, so the next totem is set back to 3. A stack
        // of two then holds one full totem.
        if (!stack.method_7960()) {
            setRemainingUses(stack, MAX_USES);
        }
        return false;
    }

    /**
     * @param stack The item stack to check
     * @return true if it's a triple life totem
     */
    public static boolean isTotemOfTripleLife(class_1799 stack) {
        return stack.method_7909() instanceof TotemOfTripleLifeItem;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        int uses = getRemainingUses(stack);

        // Callers read the title at index 1 and the uses line at index 2, so keep this order.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Totem of Triple Life")
                .method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Uses Remaining: " + uses + "/" + MAX_USES)
                .method_27692(class_124.field_1068));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Prevents death up to 3 times")
                .method_27695(class_124.field_1080, class_124.field_1056));
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        // The bar is always shown, even when full.
        return true;
    }

    /**
     * Bar fill width (0-13 pixels): 3/3 -> 13 px, 2/3 -> 9 px, 1/3 -> 4 px.
     */
    @Override
    public int method_31569(class_1799 stack) {
        int uses = getRemainingUses(stack);
        // The float division keeps the fraction before rounding. An integer division would give
        // 2/3 -> 8 px instead of 9.
        return Math.round(13.0f * uses / MAX_USES);
    }

    /**
     * Bar color: gold when full, brown-orange at 2 uses, red at 1 use.
     */
    @Override
    public int method_31571(class_1799 stack) {
        int uses = getRemainingUses(stack);
        // With MAX_USES 3, only 2 reaches this branch. A count of 0 or less falls through to red.
        if (uses == MAX_USES) return 0xFFE000; // Gold
        if (uses >= 2) return 0xA15100;        // Brown-orange
        return 0xFF0000;                        // Red
    }
}

package com.example.moretotem.item;

import com.example.moretotem.MoreTotem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Central item registry for More Totem mod.
 *
 * Pattern: each item is a public static final field built by the
 * private registerItem() helper, which passes the item to the item
 * registry so Minecraft knows about it. Calling registerModItems()
 * loads this class, which initializes (and so registers) every field.
 */
public class ModItems {

    /**
     * Registers an item instance so Minecraft can use it.
     *
     * Think of this like creating a new account at a bank:
     *   - Registry = the bank (Minecraft's item system)
     *   - id       = your account number (moretotem:totem_of_fire)
     *   - item     = your actual belongings (the custom totem item object)
     */
    private static <T extends class_1792> T registerItem(String name, T item) {
        // Returns the same instance it registers, so each field holds the registered object.
        // Registering a name that is already in use for this mod fails at startup, so every name
        // below must be unique.
        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655(MoreTotem.MOD_ID, name),
                item);
    }

    /**
     * All custom items. Each stacks to only one per slot - totems
     * don't stack - and is fireproof.
     */

    public static final class_1792 TOTEM_OF_TRIPLE_LIFE = registerItem(
            "totem_of_triple_life",
            new TotemOfTripleLifeItem(new class_1792.class_1793().method_7889(1).method_24359()));

    /**
     * Java initializes static fields in source order, so registration happens in this order. That
     * is not the order used by the creative tab or the log.
     */
    public static final class_1792 TOTEM_OF_QUINTUPLE_LIFE = registerItem(
            "totem_of_quintuple_life",
            new TotemOfQuintupleLifeItem(new class_1792.class_1793().method_7889(1).method_24359()));

    /**
     * Every item uses the same settings chain: a stack size of 1, then the fireproof flag.
     */
    public static final class_1792 TOTEM_OF_FIRE = registerItem(
            "totem_of_fire",
            new TotemOfFireItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_RESISTANCE = registerItem(
            "totem_of_resistance",
            new TotemOfResistanceItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_EXPLOSION = registerItem(
            "totem_of_explosion",
            new TotemOfExplosionItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_THUNDER = registerItem(
            "totem_of_thunder",
            new TotemOfThunderItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_SHOCKWAVE = registerItem(
            "totem_of_shockwave",
            new TotemOfShockwaveItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_HOMECOMING = registerItem(
            "totem_of_homecoming",
            new TotemOfHomecomingItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_VOID = registerItem(
            "totem_of_void",
            new TotemOfVoidItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_KEEP = registerItem(
            "totem_of_keep",
            new TotemOfKeepItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_REGEN = registerItem(
            "totem_of_regen",
            new TotemOfRegenItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_BREATHING = registerItem(
            "totem_of_breathing",
            new TotemOfBreathingItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_FREEZE = registerItem(
            "totem_of_freeze",
            new TotemOfFreezeItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_IMMUNITY = registerItem(
            "totem_of_immunity",
            new TotemOfImmunityItem(new class_1792.class_1793().method_7889(1).method_24359()));

    public static final class_1792 TOTEM_OF_ENDER = registerItem(
            "totem_of_ender",
            new TotemOfEnderItem(new class_1792.class_1793().method_7889(1).method_24359()));

    /**
     * Called once from MoreTotem.onInitialize().
     * Calling this method loads the class, so the static fields above
     * are initialized and registered. Each item is then logged.
     */
    public static void registerModItems() {
        // The log lines are fixed text and are not derived from the items. Effect durations here
        // can disagree with tooltips; for example, Fire says 30s here but 1m 30s in its tooltip.
        MoreTotem.LOGGER.info("Registering Mod Items for " + MoreTotem.MOD_ID);

        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Triple Life (3 uses)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Quintuple Life (5 uses)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Fire (Fire Resistance 30s)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Resistance (Resistance 30s)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Explosion (TNT-like explosion)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Thunder (Lightning strikes)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Shockwave (360\u00b0 knockback)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Homecoming (teleport to last respawn point)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of the Void (Void fall-back teleport)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Keep (one-time Inventory Keep)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Regen (Regeneration 1m 30s)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Breathing (Water Breathing 1m 30s)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Freeze (Freeze nearby mobs 5-block radius, 10s)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Immunity (Cure all negative effects on pop)");
        MoreTotem.LOGGER.info("\u2713 Successfully registered Totem of Ender (Calms nearby angry Endermen on pop)");
    }
}

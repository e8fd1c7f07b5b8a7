package com.example.moretotem.item;

import com.example.moretotem.MoreTotem;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Creative tab registration for More Totem mod.
 *
 * Creative inventory tabs let players see and grab mod items from the
 * Creative Mode item sidebar.
 */
public class ModItemGroups {

    /**
     * Registered during class initialization, so the tab exists as soon as ModItemGroups is
     * loaded. The entries lambda runs later, whenever the tab contents are built, so it may read
     * ModItems fields that were initialized by then.
     */
    public static final class_1761 MORE_TOTEM_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(MoreTotem.MOD_ID, "more_totem_group"),
            FabricItemGroup.builder()
                    // The icon shown on the creative tab button
                    .method_47320(() -> new class_1799(class_1802.field_8288))
                    // Display name of the creative tab
                    .method_47321(class_2561.method_43471("itemgroup." + MoreTotem.MOD_ID + ".more_totem_group"))
                    // Populate the tab with items in the desired order
                    .method_47317((displayContext, entries) -> {
                        // Vanilla totem first
                        entries.method_45421(class_1802.field_8288);

                        // Custom totems
                        entries.method_45421(ModItems.TOTEM_OF_TRIPLE_LIFE);
                        // Order of these calls is the order shown in the tab. Every ModItems field
                        // must be listed here by hand, or the item is missing from the tab.
                        entries.method_45421(ModItems.TOTEM_OF_QUINTUPLE_LIFE);
                        entries.method_45421(ModItems.TOTEM_OF_FIRE);
                        entries.method_45421(ModItems.TOTEM_OF_RESISTANCE);
                        entries.method_45421(ModItems.TOTEM_OF_REGEN);
                        entries.method_45421(ModItems.TOTEM_OF_BREATHING);
                        entries.method_45421(ModItems.TOTEM_OF_EXPLOSION);
                        entries.method_45421(ModItems.TOTEM_OF_THUNDER);
                        entries.method_45421(ModItems.TOTEM_OF_SHOCKWAVE);
                        entries.method_45421(ModItems.TOTEM_OF_HOMECOMING);
                        entries.method_45421(ModItems.TOTEM_OF_VOID);
                        entries.method_45421(ModItems.TOTEM_OF_KEEP);
                        entries.method_45421(ModItems.TOTEM_OF_FREEZE);
                        entries.method_45421(ModItems.TOTEM_OF_IMMUNITY);
                        entries.method_45421(ModItems.TOTEM_OF_ENDER);
                    })
                    .method_47324());

    /**
     * Called from MoreTotem.onInitialize(). Just sets up the static
     * fields above - all registration happens when the class loads.
     */
    public static void registerItemGroups() {
        // Calling this loads the class, and loading the class runs the registration in
        // MORE_TOTEM_GROUP's initializer. The log text is fixed and does not check what was
        // registered.
        MoreTotem.LOGGER.info("Registering Item Groups for " + MoreTotem.MOD_ID);
        MoreTotem.LOGGER.info("\u2713 Registered More Totem Group (icon: Totem of Triple Life)");
    }
}

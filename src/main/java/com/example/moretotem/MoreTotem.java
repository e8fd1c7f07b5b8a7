/*
 * Entry point run once at mod start-up. It loads the item class and then the creative-tab class,
 * and each registers its content as its static fields initialize. It then registers the totem
 * death handler and writes a log line after each step.
 */
package com.example.moretotem;

import com.example.moretotem.event.TotemDeathHandler;
import com.example.moretotem.item.ModItemGroups;
import com.example.moretotem.item.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoreTotem implements ModInitializer {
	public static final String MOD_ID = "moretotem";
	/**
	 * Logger named after the mod id, shared with the item and item-group classes.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("========================================");
		LOGGER.info("Initializing More Totem Mod");
		LOGGER.info("========================================");

		// Register items first
		ModItems.registerModItems();
		LOGGER.info("Registered Items");

		// Register item groups after items
		ModItemGroups.registerItemGroups();
		LOGGER.info("Registered Item Groups");

		// Runs last, after every item and the creative tab exist.
		TotemDeathHandler.register();
		LOGGER.info("Registered Totem Death Handler");

		LOGGER.info("========================================");
		LOGGER.info("More Totem Mod Initialized!");
		LOGGER.info("========================================");
	}
}

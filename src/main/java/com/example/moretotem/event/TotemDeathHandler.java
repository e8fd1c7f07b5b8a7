package com.example.moretotem.event;

import com.example.moretotem.MoreTotem;
import com.example.moretotem.item.TotemOfBreathingItem;
import com.example.moretotem.item.TotemOfEnderItem;
import com.example.moretotem.item.TotemOfExplosionItem;
import com.example.moretotem.item.TotemOfFireItem;
import com.example.moretotem.item.TotemOfFreezeItem;
import com.example.moretotem.item.TotemOfHomecomingItem;
import com.example.moretotem.item.TotemOfImmunityItem;
import com.example.moretotem.item.TotemOfKeepItem;
import com.example.moretotem.item.TotemOfQuintupleLifeItem;
import com.example.moretotem.item.TotemOfRegenItem;
import com.example.moretotem.item.TotemOfResistanceItem;
import com.example.moretotem.item.TotemOfShockwaveItem;
import com.example.moretotem.item.TotemOfThunderItem;
import com.example.moretotem.item.TotemOfTripleLifeItem;
import com.example.moretotem.item.TotemOfVoidItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8111;
import net.minecraft.class_8113;

/**
 * Обработчик смерти игрока: тотемы активируются через ALLOW_DEATH,
 * то есть до того, как смерть будет окончательно разрешена
 */
public class TotemDeathHandler {

    // Totem of Thunder tuning
    private static final double THUNDER_SEARCH_RADIUS = 10.0;
    private static final int THUNDER_RANDOM_BOLTS = 3;
    private static final double THUNDER_RANDOM_MIN_DISTANCE = 3.0;
    private static final double THUNDER_RANDOM_MAX_DISTANCE = 10.0;
    private static final int THUNDER_IMMUNITY_DURATION_TICKS = 10;

    // Totem of Shockwave tuning
    private static final double SHOCKWAVE_RADIUS = 5.0;
    private static final double SHOCKWAVE_KNOCKBACK_STRENGTH = 3.5;

    // Totem of Freeze tuning
    private static final double FREEZE_RADIUS = 5.0;
    private static final int FREEZE_DURATION_TICKS = 200; // 10 seconds
    private static final class_2680 FREEZE_BLOCK_STATE = class_2246.field_10295.method_9564();

    // Totem of Ender tuning
    private static final double ENDER_PACIFY_RADIUS = 32.0;

    // UUID entry + per-tick timer; cleared on mob death to prevent leaks
    private static final class FrozenMobData {
        final class_5321<class_1937> dimension;
        final List<FrozenDisplay> displays;
        int ticksLeft;

        FrozenMobData(class_5321<class_1937> dimension, List<FrozenDisplay> displays, int ticksLeft) {
            this.dimension = dimension;
            this.displays = displays;
            this.ticksLeft = ticksLeft;
        }
    }

    // One spawned ice display entity and its block offset inside the ice shell
    private static final class FrozenDisplay {
        final UUID entityUuid;
        final int offsetX;
        final int offsetY;
        final int offsetZ;

        FrozenDisplay(UUID entityUuid, int offsetX, int offsetY, int offsetZ) {
            this.entityUuid = entityUuid;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.offsetZ = offsetZ;
        }
    }

    private static final java.util.Map<UUID, FrozenMobData> frozenMobs = new java.util.concurrent.ConcurrentHashMap<>();

    // Remaining lightning-immunity ticks per player; drained per server tick
    private static final java.util.Map<UUID, Integer> thunderImmuneTicks = new java.util.concurrent.ConcurrentHashMap<>();

    // recorded each tick from onGround players to know where to come back to when the Totem of the Void rescues them
    private static final java.util.Map<UUID, GroundPosition> lastGroundPositions = new java.util.concurrent.ConcurrentHashMap<>();

    // Players whose next death keeps the inventory;
    // COPY_FROM refills the new player from the dying player; not persisted across restarts
    private static final java.util.Set<UUID> keepInventoryArmed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static boolean isKeepInventoryArmed(UUID playerUuid) {
        return keepInventoryArmed.contains(playerUuid);
    }

    public static boolean consumeKeepInventoryIfArmed(UUID playerUuid) {
        return keepInventoryArmed.remove(playerUuid);
    }

    // Last ground position of a player together with its dimension
    private static final class GroundPosition {
        final class_5321<class_1937> dimension;
        final class_243 pos;

        GroundPosition(class_5321<class_1937> dimension, class_243 pos) {
            this.dimension = dimension;
            this.pos = pos;
        }
    }

    public static void register() {
        // Returning false from this callback cancels the death and returning true lets it proceed.
        // Every totem handler below relies on that, so "return false" means the player was saved.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            if (!(entity instanceof class_1657)) {
                return true;
            }

            class_1657 player = (class_1657) entity;

            class_1799 mainHandStack = player.method_5998(class_1268.field_5808);
            class_1799 offHandStack = player.method_5998(class_1268.field_5810);

            class_1799 totemStack = null;
            class_1268 usedHand = null;

            // ✅ Поочередно проверяем все типы тотемов в MAIN_HAND
            if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfFireItem.isTotemOfFire(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfResistanceItem.isTotemOfResistance(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfExplosionItem.isTotemOfExplosion(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfThunderItem.isTotemOfThunder(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfShockwaveItem.isTotemOfShockwave(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfHomecomingItem.isTotemOfHomecoming(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfVoidItem.isTotemOfVoid(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfKeepItem.isTotemOfKeep(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfRegenItem.isTotemOfRegen(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfBreathingItem.isTotemOfBreathing(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfFreezeItem.isTotemOfFreeze(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfImmunityItem.isTotemOfImmunity(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (TotemOfEnderItem.isTotemOfEnder(mainHandStack)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            } else if (mainHandStack.method_31574(class_1802.field_8288)) {
                totemStack = mainHandStack;
                usedHand = class_1268.field_5808;
            }

            // ✅ Если MAIN_HAND не содержит тотем, проверяем OFF_HAND
            if (totemStack == null) {
                if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfFireItem.isTotemOfFire(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfResistanceItem.isTotemOfResistance(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfExplosionItem.isTotemOfExplosion(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfThunderItem.isTotemOfThunder(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfShockwaveItem.isTotemOfShockwave(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfHomecomingItem.isTotemOfHomecoming(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfVoidItem.isTotemOfVoid(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfKeepItem.isTotemOfKeep(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfRegenItem.isTotemOfRegen(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfBreathingItem.isTotemOfBreathing(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfFreezeItem.isTotemOfFreeze(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfImmunityItem.isTotemOfImmunity(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (TotemOfEnderItem.isTotemOfEnder(offHandStack)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                } else if (offHandStack.method_31574(class_1802.field_8288)) {
                    totemStack = offHandStack;
                    usedHand = class_1268.field_5810;
                }
            }

            // ✅ Если тотем не найден ни в одной руке
            if (totemStack == null || usedHand == null) {
                return true; // Смерть разрешена
            }

            // ✅ Обрабатываем найденный тотем по типу
            if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(totemStack)) {
                return handleQuintupleLifeTotem(player, totemStack, usedHand);
            } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(totemStack)) {
                return handleTripleLifeTotem(player, totemStack, usedHand);
            } else if (TotemOfFireItem.isTotemOfFire(totemStack)) {
                return handleFireTotem(player, totemStack, usedHand);
            } else if (TotemOfResistanceItem.isTotemOfResistance(totemStack)) {
                return handleResistanceTotem(player, totemStack, usedHand);
            } else if (TotemOfExplosionItem.isTotemOfExplosion(totemStack)) {
                return handleExplosionTotem(player, totemStack, usedHand);
            } else if (TotemOfThunderItem.isTotemOfThunder(totemStack)) {
                return handleThunderTotem(player, totemStack, usedHand);
            } else if (TotemOfShockwaveItem.isTotemOfShockwave(totemStack)) {
                return handleShockwaveTotem(player, totemStack, usedHand);
            } else if (TotemOfHomecomingItem.isTotemOfHomecoming(totemStack)) {
                return handleHomecomingTotem(player, totemStack, usedHand);
            } else if (TotemOfVoidItem.isTotemOfVoid(totemStack)) {
                return handleVoidTotem(player, totemStack, usedHand, damageSource);
            } else if (TotemOfKeepItem.isTotemOfKeep(totemStack)) {
                return handleKeepTotem(player, totemStack, usedHand);
            } else if (TotemOfRegenItem.isTotemOfRegen(totemStack)) {
                return handleRegenTotem(player, totemStack, usedHand);
            } else if (TotemOfBreathingItem.isTotemOfBreathing(totemStack)) {
                return handleBreathingTotem(player, totemStack, usedHand);
            } else if (TotemOfFreezeItem.isTotemOfFreeze(totemStack)) {
                return handleFreezeTotem(player, totemStack, usedHand);
            } else if (TotemOfImmunityItem.isTotemOfImmunity(totemStack)) {
                return handleImmunityTotem(player, totemStack, usedHand);
            } else if (TotemOfEnderItem.isTotemOfEnder(totemStack)) {
                return handleEnderTotem(player, totemStack, usedHand);
            } else if (totemStack.method_31574(class_1802.field_8288)) {
                return true;
            }

            // Reached only if the stack matched during the search but none of the checks here.
            // With both chains in the same order this fallthrough lets the death proceed.
            return true;
        });

        // ✅ Cancels lightning damage while the Totem of Thunder immunity window is active
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, amount) -> {
            // Only players are considered. All other entities always take damage normally.
            if (!(entity instanceof class_1657 player)) {
                return true;
            }
            // Immunity exists only while the player has an entry in the timer map. The tick
            // handler removes that entry once its count reaches zero.
            if (!thunderImmuneTicks.containsKey(player.method_5667())) {
                return true;
            }
            // Damage counts as lightning either by its damage type or by its direct source being a
            // class_1538. Any other damage still goes through during the window.
            boolean isLightningDamage = damageSource.method_49708(class_8111.field_42336)
                    || damageSource.method_5526() instanceof class_1538;
            return !isLightningDamage;
        });

        // ✅ Decrements grace timers; auto-removes expired entries to avoid unbounded growth
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The early return skips both map passes on the common tick where nobody is immune.
            if (thunderImmuneTicks.isEmpty()) {
                return;
            }
            // Each entry is decremented once per server tick and dropped at zero. A window of
            // THUNDER_IMMUNITY_DURATION_TICKS = 10 therefore covers the activation tick plus nine
            // further ticks: 10 becomes 9 at the end of the first tick and 0 at the end of the
            // tenth.
            thunderImmuneTicks.replaceAll((uuid, ticks) -> ticks - 1);
            thunderImmuneTicks.values().removeIf(ticks -> ticks <= 0);
        });

        // ✅ Records each living, non-spectator player's position once per tick while on the ground
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The position is overwritten every tick the player stands on ground. The stored value
            // is therefore the most recent grounded spot, never a mid-air one. Entries are never
            // removed here.
            for (class_3222 serverPlayer : server.method_3760().method_14571()) {
                if (serverPlayer.method_5805()
                        && !serverPlayer.method_7325()
                        && serverPlayer.method_24828()) {
                    // The dimension key is stored with the position. The Void totem only uses the
                    // point if the player is still in that same dimension.
                    lastGroundPositions.put(
                            serverPlayer.method_5667(),
                            new GroundPosition(serverPlayer.method_37908().method_27983(), serverPlayer.method_19538()));
                }
            }
        });

        // ✅ Keep Inventory: refills the respawned player from the old player on respawn
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // When alive is true the copy is not for a death, so the armed flag is left untouched
            // for the next real death.
            if (alive) return;
            // Consuming removes the flag, so one Keep totem restores the inventory exactly once. A
            // second death without a new totem drops items normally.
            if (!consumeKeepInventoryIfArmed(oldPlayer.method_5667())) return;

            // Restore contents, armor and offhand.
            newPlayer.method_31548().method_7377(oldPlayer.method_31548());

            newPlayer.method_7353(class_2561.method_43470("Inventory Keep! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("Your items were restored from Totem of Keep.")
                            .method_27692(class_124.field_1065)), false);

            MoreTotem.LOGGER.info("Player {} respawned with Inventory Keep active; inventory restored",
                    newPlayer.method_5477().getString());
        });

        // ✅ Tracks frozen mobs per-tick and counts down their display lifetime
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (frozenMobs.isEmpty()) {
                return;
            }
            // An explicit iterator is used so finished or invalid entries can be removed while the
            // loop is still walking the map.
            java.util.Iterator<java.util.Map.Entry<UUID, FrozenMobData>> iterator = frozenMobs.entrySet().iterator();
            while (iterator.hasNext()) {
                java.util.Map.Entry<UUID, FrozenMobData> entry = iterator.next();
                UUID mobUuid = entry.getKey();
                FrozenMobData data = entry.getValue();

                class_3218 world = server.method_3847(data.dimension);
                // If the dimension is no longer loaded, the mob cannot be checked. The entry is
                // dropped. removeFreezeDisplays also finds no world and returns without
                // discarding.
                if (world == null) {
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                    continue;
                }
                class_1297 entity = world.method_14190(mobUuid);
                // A mob missing together with its whole ice shell was unloaded with its chunk. The
                // entry waits, so the freeze goes on and ends once the chunk is loaded again.
                if (entity == null
                        && data.displays.stream().noneMatch(display -> world.method_14190(display.entityUuid) != null)) {
                    continue;
                }
                // A mob that is otherwise missing from its world or no longer alive ends the freeze
                // early. Its displays are cleared together with the entry.
                if (!(entity instanceof class_1309 livingEntity) || !livingEntity.method_5805()) {
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                    continue;
                }

                // The frozen state is reapplied every tick rather than only once, so anything that
                // moves the mob between ticks is cancelled on the next one.
                if (livingEntity instanceof class_1308 mobEntity) {
                    mobEntity.method_5977(true);
                }
                livingEntity.method_18799(class_243.field_1353);
                livingEntity.field_6037 = true;
                livingEntity.field_6017 = 0.0F;

                // Keep all ice displays following the mob as it moves
                updateFreezeDisplayPositions(world, data, livingEntity);

                // The countdown starts at FREEZE_DURATION_TICKS = 200. At 20 ticks per second that
                // is 10 seconds, after which the mob is released and its displays are discarded.
                data.ticksLeft--;
                if (data.ticksLeft <= 0) {
                    if (livingEntity instanceof class_1308 mobEntity) {
                        mobEntity.method_5977(false);
                    }
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                }
            }
        });

        // ✅ Frozen-set cleanup on death; online mobs are removed here eagerly,
        // the server-tick safety net catches mobs that despawned without dying
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // This fires for every living entity. remove returns null for anything that was never
            // frozen, so the cleanup runs only for tracked mobs.
            FrozenMobData data = frozenMobs.remove(entity.method_5667());
            if (data != null) {
                net.minecraft.server.MinecraftServer server = entity.method_5682();
                // There may be no server for the entity. The entry is still removed from the map,
                // but no display lookup is attempted.
                if (server != null) {
                    removeFreezeDisplays(server, data);
                }
            }
        });

        // ✅ Last-resort full cleanup on server stop; covers ALL tracked displays
        // regardless of state, so server shutdown cannot leak ice entities
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // All remaining entries are cleared here regardless of their timers, so no ice
            // displays outlive a shutdown and the mobs that are still loaded get their AI back.
            if (frozenMobs.isEmpty()) {
                return;
            }
            for (java.util.Map.Entry<UUID, FrozenMobData> entry : frozenMobs.entrySet()) {
                class_3218 world = server.method_3847(entry.getValue().dimension);
                if (world != null && world.method_14190(entry.getKey()) instanceof class_1308 mobEntity) {
                    mobEntity.method_5977(false);
                }
                removeFreezeDisplays(server, entry.getValue());
            }
            frozenMobs.clear();
            MoreTotem.LOGGER.info("Totem of Freeze: cleaned up leftover ice displays on server stop");
        });

        MoreTotem.LOGGER.info("✅ Totem Death Handler registered");
    }

    /**
     * ✅ Totem of Quintuple Life - 5 uses
     */
    private static boolean handleQuintupleLifeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        int remainingUses = TotemOfQuintupleLifeItem.getRemainingUses(totemStack);

        // With no charges left the death proceeds and the stack is left as it is.
        if (remainingUses <= 0) {
            return true; // Нет зарядов, смерть
        }

        // ✅ Использовать один заряд
        boolean chargesLeft = TotemOfQuintupleLifeItem.useCharge(totemStack, player);

        // ✅ Получить оставшиеся заряды после использования; a spent totem has none left to read
        int newRemaining = chargesLeft ? TotemOfQuintupleLifeItem.getRemainingUses(totemStack) : 0;

        // ✅ Стандартные эффекты возрождения
        activateBaseTotemEffects(player);

        // ✅ Огнестойкость на 40 секунд
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // ✅ Сообщение с информацией об оставшихся зарядах
        if (newRemaining > 0) {
            player.method_7353(class_2561.method_43470("Totem of Quintuple Life saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470(newRemaining + "/5 uses remaining")
                            .method_27692(class_124.field_1065)), true);
            MoreTotem.LOGGER.info("Player {} used Totem of Quintuple Life ({}/5 remaining)",
                    player.method_5477().getString(), newRemaining);
        } else {
            // Заряды исчерпаны
            player.method_7353(class_2561.method_43470("Totem of Quintuple Life depleted!")
                    .method_27695(class_124.field_1054, class_124.field_1067), true);
            MoreTotem.LOGGER.info("Player {} depleted Totem of Quintuple Life",
                    player.method_5477().getString());
        }

        // Обновление прогресса (использовано предмет)
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Отменить смерть
    }

    /**
     * ✅ Totem of Triple Life - 3 uses
     */
    private static boolean handleTripleLifeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // Same flow as the quintuple totem with a maximum of three charges: zero charges lets the
        // death proceed.
        int remainingUses = TotemOfTripleLifeItem.getRemainingUses(totemStack);

        if (remainingUses <= 0) {
            return true; // Нет зарядов, смерть
        }

        // ✅ Использовать один заряд
        boolean chargesLeft = TotemOfTripleLifeItem.useCharge(totemStack, player);

        // ✅ Получить оставшиеся заряды после использования; a spent totem has none left to read
        int newRemaining = chargesLeft ? TotemOfTripleLifeItem.getRemainingUses(totemStack) : 0;

        // ✅ Стандартные эффекты возрождения
        activateBaseTotemEffects(player);

        // ✅ Огнестойкость на 40 секунд
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // ✅ Сообщение с информацией об оставшихся зарядах
        if (newRemaining > 0) {
            player.method_7353(class_2561.method_43470("Totem of Triple Life saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470(newRemaining + "/3 uses remaining")
                            .method_27692(class_124.field_1065)), true);
            MoreTotem.LOGGER.info("Player {} used Totem of Triple Life ({}/3 remaining)",
                    player.method_5477().getString(), newRemaining);
        } else {
            // Заряды исчерпаны
            player.method_7353(class_2561.method_43470("Totem of Triple Life depleted!")
                    .method_27695(class_124.field_1054, class_124.field_1067), true);
            MoreTotem.LOGGER.info("Player {} depleted Totem of Triple Life",
                    player.method_5477().getString());
        }

        // Обновление прогресса (использовано предмет)
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Отменить смерть
    }

    /**
     * ✅ Totem of Fire (fire resistance)
     */
    private static boolean handleFireTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        // Fire resistance (1m 30s)
        player.method_6092(new class_1293(class_1294.field_5918, 1800, 0));

        // Удаление тотема
        totemStack.method_7934(1);

        // Сообщение
        player.method_7353(class_2561.method_43470("Totem of Fire saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Fire Resistance for 1m 30s")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Fire",
                player.method_5477().getString());

        // Обновление прогресса (использовано предмет)
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Отменить смерть
    }

    /**
     * ✅ Totem of Keep - arms inventory keep for the next death
     */
    private static boolean handleKeepTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        // ✅ Fire resistance for the current life (40 seconds)
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // ✅ Arm inventory keep for the NEXT death
        keepInventoryArmed.add(player.method_5667());

        // ✅ Consume the totem
        totemStack.method_7934(1);

        // ✅ Message
        player.method_7353(class_2561.method_43470("Totem of Keep saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Inventory Keep armed for your next death!")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Keep; Inventory Keep armed for next death",
                player.method_5477().getString());

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Totem of Resistance
     */
    private static boolean handleResistanceTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        player.method_6092(new class_1293(class_1294.field_5907, 1800, 0));
        totemStack.method_7934(1);

        player.method_7353(class_2561.method_43470("Totem of Resistance saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Resistance for 1m 30s")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Resistance", player.method_5477().getString());

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false;
    }

    /**
     * ✅ Totem of Regeneration
     */
    private static boolean handleRegenTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        player.method_6092(new class_1293(class_1294.field_5924, 1800, 1));
        totemStack.method_7934(1);

        player.method_7353(class_2561.method_43470("Totem of Regen saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Regeneration for 1m 30s")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Regen", player.method_5477().getString());

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false;
    }

    /**
     * ✅ Totem of Breathing (water breathing)
     */
    private static boolean handleBreathingTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        player.method_6092(new class_1293(class_1294.field_5923, 1800, 0));
        totemStack.method_7934(1);

        player.method_7353(class_2561.method_43470("Totem of Breathing saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Water Breathing for 1m 30s")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Breathing", player.method_5477().getString());

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false;
    }

    /**
     * ✅ Totem of Freeze - instantly freezes every nearby mob within 5 blocks
     */
    private static boolean handleFreezeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        int frozenCount = triggerFreezeBurst(player);

        // ✅ Consume the totem
        totemStack.method_7934(1);

        player.method_7353(class_2561.method_43470("Totem of Freeze saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Nearby mobs are frozen solid for 10s")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Freeze, froze {} nearby mob(s)",
                player.method_5477().getString(), frozenCount);

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Totem of Immunity - cleanses all negative status effects, grants Regeneration II,
     * and applies a short Absorption II (5 seconds)
     */
    private static boolean handleImmunityTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // This handler does not call activateBaseTotemEffects. That method clears every status
        // effect, but here only harmful ones are removed, and beneficial effects already on the
        // player survive.
        player.method_6033(1.0F);

        // Clearing happens before Regeneration and Absorption are applied, so the new effects are
        // not counted and not removed.
        int negativeEffectsRemoved = clearAllNegativeStatusEffects(player);

        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));

        // ✅ Absorption II for 5 seconds
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));

        player.method_37908().method_8421(player, (byte) 35);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14931, class_3419.field_15248, 1.0F, 1.0F);

        totemStack.method_7934(1);

        if (negativeEffectsRemoved > 0) {
            player.method_7353(class_2561.method_43470("Totem of Immunity saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("All negative effects cleansed!")
                            .method_27692(class_124.field_1065)), true);
        } else {
            player.method_7353(class_2561.method_43470("Totem of Immunity saved you!")
                    .method_27695(class_124.field_1054, class_124.field_1067), true);
        }

        MoreTotem.LOGGER.info("Player {} used Totem of Immunity, cleansed {} negative effect(s)",
                player.method_5477().getString(), negativeEffectsRemoved);

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Removes every active status effect whose category is harmful;
     * returns how many were removed
     */
    private static int clearAllNegativeStatusEffects(class_1657 player) {
        // Harmful effects are collected first and removed after the loop, so the effect collection
        // is not modified while it is being iterated.
        List<class_6880<class_1291>> negativeEffects = new ArrayList<>();
        for (class_1293 instance : player.method_6026()) {
            class_6880<class_1291> effectType = instance.method_5579();
            // Only the harmful category is removed. Beneficial and neutral effects stay.
            if (effectType.comp_349().method_18792() == class_4081.field_18272) {
                negativeEffects.add(effectType);
            }
        }
        for (class_6880<class_1291> effectType : negativeEffects) {
            player.method_6016(effectType);
        }
        // The result is the number of effect types removed. It decides whether the "cleansed"
        // message is shown.
        return negativeEffects.size();
    }

    /**
     * ✅ Totem of Ender - pacifies nearby aggressive Endermen and consumes itself
     */
    private static boolean handleEnderTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        int pacifiedCount = pacifyNearbyEndermen(player);

        // ✅ Consume the totem
        totemStack.method_7934(1);

        if (pacifiedCount > 0) {
            player.method_7353(class_2561.method_43470("Totem of Ender saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("Nearby Endermen have calmed down")
                            .method_27692(class_124.field_1065)), true);
        } else {
            player.method_7353(class_2561.method_43470("Totem of Ender saved you!")
                    .method_27695(class_124.field_1054, class_124.field_1067), true);
        }

        MoreTotem.LOGGER.info("Player {} used Totem of Ender, pacified {} nearby Enderman/Endermen",
                player.method_5477().getString(), pacifiedCount);

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Clears anger/targeting within ENDER_PACIFY_RADIUS blocks; returns how many were pacified
     */
    private static int pacifyNearbyEndermen(class_1657 player) {
        class_1937 world = player.method_37908();
        // The search box is the player's bounding box grown by 32 blocks on every side, with no
        // further distance check. Endermen in the box corners, up to about 55 blocks away
        // diagonally, are included.
        List<class_1560> nearbyEndermen = world.method_8390(
                class_1560.class,
                player.method_5829().method_1014(ENDER_PACIFY_RADIUS),
                class_1309::method_5805);

        int pacifiedCount = 0;
        for (class_1560 enderman : nearbyEndermen) {
            boolean wasAngry = enderman.method_7028();
            boolean wasTargetingPlayer = enderman.method_5968() == player;
            // Endermen that are neither angry nor targeting this player are skipped, so
            // pacifiedCount counts only the ones actually changed.
            if (!wasAngry && !wasTargetingPlayer) {
                continue;
            }

            enderman.method_5980(null);
            enderman.method_29514(0);
            enderman.method_29513(null);
            pacifiedCount++;
        }
        return pacifiedCount;
    }

    /**
     * ✅ Freezes every living mob within FREEZE_RADIUS blocks of the player and plays
     * ice particles and sounds; returns how many mobs were frozen
     */
    private static int triggerFreezeBurst(class_1657 player) {
        class_1937 world = player.method_37908();
        // On a non-server world nothing is frozen and the count is 0, but the totem is still
        // consumed by the caller.
        if (!(world instanceof class_3218 serverWorld)) {
            return 0;
        }

        class_243 center = player.method_19538();
        // A zero-size box at the feet grown by 5 gives a 10×10×10 cube. The distance check below
        // trims it to a 5-block sphere.
        class_238 searchBox = new class_238(center, center).method_1014(FREEZE_RADIUS);

        List<class_1297> nearbyEntities = world.method_8335(player, searchBox);
        int frozenCount = 0;

        for (class_1297 entity : nearbyEntities) {
            // Only living class_1308 instances are frozen. The player is already excluded by
            // passing it to method_8335, and other non-mob entities are skipped here.
            if (!(entity instanceof class_1308 mob) || !mob.method_5805()) {
                continue;
            }
            double distance = mob.method_19538().method_1022(center);
            if (distance <= FREEZE_RADIUS) {
                freezeMob(serverWorld, mob);
                frozenCount++;
            }
        }

        // ✅ Ice-themed particles and sounds
        serverWorld.method_14199(class_2398.field_28013, center.field_1352, center.field_1351 + 1.0, center.field_1350,
                80, 2.5, 1.0, 2.5, 0.02);
        serverWorld.method_14199(class_2398.field_11204, center.field_1352, center.field_1351 + 1.0, center.field_1350,
                30, 1.5, 0.5, 1.5, 0.01);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14843, class_3419.field_15248, 1.0F, 0.7F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14779, class_3419.field_15248, 1.0F, 0.5F);

        return frozenCount;
    }

    /**
     * ✅ Freezes a single mob for FREEZE_DURATION_TICKS and spawns ice blocks around it
     */
    private static void freezeMob(class_3218 world, class_1308 mob) {
        UUID mobUuid = mob.method_5667();
        // In case the same mob is re-bursted before its previous freeze expired:
        // drop any stale displays first so only the fresh set remains tracked
        FrozenMobData previousData = frozenMobs.get(mobUuid);
        // Re-freezing a mob that is already frozen discards its old displays first. Otherwise the
        // put below would replace the entry and leave those displays untracked forever.
        if (previousData != null) {
            discardDisplays(world, previousData.displays);
        }

        mob.method_5977(true);
        mob.method_18799(class_243.field_1353);
        mob.field_6037 = true;

        List<FrozenDisplay> displays = spawnFreezeDisplays(world, mob);
        // put replaces any previous entry, so a re-freeze also restarts the timer at 200 ticks.
        frozenMobs.put(mobUuid, new FrozenMobData(world.method_27983(), displays, FREEZE_DURATION_TICKS));

        // ✅ Small burst of frost directly on the mob's position as the freeze lands
        world.method_14199(class_2398.field_28013, mob.method_23317(), mob.method_23318() + mob.method_17682() / 2.0,
                mob.method_23321(), 25, mob.method_17681() / 2.0, mob.method_17682() / 2.0, mob.method_17681() / 2.0,
                0.01);
    }

    // ✅ Width/height track each mob's real bounding box dimensions, so bigger mobs get
    // proportionally more ice blocks
    private static int freezeBlocksSide(class_1309 mob) {
        // The width is rounded up to whole blocks, with at least 1. For example, width 0.6 → 1 and
        // width 1.4 → 2, so a mob 1.4 wide and 0.9 high gets a 2×2×1 shell of 4 displays.
        return Math.max(1, (int) Math.ceil(mob.method_17681()));
    }

    private static int freezeBlocksHigh(class_1309 mob) {
        return Math.max(1, (int) Math.ceil(mob.method_17682()));
    }

    /**
     * ✅ Spawns one block display entity per block of an ice shell sized to the mob's bounding box
     */
    private static List<FrozenDisplay> spawnFreezeDisplays(class_3218 world, class_1308 mob) {
        List<FrozenDisplay> displays = new ArrayList<>();
        int blocksSide = freezeBlocksSide(mob);
        int blocksHigh = freezeBlocksHigh(mob);
        // The shell is centred horizontally on the mob. With side 2 and mob x = 10.3, baseX = 9.3,
        // and displays sit at 9.3 and 10.3, covering 9.3–11.3.
        double baseX = mob.method_23317() - blocksSide / 2.0;
        double baseY = mob.method_23318();
        double baseZ = mob.method_23321() - blocksSide / 2.0;

        for (int by = 0; by < blocksHigh; by++) {
            for (int bx = 0; bx < blocksSide; bx++) {
                for (int bz = 0; bz < blocksSide; bz++) {
                    class_8113.class_8115 display = class_1299.field_42460.method_5883(world);
                    // A failed creation is skipped, so that slot has no display and no
                    // FrozenDisplay entry. The stored offsets are then not a full grid.
                    if (display == null) {
                        continue;
                    }
                    class_2487 blockDisplayNbt = new class_2487();
                    blockDisplayNbt.method_10566("block_state", class_2512.method_10686(FREEZE_BLOCK_STATE));
                    display.method_5651(blockDisplayNbt);
                    display.method_5808(baseX + bx, baseY + by, baseZ + bz, 0.0F, 0.0F);
                    world.method_8649(display);
                    // The offsets are stored so the tick handler can rebuild each display's
                    // position from the mob's current coordinates.
                    displays.add(new FrozenDisplay(display.method_5667(), bx, by, bz));
                }
            }
        }
        return displays;
    }

    /**
     * ✅ Keeps all ice block displays aligned with the mob's current position
     */
    private static void updateFreezeDisplayPositions(class_3218 world, FrozenMobData data, class_1309 mob) {
        // The side is recomputed from the mob's current width while the offsets stay as spawned.
        // The shell is re-centred but never resized.
        int blocksSide = freezeBlocksSide(mob);
        double baseX = mob.method_23317() - blocksSide / 2.0;
        double baseY = mob.method_23318();
        double baseZ = mob.method_23321() - blocksSide / 2.0;

        for (FrozenDisplay frozenDisplay : data.displays) {
            class_1297 display = world.method_14190(frozenDisplay.entityUuid);
            // Displays that cannot be found in this world are skipped instead of being re-created.
            if (display != null) {
                display.method_5808(baseX + frozenDisplay.offsetX, baseY + frozenDisplay.offsetY,
                        baseZ + frozenDisplay.offsetZ, 0.0F, 0.0F);
            }
        }
    }

    private static void removeFreezeDisplays(net.minecraft.server.MinecraftServer server, FrozenMobData data) {
        class_3218 world = server.method_3847(data.dimension);
        // Without a loaded world the displays cannot be looked up, so they are left where they
        // are.
        if (world == null) {
            return;
        }
        discardDisplays(world, data.displays);
    }

    private static void discardDisplays(class_3218 world, List<FrozenDisplay> displays) {
        for (FrozenDisplay frozenDisplay : displays) {
            class_1297 display = world.method_14190(frozenDisplay.entityUuid);
            if (display != null) {
                display.method_31472();
            }
        }
    }

    /**
     * ✅ Totem of Explosion (small explosion)
     */
    private static boolean handleExplosionTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        // The explosion runs after the base effects, so the health it restores afterwards is the
        // 1.0 set by activateBaseTotemEffects.
        triggerSafeExplosion(player);

        // Удаление тотема
        totemStack.method_7934(1);

        // Сообщение
        player.method_7353(class_2561.method_43470("Totem of Explosion saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Boom!")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Explosion",
                player.method_5477().getString());

        // Обновление прогресса (использовано предмет)
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Отменить смерть
    }

    /**
     * ✅ Totem of Thunder - summons lightning on nearby mobs (up to 10 blocks), or random strikes near the player if no mobs are found
     * Grants the player a brief lightning-immunity window so their own ability cannot hurt them
     */
    private static boolean handleThunderTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        triggerSafeThunder(player);

        // ✅ Consume the totem
        totemStack.method_7934(1);

        // ✅ Message
        player.method_7353(class_2561.method_43470("Totem of Thunder saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Zap!")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Thunder",
                player.method_5477().getString());

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Totem of Shockwave - pushes every nearby entity away from the player
     * with a strength that falls off with distance, spawning a ring of particles
     * along the blast radius and burst particles at every pushed entity
     */
    private static boolean handleShockwaveTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);

        // ✅ Blast and push nearby entities away
        triggerShockwave(player);

        // ✅ Consume the totem
        totemStack.method_7934(1);

        // ✅ Message
        player.method_7353(class_2561.method_43470("Totem of Shockwave saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Boom!")
                        .method_27692(class_124.field_1065)), true);

        MoreTotem.LOGGER.info("Player {} used Totem of Shockwave",
                player.method_5477().getString());

        // ✅ Advancement progress
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Totem of Homecoming - cancels death and teleports the player to their last respawn point,
     * or to world spawn if no respawn point is set / it is no longer valid
     */
    private static boolean handleHomecomingTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        activateBaseTotemEffects(player);
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // ✅ Teleport to the last respawn point (or world spawn as a fallback)
        if (player instanceof class_3222 serverPlayer) {
            teleportToHomecomingPoint(serverPlayer);
        }

        // ✅ Consume the totem
        totemStack.method_7934(1);

        // ✅ Advancement progress
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Resolves the player's respawn target and teleports there; the target falls back
     * to world spawn when no valid respawn point exists
     */
    private static void teleportToHomecomingPoint(class_3222 player) {
        // The respawn target is resolved with the same call for both cases. comp_2825 only selects
        // which message is shown, and true is reported as the world-spawn fallback.
        class_5454 target = player.method_60590(true, class_5454.field_52245);
        performHomecomingTeleport(player, target.comp_2820(), target.comp_2821(), target.comp_2823());
        if (target.comp_2825()) {
            player.method_7353(class_2561.method_43470("Totem of Homecoming saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("No respawn point found, sent to world spawn")
                            .method_27692(class_124.field_1065)), true);
            MoreTotem.LOGGER.info("Player {} used Totem of Homecoming but had no valid respawn point; sent to world spawn",
                    player.method_5477().getString());
        } else {
            player.method_7353(class_2561.method_43470("Totem of Homecoming saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("Teleported to your last respawn point!")
                            .method_27692(class_124.field_1065)), true);
            MoreTotem.LOGGER.info("Player {} used Totem of Homecoming and teleported to their last respawn point",
                    player.method_5477().getString());
        }
    }

    /**
     * ✅ Teleport + effects used by the Homecoming path
     */
    private static void performHomecomingTeleport(class_3222 player, class_3218 destWorld, class_243 pos, float yaw) {
        // Within the same world the player is moved through the network handler. For a different
        // world method_5731 is used with a new class_5454, because a plain position update cannot
        // change dimensions.
        if (destWorld == player.method_37908()) {
            player.field_13987.method_14363(pos.field_1352, pos.field_1351, pos.field_1350, yaw, player.method_36455());
        } else {
            player.method_5731(new class_5454(destWorld, pos, class_243.field_1353, yaw, player.method_36455(),
                    class_5454.field_52245));
        }
        // These values are cleared after either kind of move, so motion from before the teleport
        // does not carry over to the destination.
        player.field_6017 = 0.0F;
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;

        // ✅ Portal-like burst at the destination so the teleport visually reads as a warp
        destWorld.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 40, 0.4,
                0.4, 0.4, 0.05);
        destWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14879,
                class_3419.field_15248, 1.0F, 1.0F);
    }

    /**
     * ✅ Totem of the Void - on a void death the player is rescued back to their last
     * recorded ground position in the same dimension (falling back to world spawn if
     * none/different); any other death acts like a normal totem
     */
    private static boolean handleVoidTotem(class_1657 player, class_1799 totemStack, class_1268 hand,
            class_1282 damageSource) {
        activateBaseTotemEffects(player);
        player.method_6092(new class_1293(class_1294.field_5918, 600, 0));

        // Only the void damage type triggers the rescue. Every other cause falls through to the
        // plain branch, which still cancels the death.
        boolean isVoidDeath = damageSource.method_49708(class_8111.field_42347);

        if (isVoidDeath && player instanceof class_3222 serverPlayer
                && player.method_37908() instanceof class_3218 world) {
            GroundPosition ground = lastGroundPositions.get(player.method_5667());
            // A recorded position from another dimension is ignored and the player goes to this
            // world's spawn, so a stale point cannot send them across dimensions.
            if (ground != null && ground.dimension.equals(world.method_27983())) {
                class_243 pos = ground.pos;
                // Small +0.1 lift above the recorded ground position
                serverPlayer.field_13987.method_14363(pos.field_1352, pos.field_1351 + 0.1, pos.field_1350,
                        player.method_36454(), player.method_36455());
                serverPlayer.field_6017 = 0.0F;
                serverPlayer.method_18799(class_243.field_1353);
                serverPlayer.field_6037 = true;
                world.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 40,
                        0.4, 0.4, 0.4, 0.05);
                world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14879,
                        class_3419.field_15248, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("Totem of the Void saved you! ")
                        .method_27695(class_124.field_1054, class_124.field_1067)
                        .method_10852(class_2561.method_43470("Teleported back to solid ground!")
                                .method_27692(class_124.field_1065)), true);
                MoreTotem.LOGGER.info("Player {} used Totem of the Void, teleported back to last ground position",
                        player.method_5477().getString());
            } else {
                class_2338 spawnPos = world.method_43126();
                // Adding 0.5 to x and z places the player in the middle of the spawn block rather
                // than on its corner.
                serverPlayer.field_13987.method_14363(spawnPos.method_10263() + 0.5, spawnPos.method_10264(),
                        spawnPos.method_10260() + 0.5, player.method_36454(), player.method_36455());
                serverPlayer.field_6017 = 0.0F;
                serverPlayer.method_18799(class_243.field_1353);
                serverPlayer.field_6037 = true;
                player.method_7353(class_2561.method_43470("Totem of the Void saved you! ")
                        .method_27695(class_124.field_1054, class_124.field_1067)
                        .method_10852(class_2561.method_43470("No ground recorded, sent to world spawn")
                                .method_27692(class_124.field_1065)), true);
                MoreTotem.LOGGER.info("Player {} used Totem of the Void but no ground position was recorded; sent to world spawn",
                        player.method_5477().getString());
            }
        } else {
            // ✅ Non-void deaths with this totem behave like a normal totem
            player.method_7353(class_2561.method_43470("Totem of the Void saved you!")
                    .method_27695(class_124.field_1054, class_124.field_1067), true);
            MoreTotem.LOGGER.info("Player {} used Totem of the Void (non-Void death, acted as a normal totem)",
                    player.method_5477().getString());
        }

        // ✅ Consume the totem (works in every branch above)
        totemStack.method_7934(1);

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, totemStack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(totemStack.method_7909()));
        }

        return false; // Cancel death
    }

    /**
     * ✅ Explosion at the player's position while the player is temporarily invulnerable,
     * then restores the player's health, velocity and invulnerability state
     */
    private static void triggerSafeExplosion(class_1657 player) {
        class_1937 world = player.method_37908();
        // On the client side nothing happens, and the player's state is left unchanged.
        if (world.field_9236) return;

        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();

        // Сохранить здоровье, скорость и неуязвимость
        boolean wasInvulnerable = player.method_5655();
        float healthBefore = player.method_6032();
        class_243 velocityBefore = player.method_18798();

        // ✅ Прежде чем заложить убойную взрывную волну, сделать игрока временно
        // неуязвимым
        player.method_5684(true);

        // ✅ Explosion
        world.method_8537(player, x, y, z, 4.0F, false, class_1937.class_7867.field_40891);

        // ✅ Восстановить здоровье и скорость
        player.method_6033(healthBefore);
        player.method_18799(velocityBefore);
        player.field_6037 = true;

        // ✅ Восстановить состояние неуязвимости
        player.method_5684(wasInvulnerable);
    }

    /**
     * ✅ Strikes lightning on every living mob within THUNDER_SEARCH_RADIUS, or a few
     * random bolts around the player if there are none
     */
    private static void triggerSafeThunder(class_1657 player) {
        class_1937 world = player.method_37908();
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        // ✅ Grant short lightning-immunity window so the totem's own bolts cannot hurt the user
        thunderImmuneTicks.put(player.method_5667(), THUNDER_IMMUNITY_DURATION_TICKS);

        // Find nearby mobs
        List<class_1308> nearbyMobs = serverWorld.method_8390(
                class_1308.class,
                player.method_5829().method_1014(THUNDER_SEARCH_RADIUS),
                class_1309::method_5805);

        // Every living mob in the box, which is the bounding box grown by 10 blocks, gets its own
        // bolt. There is no cap on the count.
        if (!nearbyMobs.isEmpty()) {
            // Lightning directly on each nearby mob
            for (class_1308 mob : nearbyMobs) {
                spawnLightningAt(serverWorld, mob.method_23317(), mob.method_23318(), mob.method_23321());
            }
            MoreTotem.LOGGER.info("Totem of Thunder struck {} nearby mob(s)", nearbyMobs.size());
        } else {
            // ✅ No mobs nearby: rain a few lightnings at random spots close to the player
            class_5819 random = player.method_59922();
            for (int i = 0; i < THUNDER_RANDOM_BOLTS; i++) {
                // The angle is uniform over a full circle and the distance is uniform in [3, 10).
                // For example, random values 0.25 and 0.5 give angle π/2 and distance 6.5, so the
                // bolt lands 6.5 blocks along +z.
                double angle = random.method_43058() * Math.PI * 2.0;
                double distance = THUNDER_RANDOM_MIN_DISTANCE
                        + random.method_43058() * (THUNDER_RANDOM_MAX_DISTANCE - THUNDER_RANDOM_MIN_DISTANCE);
                double x = player.method_23317() + Math.cos(angle) * distance;
                double z = player.method_23321() + Math.sin(angle) * distance;
                // The bolt lands at the heightmap top of that column
                int y = serverWorld.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(x),
                        (int) Math.floor(z));
                spawnLightningAt(serverWorld, x, y, z);
            }
            MoreTotem.LOGGER.info("Totem of Thunder found no nearby mobs, striking {} random bolt(s)",
                    THUNDER_RANDOM_BOLTS);
        }
    }

    /**
     * ✅ Spawns a lightning bolt at the given position
     */
    private static void spawnLightningAt(class_3218 world, double x, double y, double z) {
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        // If the bolt cannot be created, the strike is skipped silently and the other bolts are
        // unaffected.
        if (bolt == null) {
            return;
        }
        bolt.method_24203(x, y, z);
        world.method_8649(bolt);
    }

    /**
     * ✅ Pushes every living entity within SHOCKWAVE_RADIUS away from the player,
     * with a force that scales down with distance, then adds hit particles at each pushed entity
     */
    private static void triggerShockwave(class_1657 player) {
        class_1937 world = player.method_37908();
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        class_243 center = player.method_19538();
        spawnShockwaveRingParticles(serverWorld, center);

        // ✅ Impact sounds
        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152, class_3419.field_15248, 1.0F, 1.5F);
        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14606, class_3419.field_15248, 0.8F, 0.8F);

        class_238 searchBox = new class_238(center, center).method_1014(SHOCKWAVE_RADIUS);
        List<class_1297> nearbyEntities = world.method_8335(player, searchBox);

        int affectedCount = 0;
        for (class_1297 entity : nearbyEntities) {
            if (!(entity instanceof class_1309 livingEntity)) {
                continue;
            }
            // The search box is a 10-block cube. This check limits the push to a 5-block sphere.
            double distance = entity.method_19538().method_1022(center);
            if (distance > SHOCKWAVE_RADIUS) {
                continue;
            }

            // ✅ Strength falls from full at the center to zero at the radius edge
            double distanceFactor = 1.0 - (distance / SHOCKWAVE_RADIUS);
            applyRadialKnockback(livingEntity, center, SHOCKWAVE_KNOCKBACK_STRENGTH * distanceFactor);
            spawnHitParticles(serverWorld, livingEntity.method_19538());
            affectedCount++;
        }

        spawnGroundImpactParticles(serverWorld, center);

        MoreTotem.LOGGER.info("Totem of Shockwave pushed {} nearby entities", affectedCount);
    }

    /**
     * ✅ Pushes an entity directly away from the reference center
     */
    private static void applyRadialKnockback(class_1309 target, class_243 center, double strength) {
        class_243 direction = target.method_19538().method_1020(center);
        // A squared length under 1.0E-4 means the entity is within 0.01 blocks of the centre. A
        // random horizontal direction is used there so the vector that gets normalised is not near
        // zero.
        if (direction.method_1027() < 1.0E-4) {
            // Entity is essentially right on top of the center; pick a random horizontal direction
            direction = new class_243(target.method_59922().method_43058() - 0.5, 0.0,
                    target.method_59922().method_43058() - 0.5);
        }
        direction = direction.method_1029();

        // Add an upward component so the push feels like an explosion, not a flat shove
        class_243 knockbackVelocity = direction.method_18805(strength, 0.8, strength).method_1031(0.0, 0.5, 0.0);
        // The push is added to the existing velocity rather than replacing it.
        target.method_18799(target.method_18798().method_1019(knockbackVelocity));
        target.field_6037 = true;
    }

    /**
     * ✅ Renders a horizontal ring of particles around the player at
     * SHOCKWAVE_RADIUS (the blast boundary), plus a single central burst
     */
    private static void spawnShockwaveRingParticles(class_3218 world, class_243 center) {
        int particleCount = 50;
        for (int i = 0; i < particleCount; i++) {
            // 50 evenly spaced points make up the ring, 7.2° apart, on the circle of radius
            // SHOCKWAVE_RADIUS at the player's feet height.
            double angle = 2.0 * Math.PI * i / particleCount;
            double x = center.field_1352 + SHOCKWAVE_RADIUS * Math.cos(angle);
            double z = center.field_1350 + SHOCKWAVE_RADIUS * Math.sin(angle);
            double y = center.field_1351;
            world.method_14199(class_2398.field_11227, x, y, z, 1, 0.0, 0.1, 0.0, 0.0);
            world.method_14199(class_2398.field_11236, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // ✅ Central burst at the player's position
        world.method_14199(class_2398.field_11221, center.field_1352, center.field_1351, center.field_1350, 1, 0.0,
                0.0, 0.0, 0.0);
    }

    /**
     * ✅ Kicks up a brief cloud of particles at the player's feet (ground impact)
     */
    private static void spawnGroundImpactParticles(class_3218 world, class_243 center) {
        world.method_14199(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350, 30,
                SHOCKWAVE_RADIUS * 0.3, 0.1, SHOCKWAVE_RADIUS * 0.3, 0.1);
        world.method_14199(class_2398.field_11203, center.field_1352, center.field_1351, center.field_1350, 20,
                SHOCKWAVE_RADIUS * 0.2, 0.1, SHOCKWAVE_RADIUS * 0.2, 0.05);
    }

    /**
     * ✅ Adds a small burst of particles around a pushed entity to emphasize the hit
     */
    private static void spawnHitParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_11205, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 5, 0.3, 0.5,
                0.3, 0.1);
    }

    /**
     * ✅ Общие эффекты активации тотема
     */
    private static void activateBaseTotemEffects(class_1657 player) {
        // Восстановить здоровье и снять все эффекты
        player.method_6033(1.0F);
        // All status effects are cleared before Regeneration and Absorption are applied, so after
        // a save the player has only these two plus whatever the caller adds afterwards.
        player.method_6012();

        // Обязательно: Регенерация II
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));

        // Обязательно: Поглощение II на 5 секунд
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));

        // Анимация активации (как ванильный тотем)
        player.method_37908().method_8421(player, (byte) 35);
        player.method_37908().method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14931,
                class_3419.field_15248,
                1.0F,
                1.0F);
    }
}

// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, hands, damage and death.
// Damage runs Fabric's ALLOW_DAMAGE; a fatal hit runs ALLOW_DEATH, then the vanilla totem of undying, then death.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    /**
     * Every living entity caps at 20 here; the game takes the cap from each entity's max-health
     * attribute.
     */
    private static final float MAX_HEALTH = 20.0F;

    private float health = MAX_HEALTH;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(MAX_HEALTH, health));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1293 getStatusEffect(class_6880<class_1291> type) {
        return effects.get(type);
    }

    /** A new effect replaces one of the same type when it is stronger, or as strong and longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        // A weaker but longer effect is simply dropped here; the game keeps it hidden under the
        // stronger one and resumes it when that ends.
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /** LivingEntity.damage, with Fabric's hooks where Fabric puts them. */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655() || !method_5805()) {
            return false;
        }
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // The whole amount comes off health: unlike the game, no armor, resistance, absorption or
        // hurt cooldown applies.
        method_6033(health - amount);
        if (health <= 0.0F) {
            if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                return true;
            }
            if (!tryUseVanillaTotem()) {
                die(source);
            }
        }
        return true;
    }

    /** The game's totem of undying, main hand first: consumed, health 1, its effects and entity status 35. */
    private boolean tryUseVanillaTotem() {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = method_5998(hand);
            // Unlike the game, damage that bypasses invulnerability still lets a totem work, and a
            // player's use adds no statistic or advancement trigger.
            if (stack.method_31574(class_1802.field_8288)) {
                stack.method_7934(1);
                method_6033(1.0F);
                method_6012();
                method_6092(new class_1293(class_1294.field_5924, 900, 1));
                method_6092(new class_1293(class_1294.field_5898, 100, 1));
                method_6092(new class_1293(class_1294.field_5918, 800, 0));
                world.method_8421(this, (byte) 35);
                return true;
            }
        }
        return false;
    }

    private void die(class_1282 source) {
        world.log.add("death " + method_5477().getString());
        method_16078();
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Non-players are removed at once; the game removes them after a 20-tick death animation.
        if (!(this instanceof class_1657)) {
            method_31472();
        }
    }

    /** LivingEntity.dropInventory: only players carry an inventory to drop. */
    protected void method_16078() {
    }

    @Override
    public void tick() {
        super.tick();
        List<class_6880<class_1291>> ended = new ArrayList<>();
        effects.forEach((type, effect) -> {
            if (!effect.tick()) {
                ended.add(type);
            }
        });
        ended.forEach(effects::remove);
    }
}

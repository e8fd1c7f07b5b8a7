// Stand-in for Minecraft's LightningEntity (class_1538): strikes once on its first tick, then is gone.
// Living entities within 3 blocks take lightning damage 5 with the bolt as source.
package net.minecraft;

import java.util.ArrayList;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<class_1538> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void tick() {
        world.log.add("lightning at " + method_19538());
        class_1282 source = new class_1282(class_8111.field_42336, this);
        for (class_1297 entity : new ArrayList<>(world.getEntities())) {
            if (entity instanceof class_1309 living && living.method_19538().method_1022(method_19538()) <= 3.0) {
                // No fire is set, unlike the game's strike.
                living.method_5643(source, 5.0F);
            }
        }
        method_31472();
    }
}

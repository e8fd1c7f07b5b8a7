// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (the selected one is the main hand) and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    /**
     * There are no armor slots, unlike the game's inventory, which has four.
     */
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> offHand = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    public int selectedSlot;

    /** Copies every slot of another inventory into this one. */
    public void method_7377(class_1661 other) {
        for (int i = 0; i < main.size(); i++) {
            main.set(i, other.main.get(i).method_7972());
        }
        offHand.set(0, other.offHand.get(0).method_7972());
        selectedSlot = other.selectedSlot;
    }

    /** Takes every stack out, in slot order. */
    public List<class_1799> removeAll() {
        List<class_1799> taken = new ArrayList<>();
        for (List<class_1799> slots : List.of(main, offHand)) {
            for (int i = 0; i < slots.size(); i++) {
                if (!slots.get(i).method_7960()) {
                    taken.add(slots.get(i));
                }
                slots.set(i, class_1799.field_8037);
            }
        }
        return taken;
    }
}

// Stand-in for Minecraft's UsedTotemCriterion (class_2148): the advancement trigger for a used totem.
package net.minecraft;

public class class_2148 {
    public void method_9165(class_3222 player, class_1799 stack) {
        player.advancementTriggers.add("used_totem " + stack.method_7909());
    }
}

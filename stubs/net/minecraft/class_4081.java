// Stand-in for Minecraft's StatusEffectCategory (class_4081): beneficial or harmful (field_18272).
package net.minecraft;

public enum class_4081 {
    BENEFICIAL, field_18272
}

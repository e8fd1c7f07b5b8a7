// Stand-in for Minecraft's TooltipType (class_1836): basic or advanced tooltips.
package net.minecraft;

public enum class_1836 {
    /**
     * There is no advanced type, unlike the game.
     */
    BASIC
}

// Stand-in for Minecraft's Stat (class_3445): one statistic, a stat type and its value.
package net.minecraft;

public record class_3445<T>(String type, T value) {
    @Override
    public String toString() {
        return type + ":" + value;
    }
}

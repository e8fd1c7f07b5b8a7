// Stand-in for Minecraft's SoundEvent (class_3414): a sound, known by its id.
package net.minecraft;

public record class_3414(String id) {
    @Override
    public String toString() {
        return id;
    }
}

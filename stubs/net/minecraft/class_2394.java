// Stand-in for Minecraft's ParticleEffect (class_2394): a particle kind, known by its name.
package net.minecraft;

public record class_2394(String name) {
    @Override
    public String toString() {
        return name;
    }
}

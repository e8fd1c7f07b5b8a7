// Stand-in for Minecraft's Explosion (class_1927): where it went off, how strong, and what it hit.
package net.minecraft;

import java.util.List;

public record class_1927(class_243 center, float power, List<class_1297> affected) {
}

// Stand-in for Minecraft's Text (class_2561): literal or translatable chat text.
package net.minecraft;

public interface class_2561 {

    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    /** The text as a reader sees it: translations resolved, siblings appended. */
    String getString();
}

// Stand-in for Minecraft's Block (class_2248): a block kind, known by its id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    private static final Map<String, class_2248> BY_ID = new HashMap<>();
    private final String id;
    private final class_2680 defaultState;

    public class_2248(String id) {
        this.id = id;
        // One state per block here, where game blocks may have many.
        this.defaultState = new class_2680(this);
        BY_ID.put(id, this);
    }

    public static class_2248 byId(String id) {
        return BY_ID.get(id);
    }

    public String getId() {
        return id;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}

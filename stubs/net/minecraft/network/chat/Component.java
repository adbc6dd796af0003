// Stand-in of the game's Component (Minecraft 1.20.1), for running the mod outside the game:
// translatable text resolved from the loaded assets/<namespace>/lang/en_us.json files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    /** Every translation the loader read; a key that is missing shows itself, as in the game. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0]); }
    public static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }

    public String getString() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    @Override
    public String toString() { return getString(); }
}

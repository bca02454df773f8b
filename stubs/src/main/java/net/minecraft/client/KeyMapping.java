// Stand-in of Minecraft's key mapping, not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public final int key;
    public final Category category;
    private int clicks;

    /**
     * Name and type are dropped here; the game keeps the name as the mapping's identifier.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
        this.category = category;
    }

    /** Queues one press, as the game does when the key goes down. */
    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}

// Stand-in of the Minecraft client, not the game: the host sets its world and runs its ticks.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public ClientPacketListener connection;
    public Screen screen;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Null closes the open screen, back to the game. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Fixed 640 by 360 here, where the game uses the scaled window; outside a world the game
        // also shows the title screen for null.
        if (screen != null) screen.init(this, 640, 360);
    }

    /** Null outside a world. */
    public ClientPacketListener getConnection() {
        return connection;
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }
}

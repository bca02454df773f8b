// Stand-in of Minecraft's connection to a world, not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.waypoints.ClientWaypointManager;

public class ClientPacketListener {
    private final ClientWaypointManager waypointManager = new ClientWaypointManager();

    public ClientWaypointManager getWaypointManager() {
        return waypointManager;
    }
}

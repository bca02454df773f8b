// Stand-in of Minecraft's locator bar waypoints, not the game: what it tracks, keyed by id.
package net.minecraft.client.waypoints;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.waypoints.TrackedWaypoint;

public class ClientWaypointManager {
    public final Map<UUID, TrackedWaypoint> tracked = new LinkedHashMap<>();

    public void trackWaypoint(TrackedWaypoint waypoint) {
        tracked.put(waypoint.id(), waypoint);
    }

    public void untrackWaypoint(TrackedWaypoint waypoint) {
        tracked.remove(waypoint.id());
    }
}

// Stand-in of Minecraft's tracked waypoint, not the game.
package net.minecraft.world.waypoints;

import java.util.UUID;
import net.minecraft.core.Vec3i;

public record TrackedWaypoint(UUID id, Waypoint.Icon icon, Vec3i position) {
    public static TrackedWaypoint setPosition(UUID id, Waypoint.Icon icon, Vec3i position) {
        return new TrackedWaypoint(id, icon, position);
    }

    /** Only an id, to untrack by. */
    public static TrackedWaypoint empty(UUID id) {
        return new TrackedWaypoint(id, null, null);
    }
}

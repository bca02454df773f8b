package com.talvalia.waypoints.client;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Vec3i;
import net.minecraft.world.waypoints.TrackedWaypoint;

public final class WaypointBeaconSync {
    private WaypointBeaconSync() {}

    /**
     * Beacons live on the locator bar of the current world only, so a hidden waypoint or one of
     * another dimension gets none.
     */
    public static void place(Waypoint waypoint) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null || !waypoint.visible || !waypoint.dimension.equals(currentDimension())) return;
        net.minecraft.world.waypoints.Waypoint.Icon icon = new net.minecraft.world.waypoints.Waypoint.Icon();
        icon.color = Optional.of(waypoint.color & 0xFFFFFF);
        Vec3i position = new Vec3i(waypoint.x, waypoint.y, waypoint.z);
        connection.getWaypointManager().trackWaypoint(TrackedWaypoint.setPosition(
                id(waypoint.dimension, waypoint.x, waypoint.y, waypoint.z), icon, position));
    }

    public static void remove(Waypoint waypoint) {
        remove(waypoint.dimension, waypoint.x, waypoint.y, waypoint.z);
    }

    public static void remove(String dimension, int x, int y, int z) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null) return;
        connection.getWaypointManager().untrackWaypoint(TrackedWaypoint.empty(id(dimension, x, y, z)));
    }

    /** After a join or a change of dimension, the bar holds exactly this dimension's visible waypoints. */
    public static void syncCurrentDimension() {
        for (Waypoint waypoint : WaypointStore.WAYPOINTS) {
            remove(waypoint);
            place(waypoint);
        }
    }

    /** The id comes from the place alone, so a beacon can be removed where a waypoint was. */
    private static UUID id(String dimension, int x, int y, int z) {
        String place = dimension + "|" + x + "|" + y + "|" + z;
        return UUID.nameUUIDFromBytes(place.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Outside a world this falls back to the overworld id, so a new waypoint always has a
     * dimension.
     */
    public static String currentDimension() {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return "minecraft:overworld";
        return client.player.level().dimension().toString();
    }
}

package com.talvalia.waypoints.client;

import net.minecraft.client.Minecraft;

public final class WaypointBeaconSync {
    private WaypointBeaconSync() {}

    public static void place(Waypoint waypoint) {}

    public static void remove(Waypoint waypoint) {}

    public static void remove(String dimension, int x, int y, int z) {}

    public static void syncCurrentDimension() {}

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

/*
 * Holds one waypoint as public, mutable fields that Gson saves and loads by field name, so
 * renaming a field changes the JSON keys; coords() gives "10, 70, -5" for x 10, y 70, z -5.
 */
package com.talvalia.waypoints.client;

public class Waypoint {
    public String name;
    public String dimension;
    public int x;
    public int y;
    public int z;
    /** ARGB; beams and beacons use only the RGB part. */
    public int color;
    public boolean visible;

    public Waypoint(String name, String dimension, int x, int y, int z, int color, boolean visible) {
        this.name = name;
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.visible = visible;
    }

    public String coords() {
        return x + ", " + y + ", " + z;
    }
}

/*
 * Keeps every waypoint in one static list and copies it to and from jackswaypoints.json in
 * Fabric's config folder, as a JSON array of Waypoint objects. load() replaces the list with the
 * file's contents, and save() rewrites the whole file, so a change to the list is lost unless
 * save() follows it. Read and write failures are only printed to standard error.
 */
package com.talvalia.waypoints.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class WaypointStore {
    /** The live list, in the order added; the screens change it in place and then save. */
    public static final List<Waypoint> WAYPOINTS = new ArrayList<>();
    /**
     * Pretty printing puts one field on each line, the form the tests search for, such as "z": -5.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private WaypointStore() {}

    public static void load() {
        // Cleared first, so a missing, empty or malformed file leaves no waypoints from before.
        WAYPOINTS.clear();
        Path file = file();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            Waypoint[] saved = GSON.fromJson(reader, Waypoint[].class);
            // An empty file reads as null: no waypoints.
            if (saved != null) WAYPOINTS.addAll(Arrays.asList(saved));
        } catch (IOException | JsonParseException e) {
            System.err.println("Could not read " + file + ": " + e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(WAYPOINTS));
        } catch (IOException e) {
            System.err.println("Could not save " + file + ": " + e.getMessage());
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("jackswaypoints.json");
    }
}

/*
 * Tests the mod end to end through the command host Main: each test points the config folder at a
 * fresh temporary directory, builds a host that starts the mod, then sends text commands and
 * checks the printed screen, locator beacons, particle counts and saved JSON.
 * WaypointStore.WAYPOINTS is static and shared by the mod and the tests, so tests seed or change
 * it directly and the mod sees it on the next tick or screen.
 */
package com.talvalia.waypoints.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod through the stand-in host, as a player would. */
class WaypointsTest {
    /**
     * The text ResourceKey's toString gives for the overworld, which is the form a waypoint's
     * dimension is saved in.
     */
    static final String OVERWORLD = "ResourceKey[minecraft:dimension / minecraft:overworld]";

    @TempDir
    Path config;
    Main host;

    @BeforeEach
    void start() throws Exception {
        // Set before new Main, because the host's constructor starts the mod, which loads from
        // this folder; the empty folder leaves the static list empty for each test.
        System.setProperty("fabric.configDir", config.toString());
        host = new Main();
    }

    /** Runs the lines on the host; returns what the last one printed. */
    String run(String... lines) {
        String out = "";
        // Every line runs in order, but only the last one's output is kept.
        for (String line : lines) out = host.run(line);
        return out;
    }

    String saved() throws Exception {
        return Files.readString(config.resolve("jackswaypoints.json"));
    }

    /** W0 to W6 at y 64 in the overworld, two pages; W0 hidden. */
    static void seven() {
        // Colour -1 has every ARGB bit set and prints as #FFFFFF; visible is x > 0, so only W0 is
        // hidden.
        for (int x = 0; x < 7; x++) WaypointStore.WAYPOINTS.add(new Waypoint("W" + x, OVERWORLD, x, 64, 0, -1, x > 0));
    }

    @Test
    void startLoadsTheFileAndRegistersBothKeysUnderOneCategory() throws Exception {
        seven();
        WaypointStore.save();
        // A new host reruns the mod start, which must load the file just saved; W0 shows as ◇
        // because it is hidden.
        host = new Main();
        assertTrue(run("join minecraft:overworld 0 64 0", "key N", "tick").contains("2 button ◇ W0  [0, 64, 0]"));
        // The constructor cleared the mapping list, so entries 0 and 1 are this start's two keys.
        assertEquals(KeyMappingHelper.MAPPINGS.get(0).category, KeyMappingHelper.MAPPINGS.get(1).category);
        Files.writeString(config.resolve("jackswaypoints.json"), "{oops");
        host = new Main();
        assertTrue(WaypointStore.WAYPOINTS.isEmpty());
    }

    @Test
    void addAtPlayerSavesTracksAndOpensTheList() throws Exception {
        // The block position floors each coordinate: 10.5 becomes 10 and -4.5 becomes -5.
        String out = run("join minecraft:overworld 10.5 70 -4.5", "key B", "tick");
        assertTrue(out.contains("New Waypoint\n  0 box Waypoint\n  1 box 10\n  2 box 70\n  3 box -5\n  4 box 55FFFF"));
        assertTrue(run("click Save").contains("2 button ◆ Waypoint  [10, 70, -5]") && saved().contains("\"z\": -5"));
        // Done closes the list; the saved waypoint is already tracked, in the default cyan.
        assertEquals("beacon 10, 70, -5 #55FFFF\nno screen open\n", run("click Done", "locator"));
    }

    @Test
    void listPagesSixRowsAndDoneCloses() {
        assertTrue(run("join minecraft:overworld 0 64 0", "key N", "tick").contains("No waypoints yet"));
        seven();
        String first = run("click Done", "key N", "tick");
        // Page one holds six rows, W0 to W5; Prev there leaves the screen unchanged.
        assertTrue(first.contains("◆ W5") && !first.contains("W6") && first.endsWith(run("click Prev")));
        String second = run("click Next");
        // On the last page W6's label, Edit and Del are widgets 2 to 4, followed by Prev.
        assertTrue(second.contains("2 button ◆ W6  [6, 64, 0]\n  3 button Edit\n  4 button Del\n  5 button Prev"));
        assertEquals(second, run("click Next"));
        assertEquals("no screen open\n", run("click Done"));
    }

    @Test
    void listOpensNewAtPlayerAndManualInThePlayersDimension() {
        run("join minecraft:the_nether 8 40 8", "key N", "tick");
        // New at current position fills the boxes from the player's block, 8, 40, 8.
        assertTrue(run("click New at current position").contains("1 box 8\n  2 box 40\n  3 box 8"));
        run("click Cancel", "click Manual new waypoint", "click Save");
        Waypoint w = WaypointStore.WAYPOINTS.get(0);
        // substring(34) skips "ResourceKey[minecraft:dimension / ", which is 34 characters,
        // leaving the location and the closing bracket.
        assertEquals("minecraft:the_nether] 0, 64, 0", w.dimension.substring(34) + " " + w.coords());
    }

    @Test
    void editChangesInPlaceMovesTheBeaconAndCancelKeepsThePage() throws Exception {
        seven();
        String second = run("join minecraft:overworld 0 64 0", "key N", "tick", "click Next");
        assertTrue(run("click Edit").contains("Edit Waypoint\n  0 box W6\n  1 box 6"));
        // Cancel returns to the page the edit came from, here page two.
        assertTrue(second.endsWith(run("click Cancel")));
        // W6 moves to x 20; hidden W0 is saved unchanged, and shows again.
        String beacons = run("click Edit", "type 1 20", "click Save", "click Edit", "click Save", "locator");
        assertTrue(beacons.contains("beacon 20, 64, 0") && !beacons.contains("beacon 6,") && beacons.contains("beacon 0,"));
        assertTrue(WaypointStore.WAYPOINTS.get(0).visible && saved().contains("\"x\": 20"));
        assertEquals("no screen open\n", run("click Done"));
    }

    @Test
    void editRulesForColourCoordinatesAndName() {
        run("join minecraft:overworld 3 64 0", "key B", "tick");
        assertTrue(run("click Red").contains("FF5555") && run("click Green").contains("55FF55") && run("click Cyan").contains("55FFFF"));
        for (String colour : List.of("#ff5555", "80FF0000", "F55", "GGGGGG")) {
            // Each pass opens a new waypoint at the player, empties the name, puts "x" in box 1
            // and tries one colour text.
            run("key B", "tick", "type 0", "type 1 x", "type 4 " + colour, "click Save");
        }
        // "#ff5555" gains full alpha whatever the case or hash, "80FF0000" keeps its own alpha,
        // and the three-digit and non-hex texts both end as the default cyan 0xFF55FFFF.
        assertEquals(List.of(0xFFFF5555, 0x80FF0000, 0xFF55FFFF, 0xFF55FFFF), WaypointStore.WAYPOINTS.stream().map(w -> w.color).toList());
        // The empty name is saved as Waypoint, and the unreadable x falls back to the player's 3.
        assertTrue(run("tick").contains("◆ Waypoint  [3, 64, 0]"));
    }

    @Test
    void labelTogglesVisibilityAndTheBeacon() throws Exception {
        run("join minecraft:overworld 0 64 0", "key B", "tick", "click Save");
        // Pressing a row's label, widget 2, hides it: ◇ on screen and false in the file.
        assertTrue(run("click 2").contains("2 button ◇ Waypoint") && saved().contains("\"visible\": false"));
        assertEquals("no screen open\n", run("click Done", "locator"));
        assertTrue(run("key N", "tick", "click 2", "locator").startsWith("beacon 0, 64, 0"));
    }

    @Test
    void deleteRemovesTheRowAndStepsBackFromAnEmptiedPage() throws Exception {
        seven();
        // Deleting W6, alone on page two, empties that page, so the list steps back to page one,
        // whose first row is the hidden W0.
        String out = run("join minecraft:overworld 0 64 0", "key N", "tick", "click Next", "click Del");
        assertTrue(out.contains("2 button ◇ W0") && !saved().contains("W6") && !run("locator").contains("beacon 6,"));
    }

    @Test
    void beamsOfVisibleNearbyWaypointsOfThisDimension() {
        seven();
        WaypointStore.WAYPOINTS.set(2, new Waypoint("Top", OVERWORLD, 2, 300, 0, 0xFFFF5555, true));
        WaypointStore.WAYPOINTS.get(3).x = 800;
        WaypointStore.WAYPOINTS.get(4).dimension = "elsewhere";
        // W3 is too far off and W4 in another dimension, so beams come from W1, Top, W5 and W6:
        // three white columns of 81 and Top's 10 make 253. The ring tick adds 8 for each of four
        // beams, 32 in all, giving 285 with red 18 and white 267. The ticks are compared as a set,
        // so either may be the one with rings.
        run("join minecraft:overworld 0 64 0");
        // 81 dust a column, 10 under the world's top; every other tick a ring of 8 each.
        assertEquals(Set.of("particles: 253 {FF5555=10, FFFFFF=243}\nno screen open\n",
                "particles: 285 {FF5555=18, FFFFFF=267}\nno screen open\n"), Set.of(run("tick"), run("tick")));
    }

    @Test
    void joinAndDimensionChangeTrackThisDimensionsVisibleWaypoints() {
        seven();
        WaypointStore.WAYPOINTS.subList(3, 7).clear();
        WaypointStore.WAYPOINTS.get(2).dimension = "ResourceKey[minecraft:dimension / minecraft:the_nether]";
        assertEquals("beacon 1, 64, 0 #FFFFFF\nno screen open\n", run("join minecraft:overworld 0 64 0", "tick", "locator"));
        // The connection and its manager survive the dimension change, so W1's absence shows it
        // was untracked.
        assertEquals("beacon 2, 64, 0 #FFFFFF\nno screen open\n", run("join minecraft:the_nether 0 64 0", "tick", "locator"));
    }
}

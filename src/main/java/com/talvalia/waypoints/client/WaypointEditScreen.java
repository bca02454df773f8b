/*
 * One form creates or changes a waypoint's name, coordinates and hex colour, with preset colour
 * buttons. Defaults come from the edited waypoint or the given coordinates, and also serve as
 * fallbacks for unparseable coordinates. Saving updates the store, moves the locator-bar beacon,
 * persists and opens a fresh list.
 */
package com.talvalia.waypoints.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class WaypointEditScreen extends Screen {
    private final Screen parent;
    /**
     * Null means the screen creates a new waypoint; otherwise saving mutates this object in place.
     */
    private final Waypoint editing;

    private EditBox nameBox;
    private EditBox xBox;
    private EditBox yBox;
    private EditBox zBox;
    private EditBox colorBox;
    /**
     * Set once at construction, so a new waypoint takes the dimension captured when the screen
     * opened, not the one current at save time.
     */
    private String dimension;

    private final Defaults editingDefaults;

    /**
     * x, y and z are used only when editing is null; an edited waypoint's own coordinates and
     * colour become the defaults.
     */
    public WaypointEditScreen(Screen parent, Waypoint editing, String dimension, int x, int y, int z) {
        super(Component.literal(editing == null ? "New Waypoint" : "Edit Waypoint"));
        this.parent = parent;
        this.editing = editing;
        this.dimension = dimension;
        if (editing == null) {
            this.editingDefaults = new Defaults("Waypoint", x, y, z, "55FFFF");
        } else {
            // The colour's alpha byte is dropped and the rest is shown as six upper-case hex
            // digits, e.g. 0xFF55FFFF becomes 55FFFF.
            this.editingDefaults = new Defaults(
                    editing.name,
                    editing.x,
                    editing.y,
                    editing.z,
                    String.format("%06X", editing.color & 0xFFFFFF)
            );
        }
    }

    private record Defaults(String name, int x, int y, int z, String color) {}

    public static WaypointEditScreen createAtPlayer(Screen parent) {
        Minecraft client = Minecraft.getInstance();
        String dim = "minecraft:overworld";
        int x = 0;
        int y = 64;
        int z = 0;
        if (client.player != null) {
            BlockPos pos = client.player.blockPosition();
            x = pos.getX();
            y = pos.getY();
            z = pos.getZ();
            dim = WaypointBeaconSync.currentDimension();
        }
        return new WaypointEditScreen(parent, null, dim, x, y, z);
    }

    public static WaypointEditScreen edit(Screen parent, Waypoint waypoint) {
        return new WaypointEditScreen(parent, waypoint, waypoint.dimension, waypoint.x, waypoint.y, waypoint.z);
    }

    @Override
    protected void init() {
        int center = this.width / 2;
        int x = center - 100;
        int y = this.height / 2 - 88;

        nameBox = box(x, y, "Name", editingDefaults.name());
        xBox = box(x, y + 28, "X", String.valueOf(editingDefaults.x()));
        yBox = box(x, y + 56, "Y", String.valueOf(editingDefaults.y()));
        zBox = box(x, y + 84, "Z", String.valueOf(editingDefaults.z()));
        colorBox = box(x, y + 112, "Colour hex, e.g. 55FFFF", editingDefaults.color());

        addRenderableWidget(Button.builder(Component.literal("Cyan"), b -> colorBox.setValue("55FFFF")).bounds(x, y + 140, 62, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Red"), b -> colorBox.setValue("FF5555")).bounds(x + 69, y + 140, 62, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Green"), b -> colorBox.setValue("55FF55")).bounds(x + 138, y + 140, 62, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Save"), b -> saveAndClose()).bounds(x, y + 168, 96, 20).build());
        // Cancel returns to the parent without saving; the parent may be null, which closes the
        // screen.
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> minecraft.setScreen(parent)).bounds(x + 104, y + 168, 96, 20).build());
    }

    private EditBox box(int x, int y, String hint, String value) {
        EditBox box = new EditBox(font, x, y, 200, 20, Component.literal(hint));
        box.setHint(Component.literal(hint));
        box.setMaxLength(64);
        box.setValue(value);
        addRenderableWidget(box);
        return box;
    }

    private void saveAndClose() {
        // Unparseable coordinates fall back to the defaults, so an edit keeps the old value and a
        // new waypoint keeps its starting position.
        int x = parseInt(xBox.getValue(), editingDefaults.x());
        int y = parseInt(yBox.getValue(), editingDefaults.y());
        int z = parseInt(zBox.getValue(), editingDefaults.z());
        // Bad colour text falls back to opaque cyan.
        int color = parseColor(colorBox.getValue(), 0xFF55FFFF);
        String name = nameBox.getValue().trim();
        if (name.isEmpty()) name = "Waypoint";

        if (editing == null) {
            Waypoint waypoint = new Waypoint(name, dimension, x, y, z, color, true);
            WaypointStore.WAYPOINTS.add(waypoint);
            WaypointBeaconSync.place(waypoint);
        } else {
            String oldDimension = editing.dimension;
            int oldX = editing.x;
            int oldY = editing.y;
            int oldZ = editing.z;
            editing.name = name;
            editing.dimension = dimension;
            editing.x = x;
            editing.y = y;
            editing.z = z;
            editing.color = color;
            // Saving always makes the waypoint visible, so a hidden one reappears after an edit.
            editing.visible = true;
            // Beacon ids derive from dimension and coordinates, so the old beacon must be removed
            // by its old place; removing by the updated waypoint would miss it.
            WaypointBeaconSync.remove(oldDimension, oldX, oldY, oldZ);
            WaypointBeaconSync.place(editing);
        }

        WaypointStore.save();
        // The list is opened fresh, at page 0, with the parent of the list this came from.
        minecraft.setScreen(new WaypointListScreen(parent instanceof WaypointListScreen list ? list.parent : parent));
    }

    /**
     * Surrounding spaces are ignored; any parse failure, including overflow, returns the fallback.
     */
    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Every # is removed; six digits get full alpha, e.g. FF5555 gives 0xFFFF5555, and eight
     * digits are read as ARGB through a long and narrowed to int; any other length or bad digit
     * returns the fallback.
     */
    private static int parseColor(String text, int fallback) {
        try {
            String s = text.trim().replace("#", "");
            if (s.length() == 6) return 0xFF000000 | Integer.parseInt(s, 16);
            if (s.length() == 8) return (int) Long.parseLong(s, 16);
            return fallback;
        } catch (Exception ignored) {
            return fallback;
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}

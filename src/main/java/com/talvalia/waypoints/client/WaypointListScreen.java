/*
 * Shows stored waypoints six per page, each row with a toggle, an Edit and a Del button, plus
 * buttons for new waypoints and paging. Actions change the shared store, update the beacon, save,
 * and call rebuildWidgets, which reruns init so labels and page bounds match the new list. The
 * page is held per instance, so a reopened list starts at page 0.
 */
package com.talvalia.waypoints.client;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointListScreen extends Screen {
    /**
     * Package-visible so the edit screen can send its save back to this list's own parent rather
     * than nesting lists.
     */
    final Screen parent;
    private int page = 0;
    private static final int PER_PAGE = 6;

    public WaypointListScreen(Screen parent) {
        super(Component.literal("Jack's Waypoints"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int center = this.width / 2;
        int y = 38;
        int start = page * PER_PAGE;
        // end clamps to the list size, so the last page can be short, e.g. 14 waypoints give only
        // rows 12 and 13 on page 2.
        int end = Math.min(WaypointStore.WAYPOINTS.size(), start + PER_PAGE);

        addRenderableWidget(Button.builder(Component.literal("New at current position"), b -> {
            minecraft.setScreen(WaypointEditScreen.createAtPlayer(this));
        }).bounds(center - 155, 12, 150, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Manual new waypoint"), b -> {
            minecraft.setScreen(manualScreen());
        }).bounds(center + 5, 12, 150, 20).build());

        if (WaypointStore.WAYPOINTS.isEmpty()) {
            addRenderableWidget(Button.builder(Component.literal("No waypoints yet"), b -> {}).bounds(center - 120, y + 40, 240, 20).build());
        }

        for (int i = start; i < end; i++) {
            Waypoint w = WaypointStore.WAYPOINTS.get(i);
            int row = y + (i - start) * 28;
            String label = (w.visible ? "◆ " : "◇ ") + w.name + "  [" + w.coords() + "]";

            addRenderableWidget(Button.builder(Component.literal(label), b -> {
                // Each button's lambda captures its waypoint w rather than an index, so the right
                // one is changed even if the list has shifted.
                w.visible = !w.visible;
                if (w.visible) {
                    WaypointBeaconSync.place(w);
                } else {
                    WaypointBeaconSync.remove(w);
                }
                WaypointStore.save();
                rebuildWidgets();
            }).bounds(center - 170, row, 210, 20).build());

            addRenderableWidget(Button.builder(Component.literal("Edit"), b -> {
                minecraft.setScreen(WaypointEditScreen.edit(this, w));
            }).bounds(center + 45, row, 55, 20).build());

            addRenderableWidget(Button.builder(Component.literal("Del"), b -> {
                WaypointBeaconSync.remove(w);
                WaypointStore.WAYPOINTS.remove(w);
                WaypointStore.save();
                // If the deleted row was the only one on the last page, step back a page, e.g. 7
                // waypoints on page 1 drop to 6 and page returns to 0.
                if (page > 0 && page * PER_PAGE >= WaypointStore.WAYPOINTS.size()) page--;
                rebuildWidgets();
            }).bounds(center + 105, row, 55, 20).build());
        }

        int bottom = this.height - 28;
        addRenderableWidget(Button.builder(Component.literal("Prev"), b -> {
            if (page > 0) {
                page--;
                rebuildWidgets();
            }
        }).bounds(center - 155, bottom, 70, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> minecraft.setScreen(parent)).bounds(center - 75, bottom, 150, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Next"), b -> {
            // Next moves only when the next page would start inside the list.
            if ((page + 1) * PER_PAGE < WaypointStore.WAYPOINTS.size()) {
                page++;
                rebuildWidgets();
            }
        }).bounds(center + 85, bottom, 70, 20).build());
    }

    private WaypointEditScreen manualScreen() {
        return new WaypointEditScreen(this, null, WaypointBeaconSync.currentDimension(), 0, 64, 0);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}

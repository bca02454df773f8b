/*
 * Loads stored waypoints at client start, registers the add (B) and menu (N) keys, and runs a
 * handler at the end of every client tick. While a player exists, the handler resyncs beacons once
 * per join and on each dimension change, spawns beam particles, then opens the edit or list screen
 * for each queued key press.
 */
package com.talvalia.waypoints.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class JacksWaypointsClient implements ClientModInitializer {
    static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("jackswaypoints", "controls"));

    private static KeyMapping addKey;
    private static KeyMapping menuKey;
    /**
     * Together with lastDimension, this marks whether beacons were synced for the current world;
     * both reset while no player exists, so the next join triggers a sync.
     */
    private static boolean syncedThisJoin = false;
    private static String lastDimension = "";

    @Override
    public void onInitializeClient() {
        WaypointStore.load();

        addKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.jackswaypoints.add",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_B,
                CATEGORY
        ));

        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.jackswaypoints.menu",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_N,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) {
                syncedThisJoin = false;
                lastDimension = "";
                return;
            }

            String dim = client.player.level().dimension().toString();
            if (!syncedThisJoin || !dim.equals(lastDimension)) {
                syncedThisJoin = true;
                lastDimension = dim;
                WaypointBeaconSync.syncCurrentDimension();
            }

            WaypointBeamRenderer.tick(client);

            // Each consumeClick drains one queued press, so several presses in one tick each open
            // a screen, and the last one stays shown.
            while (addKey.consumeClick()) {
                client.setScreen(WaypointEditScreen.createAtPlayer(null));
            }

            while (menuKey.consumeClick()) {
                client.setScreen(new WaypointListScreen(null));
            }
        });
    }
}

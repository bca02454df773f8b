/*
 * Draws a coloured particle beam each client tick for every visible waypoint in the player's
 * dimension within 768 blocks horizontally, plus a rotating ring at its base on even ticks. A
 * static tick counter, advanced only while a world and player exist, drives the ring's rotation
 * and the even-tick choice.
 */
package com.talvalia.waypoints.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;

public final class WaypointBeamRenderer {
    private static int tick = 0;

    private WaypointBeamRenderer() {}

    public static void tick(Minecraft client) {
        if (client.player == null || client.level == null) return;
        tick++;

        String dim = client.player.level().dimension().toString();
        double px = client.player.getX();
        double pz = client.player.getZ();

        for (Waypoint w : WaypointStore.WAYPOINTS) {
            if (!w.visible || !w.dimension.equals(dim)) continue;

            double dx = w.x + 0.5 - px;
            double dz = w.z + 0.5 - pz;
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            if (horizontalDistance > 768) continue;

            DustParticleOptions dust = dustFor(w.color);
            double x = w.x + 0.5;
            double z = w.z + 0.5;

            // The column is clamped to the world's height range and runs at most 160 blocks above
            // the waypoint, with one particle every 2 blocks; a waypoint above getMaxY gives an
            // empty loop.
            int minY = Math.max(client.level.getMinY(), w.y);
            int maxY = Math.min(client.level.getMaxY(), w.y + 160);
            for (int y = minY; y <= maxY; y += 2) {
                client.level.addParticle(dust, x, y + 0.05, z, 0, 0, 0);
            }

            if ((tick & 1) == 0) {
                for (int i = 0; i < 8; i++) {
                    double angle = tick * 0.25 + i * (Math.PI / 4.0);
                    double ox = Math.cos(angle) * 0.35;
                    double oz = Math.sin(angle) * 0.35;
                    client.level.addParticle(dust, x + ox, w.y + 1.0, z + oz, 0, 0.02, 0);
                }
            }
        }
    }

    private static DustParticleOptions dustFor(int argb) {
        return new DustParticleOptions(argb & 0xFFFFFF, 1.6f);
    }
}

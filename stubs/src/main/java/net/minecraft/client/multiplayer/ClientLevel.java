// Stand-in of Minecraft's client world, not the game: particles are kept, not drawn.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;

public record ClientLevel(ResourceKey dimension, List<Particle> particles) {
    /**
     * Fixed here; the game takes it from each dimension's type.
     */
    public int getMinY() {
        return -64;
    }

    public int getMaxY() {
        return 319;
    }

    public void addParticle(DustParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z));
    }

    public record Particle(DustParticleOptions options, double x, double y, double z) {}
}

// Stand-in of Minecraft's dust particle, not the game.
package net.minecraft.core.particles;

/**
 * Scale is not clamped; the game clamps it to 0.01–4.
 */
public record DustParticleOptions(int color, float scale) {}

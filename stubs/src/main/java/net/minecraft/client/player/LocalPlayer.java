// Stand-in of Minecraft's player, not the game.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

/**
 * The position is fixed when built in this stub, unlike Minecraft, where a player's position
 * changes as it moves.
 */
public record LocalPlayer(ClientLevel level, double x, double y, double z) {
    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}

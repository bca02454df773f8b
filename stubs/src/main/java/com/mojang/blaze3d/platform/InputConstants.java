// Stand-in of Minecraft's input constants, not the game: only what the mod uses.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_B = 'B';
    public static final int KEY_N = 'N';

    public enum Type { KEYSYM }
}

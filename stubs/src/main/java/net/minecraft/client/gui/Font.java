// Stand-in of Minecraft's font, not the game: nothing is drawn.
package net.minecraft.client.gui;

public class Font {}

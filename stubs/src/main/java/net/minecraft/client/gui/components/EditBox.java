// Stand-in of Minecraft's text field, not the game: its value only.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {}

    public void setHint(Component hint) {}

    public void setMaxLength(int maxLength) {
        // Unlike the game's EditBox, a longer value already held is not cut here.
        this.maxLength = maxLength;
    }

    /** Text past the max length is cut. */
    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String getValue() {
        return value;
    }
}

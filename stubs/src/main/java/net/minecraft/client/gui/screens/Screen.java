// Stand-in of Minecraft's screen, not the game: its widgets are kept for the host, not drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    public final List<Object> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called on opening: the game, its font and the window size, then the widgets. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {}

    protected <T> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void rebuildWidgets() {
        widgets.clear();
        init();
    }

    public boolean isPauseScreen() {
        return true;
    }
}

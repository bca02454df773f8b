// Stand-in of Minecraft's button, not the game: a label and what a press does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress action) {
    public static Builder builder(Component message, OnPress action) {
        return new Builder(message, action);
    }

    public void onPress() {
        action.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress action) {
        /** Nothing is drawn, so the place and size are not kept. */
        public Builder bounds(int x, int y, int width, int height) {
            return this;
        }

        public Button build() {
            return new Button(message, action);
        }
    }
}

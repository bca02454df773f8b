// Stand-in of Minecraft's waypoint, not the game: only the icon.
package net.minecraft.world.waypoints;

import java.util.Optional;

public interface Waypoint {
    class Icon {
        public Optional<Integer> color = Optional.empty();
    }
}

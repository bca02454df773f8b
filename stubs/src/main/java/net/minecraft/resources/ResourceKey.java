// Stand-in of Minecraft's resource key, not the game.
package net.minecraft.resources;

public record ResourceKey(String registry, String location) {
    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}

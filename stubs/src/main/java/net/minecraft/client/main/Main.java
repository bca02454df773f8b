// Stand-in host, not the game: it loads the mod as the game would, then takes one command a line.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;

public final class Main {
    private final Minecraft mc = Minecraft.getInstance();

    /** A game start: only this start's mod listeners and key mappings, and no world yet. */
    public Main() throws ReflectiveOperationException {
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        KeyMappingHelper.MAPPINGS.clear();
        var mod = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) initializer).onInitializeClient();
        }
        leave();
    }

    /**
     * Reads one command a line from standard input until quit or the end of input; the game's main
     * instead parses launch options and starts the client.
     */
    public static void main(String[] args) throws Exception {
        Main host = new Main();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        out.print(host.screen());
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            out.print(host.run(line));
        }
    }

    /** Runs one command and returns what it prints, the open screen last. */
    public String run(String line) {
        String[] words = line.trim().split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "join" -> join(arg.split(" +"));
                case "leave" -> leave();
                case "key" -> KeyMappingHelper.MAPPINGS.stream()
                        .filter(mapping -> mapping.key == Character.toUpperCase(arg.charAt(0)))
                        .forEach(mapping -> mapping.click());
                case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg), out);
                case "type" -> {
                    String[] parts = arg.split(" ", 2);
                    EditBox box = (EditBox) mc.screen.widgets.get(Integer.parseInt(parts[0]));
                    box.setValue(parts.length > 1 ? parts[1] : "");
                }
                case "click" -> button(arg).onPress();
                case "locator" -> mc.getConnection().getWaypointManager().tracked.values().forEach(w -> out.append(
                        String.format("beacon %d, %d, %d #%06X%n", w.position().getX(), w.position().getY(),
                                w.position().getZ(), w.icon().color.orElse(0))));
                default -> out.append("unknown command: ").append(words[0]).append('\n');
            }
        } catch (RuntimeException e) {
            out.append("error: ").append(e).append('\n');
        }
        return out.append(screen()).toString();
    }

    private void join(String[] args) {
        double x = Double.parseDouble(args[1]);
        double y = Double.parseDouble(args[2]);
        double z = Double.parseDouble(args[3]);
        if (mc.connection == null) mc.connection = new ClientPacketListener();
        // Another dimension is another world on the same connection.
        if (mc.level == null || !mc.level.dimension().location().equals(args[0])) {
            mc.level = new ClientLevel(new ResourceKey("minecraft:dimension", args[0]), new ArrayList<>());
        }
        mc.player = new LocalPlayer(mc.level, x, y, z);
    }

    /** Back to the title screen, which ticks once, as the game does between worlds. */
    private void leave() {
        mc.player = null;
        mc.level = null;
        mc.connection = null;
        mc.setScreen(null);
        mc.tick();
    }

    private void tick(int count, StringBuilder out) {
        for (int i = 0; i < count; i++) {
            if (mc.level != null) mc.level.particles().clear();
            mc.tick();
        }
        List<ClientLevel.Particle> particles = mc.level == null ? List.of() : mc.level.particles();
        var byColour = particles.stream().collect(Collectors.groupingBy(
                particle -> String.format("%06X", particle.options().color()), TreeMap::new, Collectors.counting()));
        out.append("particles: ").append(particles.size()).append(' ').append(byColour).append('\n');
    }

    /** By index, or the first button with that label. */
    private Button button(String arg) {
        if (arg.matches("\\d+")) return (Button) mc.screen.widgets.get(Integer.parseInt(arg));
        for (Object widget : mc.screen.widgets) {
            if (widget instanceof Button button && button.message().text().equals(arg)) return button;
        }
        throw new IllegalArgumentException("no button " + arg);
    }

    private String screen() {
        if (mc.screen == null) return "no screen open\n";
        StringBuilder out = new StringBuilder("screen: " + mc.screen.title.text() + "\n");
        for (int i = 0; i < mc.screen.widgets.size(); i++) {
            Object widget = mc.screen.widgets.get(i);
            String text = widget instanceof Button button ? "button " + button.message().text() : "box " + ((EditBox) widget).getValue();
            out.append("  ").append(i).append(' ').append(text).append('\n');
        }
        return out.toString();
    }
}

// Stand-in of Fabric Loader, not the real loader: only the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** run/config, unless the system property fabric.configDir names another folder. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "run/config")).toAbsolutePath();
    }
}

package dev.ghostbusters.esp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import standin.Console;

/** The plug-in as the stand-in server loads it from plugin.yml, with its server folder at root. */
final class TestServer {

    record Assignment(String schematic, int rotation, int x, int y, int z) {}

    private static final Pattern ASSIGNED = Pattern.compile("Assigned '(.+)' rotation=(\\d) to \\S+ at (-?\\d+),(-?\\d+),(-?\\d+)");

    final List<String> output = new ArrayList<>();
    final Console console;
    final File configFile;

    TestServer(Path root) throws Exception {
        console = new Console(root.toFile(), TestServer.class.getClassLoader(), output::add);
        configFile = root.resolve("plugins/GhostBustersESP/config.yml").toFile();
    }

    void run(String... lines) {
        for (String line : lines) console.run(line);
    }

    Entity entity(String name) { return console.entity(name); }

    Player player(String name) { return console.player(name); }

    FileConfiguration savedConfig() throws IOException {
        FileConfiguration config = new FileConfiguration();
        config.load(configFile);
        return config;
    }

    /** Edits config.yml, then applies it with /gbesp reload. */
    void configure(Object... pathsAndValues) throws IOException {
        FileConfiguration config = savedConfig();
        for (int i = 0; i < pathsAndValues.length; i += 2) config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
        config.save(configFile);
        run("cmd console gbesp reload");
    }

    /** The cells where the player now sees something else than the world holds. */
    Set<Block> fakeBlocks(String player) {
        return player(player).getSentBlocks().entrySet().stream()
            .filter(e -> e.getValue() != e.getKey().getType()).map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /** The honeypots placed so far, read from the debug log. */
    List<Assignment> assignments() {
        List<Assignment> found = new ArrayList<>();
        for (String line : output) {
            Matcher m = ASSIGNED.matcher(line);
            if (m.find()) found.add(new Assignment(m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))));
        }
        return found;
    }
}

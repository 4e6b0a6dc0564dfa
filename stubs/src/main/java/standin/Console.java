// Stand-in for a Bukkit server, not a real server: loads the built plug-in jar as a server does,
// enables it and drives it from typed lines; `stop` or the end of input disables it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Builds a server, reads the plug-in's main class from plugin.yml and enables it. Each typed line
 * then becomes the join, quit, teleport, block break, command, tab completion or tick that a
 * server would produce. An unknown sender or entity name throws IllegalArgumentException, which
 * main prints before going on to the next line.
 */
public class Console {

    public final Server server;
    public final JavaPlugin plugin;
    private final Map<String, Object> description;
    private final CommandSender console;
    private int spawned;

    /** Loads the plug-in whose plugin.yml the loader holds, with its data folder under root/plugins, and enables it. */
    public Console(File root, ClassLoader loader, Consumer<String> output) throws IOException, ReflectiveOperationException {
        server = new Server(output);
        console = new CommandSender() {
            @Override public void sendMessage(String message) { server.print("[console] " + message); }
            @Override public boolean isOp() { return true; }
            @Override public String getName() { return "console"; }
        };
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IOException("No plugin.yml in the plug-in");
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(root, "plugins/" + name));
        plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
    }

    public void disable() {
        plugin.getLogger().info("Disabling " + description.get("name") + " v" + description.get("version"));
        plugin.onDisable();
    }

    /** Runs one typed line; false at `stop`. */
    public boolean run(String line) {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "join" -> {
                World world = server.getWorld("world");
                // Without coordinates a player joins at 0, 64, 0, whereas a Bukkit server uses
                // their saved place or the world spawn.
                Player player = new Player(a[1], a.length > 4 ? at(a, 2, world) : new Location(world, 0, 64, 0));
                server.getEntities().add(player);
                server.getPluginManager().callEvent(new PlayerJoinEvent(player));
            }
            case "op" -> player(a[1]).setOp(true);
            case "quit" -> {
                Player player = player(a[1]);
                server.getPluginManager().callEvent(new PlayerQuitEvent(player));
                server.getEntities().remove(player);
            }
            // Teleports here fire no event, whereas a Bukkit server calls PlayerTeleportEvent
            // first.
            case "tp" -> player(a[1]).teleport(at(a, 2, world(a, 5)));
            case "fill" -> world(a, 8).fill(i(a[1]), i(a[2]), i(a[3]), i(a[4]), i(a[5]), i(a[6]), Material.valueOf(a[7].toUpperCase()));
            case "spawn" -> {
                String name = a[1] + "-" + ++spawned;
                Location loc = at(a, 2, world(a, 5));
                server.getEntities().add(switch (a[1]) {
                    case "zombie" -> new LivingEntity(name, 1.95, loc);
                    case "item" -> new Entity(name, 0.25, loc);
                    default -> throw new IllegalArgumentException("Cannot spawn " + a[1]);
                });
                server.print(name);
            }
            case "ride" -> entity(a[2]).addPassenger(player(a[1]));
            case "break" -> {
                Player player = player(a[1]);
                Block block = player.getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4]));
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) block.getWorld().fill(block.x(), block.y(), block.z(), block.x(), block.y(), block.z(), Material.AIR);
            }
            case "cmd", "tab" -> {
                CommandSender sender = a[1].equals("console") ? console : player(a[1]);
                // The words after the sender; a trailing space asks to complete a new, empty word.
                String[] words = line.stripLeading().split("\\s+", 3)[2].split(" ", -1);
                Command command = plugin.getCommand(words[0]);
                String[] args = Arrays.copyOfRange(words, 1, words.length);
                if (command == null) sender.sendMessage("Unknown command: " + words[0]);
                else if (a[0].equals("cmd")) command.execute(sender, words[0], args);
                else server.print(String.join(" ", command.tabComplete(sender, words[0], args)));
            }
            // Time passes only when asked for, whereas a real server advances about twenty ticks a
            // second on its own.
            case "tick" -> server.getScheduler().tick(a.length > 1 ? i(a[1]) : 1);
            case "stop" -> { return false; }
            default -> server.print("Unknown line: " + line);
        }
        return true;
    }

    public Entity entity(String name) {
        return server.getEntities().stream().filter(e -> e.getName().equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No entity " + name));
    }

    public Player player(String name) {
        if (entity(name) instanceof Player p) return p;
        throw new IllegalArgumentException(name + " is not a player");
    }

    private World world(String[] a, int index) {
        if (a.length <= index) return server.getWorld("world");
        World world = server.getWorld(a[index]);
        if (world == null) throw new IllegalArgumentException("No world " + a[index]);
        return world;
    }

    private static Location at(String[] a, int index, World world) {
        return new Location(world, Double.parseDouble(a[index]), Double.parseDouble(a[index + 1]), Double.parseDouble(a[index + 2]));
    }

    private static int i(String s) { return Integer.parseInt(s); }

    /** java -jar bukkit-standin.jar <plug-in jar>: the server's folder is the working folder. */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Console.class.getClassLoader());
        Console console = new Console(new File("."), loader, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                if (!console.run(line)) break;
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        console.disable();
    }
}

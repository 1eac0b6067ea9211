// Stand-in of the server API's Server, and the stand-in server itself, which loads one plug-in and
// runs console lines from standard input: not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** Every line printed: messages, broadcasts and what happens in the world. */
    public final List<String> log = new ArrayList<>();
    private final World world = new World(this);
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    /** The main class that load is making now: JavaPlugin refuses to be made otherwise. */
    public static Class<?> loading;

    /** java -jar stubs.jar plugin.jar: loads the plug-in, then runs each line of standard input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n");
        Server server = new Server();
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.console(line);
            } catch (RuntimeException | LinkageError e) {
                server.print("error: " + e);
            }
        }
        plugin.onDisable();
    }

    /** Creates the main class that the plugin.yml of this loader names, with its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) ->
                commands.put(name, new Command(name, c.get("usage"), c.get("permission-message"))));
        Bukkit.server = this;
        loading = loader.loadClass((String) yml.get("main"));
        JavaPlugin plugin = (JavaPlugin) loading.getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs one console line: "perm player node", "tp player x y z yaw pitch", "egg player",
     * "console command args..." or "player command args...".
     */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2)
            return;
        switch (words[0]) {
            case "perm" -> player(words[1]).addPermission(words[2]);
            case "tp" -> player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                    Float.parseFloat(words[5]), Float.parseFloat(words[6])));
            case "egg" -> {
                Player player = player(words[1]);
                Egg egg = new Egg(player.getTargetBlock(null, 50).getLocation(), player);
                print(words[1] + "'s egg lands at " + egg.getLocation());
                pluginManager.callEvent(new ProjectileHitEvent(egg));
            }
            case "console" -> dispatch(console, words);
            default -> dispatch(player(words[0]), words);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        Command command = commands.get(words[1]);
        if (command == null)
            sender.sendMessage("Unknown command: " + words[1]);
        else
            command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
    }

    /** The player of that name, created at first mention, standing on the ground. */
    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(this, n, new Location(world, 0, World.GROUND, 0, 0, 0)));
    }

    public void print(String line) {
        System.out.println(line);
        log.add(line);
    }

    public void broadcastMessage(String message) {
        print("[broadcast] " + message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}

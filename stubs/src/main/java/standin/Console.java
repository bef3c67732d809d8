// Stand-in for the Minecraft server's console (the server is not rebuilt here): starts one plugin jar.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads a plugin as a server does (plugin.yml's main, then onEnable) and turns typed lines into what players
 * and the console do:
 * <pre>
 * join NAME                NAME /command args       /command args (the console)
 * NAME hold MATERIAL       NAME perm NODE           NAME tab /command args
 * NAME click SLOT          stop
 * </pre>
 */
public final class Console {

    private final Server server = new Server();
    private final JavaPlugin plugin;

    /** A new server that enables the plugin whose plugin.yml the loader holds. */
    public Console(ClassLoader loader) throws ReflectiveOperationException {
        Bukkit.setServer(server);
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.setEnabled(true);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            console.type(line);
        }
        console.stop();
        // bStats keeps a thread of its own running
        System.exit(0);
    }

    /** The console (CONSOLE) or the online player of that name. */
    public CommandSender sender(String name) {
        return name.equals("CONSOLE") ? server.console : server.players.get(name);
    }

    /** Disables the plugin. */
    public void stop() {
        plugin.setEnabled(false);
    }

    /**
     * Carries out one line; what it gives the console and each player is kept in their received lists, in place
     * of the last line's. What the plugin throws is printed and the console goes on.
     */
    public void type(String line) {
        server.console.received.clear();
        server.players.values().forEach(player -> player.received.clear());
        try {
            run(line);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
    }

    private void run(String line) {
        if (line.startsWith("/")) {
            command(server.console, line.substring(1));
            return;
        }
        String[] words = line.split(" ", 3);
        if (words.length < 2) {
            System.out.println("? " + line);
            return;
        }
        if (words[0].equals("join")) {
            Player joined = new Player(words[1], server.world);
            server.players.put(words[1], joined);
            server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
            return;
        }
        Player player = server.players.get(words[0]);
        if (player == null) {
            System.out.println(words[0] + " is not online");
        } else if (words[1].startsWith("/")) {
            command(player, line.substring(words[0].length() + 2));
        } else if (words.length < 3) {
            System.out.println("? " + line);
        } else if (words[1].equals("hold")) {
            player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), 1));
        } else if (words[1].equals("perm")) {
            player.permissions.add(words[2]);
        } else if (words[1].equals("tab") && words[2].startsWith("/")) {
            // a trailing space starts an empty argument
            String[] typed = words[2].substring(1).split(" ", -1);
            Command command = plugin.getCommand(typed[0].toLowerCase());
            player.receive("tab", command == null ? "Unknown command."
                    : String.valueOf(command.tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length))));
        } else if (words[1].equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else {
            System.out.println("? " + line);
        }
    }

    private void command(CommandSender sender, String typed) {
        String[] words = typed.split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            System.out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent click = new InventoryClickEvent(view, slot);
        server.getPluginManager().callEvent(click);
        player.receive("clicked", slot + (click.isCancelled() ? " (cancelled)" : ""));
    }
}

/*
 * Main plugin class that sets up the plugin when the server enables it: it registers the join
 * listener, logs the version to the console, starts bStats metrics, writes the default config,
 * wires the command executors and tab completers, and then reads config.yml. The public colour,
 * prefix and permission fields are shared state that every command class and the join listener
 * read through their plugin reference. The prefix and joinSound fields are only filled in by
 * checkConfigFile, so messages and the join sound depend on that call having run.
 */
package nl.torbevex.jukeboxmusicplayer;

import net.md_5.bungee.api.ChatColor;

import nl.torbevex.jukeboxmusicplayer.bukkit.Metrics;
import nl.torbevex.jukeboxmusicplayer.commands.playCommand;
import nl.torbevex.jukeboxmusicplayer.commands.playhandCommand;
import nl.torbevex.jukeboxmusicplayer.commands.stopmusicCommand;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playTabCompletion;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playhandTabCompletion;
import nl.torbevex.jukeboxmusicplayer.commands.testjmpCommand;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings({ "ConstantConditions", "deprecation" })
public final class JukeboxMusicPlayer extends JavaPlugin {

    //Variables
    public ChatColor pluginPrefixColor = ChatColor.BLUE;
    public ChatColor msgColor = ChatColor.GREEN;
    public ChatColor msgErrorColor = ChatColor.RED;
    // Fixed blue label used for console messages and /testjmp output; player messages use prefix
    // instead.
    public String pluginPrefix = ChatColor.BLUE+"JukeboxMusicPlayer: ";
    // Built from the config "prefix" value with '&' colour codes translated and a space appended,
    // so "&aJMP" becomes green "JMP ".
    public String prefix;
    // Permission nodes are formed by appending a suffix, giving for example
    // "jukeboxmusicplayer.play.toall".
    public String standardPermission = "jukeboxmusicplayer.";
    // Stays null unless activate-join-sound is true and join-sound names a Sound constant;
    // joinEvent reads it on every join.
    public Sound joinSound;

    //Enable plugin
    @Override
    public void onEnable() {

        //Load Events
        getServer().getPluginManager().registerEvents(new joinEvent(this), this);

        //Send enable message to console with version
        Bukkit.getConsoleSender().sendMessage(msgColor + "+ " + pluginPrefix + this.getDescription().getVersion());

        //bStats (Metrics)
        int pluginId = 17035;
        new Metrics(this, pluginId);

        //Config file
        saveDefaultConfig();
        enableCommands(); //Load commands
        // Runs after saveDefaultConfig so that the keys it reads exist on a fresh install.
        checkConfigFile(); //Make sure nothings broke in the config file

    }

    //Disable plugin
    @Override
    public void onDisable() {

        //Send disable message to console with version
        Bukkit.getConsoleSender().sendMessage(msgErrorColor + "- " + pluginPrefix + this.getDescription().getVersion());

    }

    //Enable the commands and tab completions
    public void enableCommands(){

        getCommand("play").setExecutor(new playCommand(this));
        getCommand("play").setTabCompleter(new playTabCompletion());
        getCommand("playhand").setExecutor(new playhandCommand(this));
        getCommand("playhand").setTabCompleter(new playhandTabCompletion());
        getCommand("stopmusic").setExecutor(new stopmusicCommand(this));
        getCommand("testjmp").setExecutor(new testjmpCommand(this));

    }

    //Config file checker
    public void checkConfigFile(){

        //Get the prefix from config.yml
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " ");

        if (getConfig().getBoolean("activate-join-sound")){ //If join sound is true:

            // isValidEnum only accepts an exact constant name, so the valueOf call below cannot
            // throw.
            if ((EnumUtils.isValidEnum(Sound.class, getConfig().getString("join-sound")))){ //Check if the join sound exists:

                joinSound = Sound.valueOf(getConfig().getString("join-sound"));

            } else {

                // joinSound keeps its previous value here.
                Bukkit.getConsoleSender().sendMessage(pluginPrefix + msgErrorColor + "The given join sound in the config.yml is not recognized! This means that the join sound is not working!");

            }

        }

    }

    //No permission message
    public void noPermissionMsg(Player p, String cmdOrArg){

        // cmdOrArg is shown in msgColor after the red error text.
        p.sendMessage(prefix + msgErrorColor + "You don't have permission for " + msgColor + cmdOrArg);

    }

}

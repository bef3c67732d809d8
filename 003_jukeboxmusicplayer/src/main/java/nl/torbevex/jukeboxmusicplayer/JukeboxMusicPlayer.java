/*
 * Bootstraps the plugin: on enable it registers a join listener, writes the default config, binds
 * executors and tab completers for the commands, then loads the config into public fields. Command
 * classes hold this instance and read its colours and prefix for every message, so prefix is only
 * usable after checkConfigFile has run.
 */
package nl.torbevex.jukeboxmusicplayer;

import net.md_5.bungee.api.ChatColor;

import nl.torbevex.jukeboxmusicplayer.commands.playCommand;
import nl.torbevex.jukeboxmusicplayer.commands.playhandCommand;
import nl.torbevex.jukeboxmusicplayer.commands.stopmusicCommand;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playTabCompletion;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playhandTabCompletion;
import nl.torbevex.jukeboxmusicplayer.commands.testjmpCommand;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.plugin.java.JavaPlugin;

public final class JukeboxMusicPlayer extends JavaPlugin {

    public ChatColor pluginPrefixColor = ChatColor.BLUE;
    public ChatColor msgColor = ChatColor.GREEN;
    public ChatColor msgErrorColor = ChatColor.RED;
    public String pluginPrefix = ChatColor.BLUE + "JukeboxMusicPlayer: ";
    /**
     * Player-facing prefix taken from the config, null until checkConfigFile runs; pluginPrefix is
     * the fixed one used for console output.
     */
    public String prefix;

    /**
     * Stays null if the join sound is switched off in the config or its name is not a valid Sound
     * constant.
     */
    public Sound joinSound;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new joinEvent(this), this);
        Bukkit.getConsoleSender().sendMessage(msgColor + "+" + pluginPrefix);
        saveDefaultConfig();
        enableCommands();
        checkConfigFile();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(msgErrorColor + "-" + pluginPrefix);
    }

    public void enableCommands(){
        getCommand("play").setExecutor(new playCommand(this));
        getCommand("play").setTabCompleter(new playTabCompletion());
        getCommand("playhand").setExecutor(new playhandCommand(this));
        getCommand("playhand").setTabCompleter(new playhandTabCompletion());
        getCommand("stopmusic").setExecutor(new stopmusicCommand(this));
        getCommand("testjmp").setExecutor(new testjmpCommand(this));
    }

    public void checkConfigFile(){
        // Turns '&' codes into colours, so a value of "&6Music" becomes gold "Music " with a
        // trailing space before the message text.
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " ");
        if(getConfig().getBoolean("activate-join-sound")){
            // isValidEnum returns false for unknown or null names, so Sound.valueOf below cannot
            // throw IllegalArgumentException here.
            if(EnumUtils.isValidEnum(Sound.class, getConfig().getString("join-sound"))){
                joinSound = Sound.valueOf(getConfig().getString("join-sound"));
            } else {
                Bukkit.getConsoleSender().sendMessage(pluginPrefix + msgErrorColor + "The given join sound in the config.yml is not recognized! This means that the join sound is not working!");
            }
        }
    }
}

/*
 * Starts and stops the plugin. On enable it logs its version, starts metrics and writes the
 * default config if none exists. It then reads the prefix, the disc list and the join sounds from
 * the config, checks the disc list, and registers the command executors, tab completers and
 * listeners. Each handler is given this instance and reads its public fields directly, so the
 * colors, prefixes, musicDiscs and musicDiscIsValid act as shared state. The config is read and
 * the discs are checked before any handler is registered, because handlers expect prefix and
 * musicDiscIsValid to be set already.
 */
package nl.torbevex.jukeboxmusicplayer;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import nl.torbevex.jukeboxmusicplayer.bukkit.Metrics;
import nl.torbevex.jukeboxmusicplayer.commands.jukeboxMenu;
import nl.torbevex.jukeboxmusicplayer.commands.mainCommand;
import nl.torbevex.jukeboxmusicplayer.commands.playCommand;
import nl.torbevex.jukeboxmusicplayer.commands.playhandCommand;
import nl.torbevex.jukeboxmusicplayer.commands.stopmusicCommand;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playTabCompletion;
import nl.torbevex.jukeboxmusicplayer.commands.tabcompletion.playhandTabCompletion;
import nl.torbevex.jukeboxmusicplayer.listeners.joinEvent;
import nl.torbevex.jukeboxmusicplayer.listeners.jukeboxMenuListener;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class JukeboxMusicPlayer extends JavaPlugin {

    //Plugin lines
    public String BOLD = ChatColor.BOLD + "";
    /**
     * These colors and the two prefixes are read straight from this object by every command class
     * to build their chat and console messages.
     */
    public ChatColor pluginPrefixColor = ChatColor.BLUE;
    public ChatColor msgColor = ChatColor.GREEN;
    public ChatColor msgErrorColor = ChatColor.RED;

    public String pluginPrefix =  ChatColor.BLUE + "JukeboxMusicPlayer: ";
    public String pluginPrefixShort =  ChatColor.BLUE + "JMP: ";
    /**
     * Set only by checkConfigFile, from the configured prefix with a trailing space added, so it
     * is null until onEnable has run that method.
     */
    public String prefix;

    /*Permissions*/
    public String standardPermission = "jukeboxmusicplayer.";

    //join sound
    public Boolean joinSoundIsActive = getConfig().getBoolean("activate-join-sound");
    public Sound joinSound;

    //join music disc
    public Boolean joinMusicdiscIsActive = getConfig().getBoolean("activate-join-musicdisc");
    public Sound joinMusicdisc;

    /**
     * Filled by checkConfigFile in config order and read by checkMusicDiscs and the jukebox menu.
     * Entries are Material names as written in the config.
     */
    public List<String> musicDiscs = new ArrayList<>();
    /**
     * A Boolean with no default, so it is null until checkMusicDiscs sets it. jukeboxMenu unboxes
     * it.
     */
    public Boolean musicDiscIsValid;

    @Override
    public void onEnable() {
        // Console lines use "+" on enable and "-" on disable, each followed by the full prefix and
        // the version from the plugin description.
        Bukkit.getConsoleSender().sendMessage(msgColor + "+ " + pluginPrefix + this.getDescription().getVersion());

        //plugin metrics
        int pluginId = 17035;
        new Metrics(this, pluginId);

        //create a config.yml file if it doesnt exist
        saveDefaultConfig();

        // Order matters: checkConfigFile fills musicDiscs and must run before checkMusicDiscs
        // validates them. Both run before enableCommands, so the menu never sees musicDiscIsValid
        // as null.
        checkConfigFile();

        checkMusicDiscs();

        enableCommands();
        enableMenus();
        enableListeners();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(msgErrorColor + "- " + pluginPrefix + this.getDescription().getVersion());
    }

    public void enableCommands(){
        // Each command name must be declared in the plugin description; otherwise getCommand
        // returns null and the setExecutor call throws during enable.
        getCommand("play").setExecutor(new playCommand(this));
        getCommand("play").setTabCompleter(new playTabCompletion(this));
        getCommand("playhand").setExecutor(new playhandCommand(this));
        getCommand("playhand").setTabCompleter(new playhandTabCompletion());
        getCommand("stopmusic").setExecutor(new stopmusicCommand(this));
        getCommand("jukeboxmusicplayer").setExecutor(new mainCommand(this));
    }

    public void enableMenus(){
        getCommand("jukeboxmenu").setExecutor(new jukeboxMenu(this));
    }

    public void enableListeners(){
        getServer().getPluginManager().registerEvents(new joinEvent(this), this);
        getServer().getPluginManager().registerEvents(new jukeboxMenuListener(this), this);
    }

    //checks the config.yml so it gets the right details
    public void checkConfigFile(){

        //get the prefix from the config file, and translate it from alternate color codes!
        prefix = ChatColor.translateAlternateColorCodes('&',getConfig().getString("prefix") + " ");

        // addAll appends rather than replaces, so every call to checkConfigFile adds the
        // configured names again, duplicates included.
        musicDiscs.addAll(getConfig().getStringList("active-musicdiscs"));

        //sound
        if(getConfig().getBoolean("activate-join-sound")){
            // isValidEnum is false for a missing key (null) and for any name that does not match a
            // Sound constant exactly, case included. In that case joinSound stays null and only
            // the warning is logged.
            if(EnumUtils.isValidEnum(Sound.class, getConfig().getString("join-sound"))){
                joinSound = Sound.valueOf(getConfig().getString("join-sound"));
            } else{
                Bukkit.getConsoleSender().sendMessage(msgColor + "| " + pluginPrefixShort + msgErrorColor + "The given join sound in the config.yml is not recognized! This means that the join sound is not working!");
            }
        }

        //music disc
        if(getConfig().getBoolean("activate-join-musicdisc")){
            // The join disc must also appear in active-musicdiscs and name a Sound constant.
            // Otherwise joinMusicdisc stays null and only a warning is logged.
            if(musicDiscs.contains(getConfig().getString("join-musicdisc")) && EnumUtils.isValidEnum(Sound.class, getConfig().getString("join-musicdisc"))){
                joinMusicdisc = Sound.valueOf(getConfig().getString("join-musicdisc"));
            } else{
                Bukkit.getConsoleSender().sendMessage(msgColor + "| " + pluginPrefixShort + msgErrorColor + "The given join music disc in the config.yml is not recognized! This means that the join music is not working!");
            }
        }

        //Show the total loaded music discs:
        Bukkit.getConsoleSender().sendMessage(msgColor + "| " + pluginPrefixShort + msgColor + "loaded " + pluginPrefixColor +  musicDiscs.size() + msgColor + " music discs!");
    }

    /**
     * Relies on prefix, so it only reads correctly after checkConfigFile has run. cmdOrArg is
     * shown in the normal message color after the red error text.
     */
    public void noPermissionMsg(Player p, String cmdOrArg){
        p.sendMessage(this.prefix + msgErrorColor + "You don't have permission for " + msgColor + cmdOrArg);
    }

    //checks whether all configured music discs are valid music discs
    public void checkMusicDiscs(){

        // Starts true and is only ever switched to false inside the loop, so an empty disc list
        // counts as valid and a single bad entry makes the whole list invalid.
        musicDiscIsValid = true;
        for(String disc : musicDiscs){
            // getMaterial returns null for unknown names, which keeps valueOf below from throwing
            // IllegalArgumentException.
            if(Material.getMaterial(disc) != null){
                if(Material.valueOf(disc).isRecord()){
                    //disc is a music disc
                    continue;
                }
            }
            // Reached when a name is unknown or names a non-record material such as a block. Each
            // bad entry logs its own console line, and the loop continues past it.
            musicDiscIsValid = false;
            Bukkit.getConsoleSender().sendMessage(msgColor + "| " + pluginPrefixShort + pluginPrefixColor + disc + msgErrorColor + " is not valid. See config.yml!");
        }
    }
}

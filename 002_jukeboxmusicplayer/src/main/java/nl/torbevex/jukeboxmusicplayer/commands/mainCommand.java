/*
 * Answers the jukeboxmusicplayer command with a four-line status block: active, version, authors
 * and website, all taken from the plugin description. Console senders always get the block in the
 * console. Players get it in chat only when they pass no arguments.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class mainCommand implements CommandExecutor {
    JukeboxMusicPlayer plugin;

    public mainCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player)){
            // Console output ignores args entirely, unlike the player branch below.
            Bukkit.getConsoleSender().sendMessage(plugin.pluginPrefix+plugin.msgColor+"ACTIVE");
            Bukkit.getConsoleSender().sendMessage(plugin.pluginPrefixColor +"Version: "+plugin.msgColor+plugin.getDescription().getVersion());
            // getAuthors returns a list, so the authors print in list form, such as "[a, b]".
            Bukkit.getConsoleSender().sendMessage(plugin.pluginPrefixColor +"Author: "+plugin.msgColor+plugin.getDescription().getAuthors());
            Bukkit.getConsoleSender().sendMessage(plugin.pluginPrefixColor +"Website: "+plugin.msgColor+plugin.getDescription().getWebsite());
        }else{
            Player p = (Player)sender;
            if(cmd.getName().equalsIgnoreCase("jukeboxmusicplayer")){
                // Any argument at all makes the player branch send nothing.
                if(args.length == 0){
                    p.sendMessage(plugin.pluginPrefix+plugin.msgColor+"ACTIVE");
                    p.sendMessage(plugin.pluginPrefixColor +"Version: "+plugin.msgColor+plugin.getDescription().getVersion());
                    p.sendMessage(plugin.pluginPrefixColor +"Author: "+plugin.msgColor+plugin.getDescription().getAuthors());
                    p.sendMessage(plugin.pluginPrefixColor +"Website: "+plugin.msgColor+plugin.getDescription().getWebsite());
                }
            }
        }
        // Always returns true, so Bukkit never prints the command's usage text, even for
        // unexpected arguments.
        return true;
    }
}

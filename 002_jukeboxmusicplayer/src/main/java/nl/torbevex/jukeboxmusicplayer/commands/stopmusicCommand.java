/*
 * Handles stopmusic for players with the stopmusic permission. It sends the record effect with
 * data 0 through the world at the player's location and confirms with a chat message. Console
 * senders get a console message, and players without the permission get no reply at all.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class stopmusicCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;

    public stopmusicCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(plugin.msgColor + "| " + plugin.pluginPrefixShort + plugin.msgErrorColor + "You are not a player");
            return true;
        }

        Player p = (Player) sender;

        // Lacking the permission is silent here, unlike the other commands, which call
        // noPermissionMsg.
        if(p.hasPermission(plugin.standardPermission + "stopmusic")){
            if(cmd.getName().equalsIgnoreCase("stopmusic")){
                // Sent through the world rather than to the player alone, so the effect reaches
                // players near this spot and not only the sender.
                p.getWorld().playEffect(p.getLocation(), Effect.RECORD_PLAY, 0);
                p.sendMessage(plugin.prefix+plugin.msgColor+ "Stopping all nearby music!");
            }

        }
        return true;
    }
}

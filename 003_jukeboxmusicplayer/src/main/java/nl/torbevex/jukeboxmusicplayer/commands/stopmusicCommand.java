/*
 * Handles /stopmusic for players: it sends the record effect with data 0 through the sender's
 * world at their location, then confirms with a message using the plugin's shared prefix and
 * colours.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class stopmusicCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;

    public stopmusicCommand(JukeboxMusicPlayer instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("stopmusic")){
            // Console and other non-player senders have no location to stop music at, so they get
            // an error message instead.
            if(!(sender instanceof Player)){
                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
                return true;
            }
            Player p = (Player) sender;
            // A record effect with data 0 stops the record playing nearby
            p.getWorld().playEffect(p.getLocation(), Effect.RECORD_PLAY, 0);
            p.sendMessage(plugin.prefix + plugin.msgColor + "Stopping all nearby music!");
        }
        return true;
    }
}

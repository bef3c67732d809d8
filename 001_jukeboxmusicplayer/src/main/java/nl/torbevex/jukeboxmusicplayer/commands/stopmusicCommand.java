package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class stopmusicCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;
    public stopmusicCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //--- /stopmusic ---//

        if (!(sender instanceof Player)) { //User is not a player, such as the console
            sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
            return true;
        }
        Player p = (Player) sender;

        // Permission is checked before the command name. Without it the command ends silently with
        // no message.
        if (p.hasPermission(plugin.standardPermission + "stopmusic")){ //If the user has permission to stop music:

            // The effect is played through the world rather than the player, so nearby players
            // receive it too. Data 0 means no disc.
            if (cmd.getName().equalsIgnoreCase("stopmusic")){ //User has typed: /stopmusic

                //Stop nearby music by playing the record effect with no disc:

                p.getWorld().playEffect(p.getLocation(), Effect.RECORD_PLAY, 0);
                p.sendMessage(plugin.prefix + plugin.msgColor + "Stopping all nearby music!");

            }

        }
        return true;
    }

}

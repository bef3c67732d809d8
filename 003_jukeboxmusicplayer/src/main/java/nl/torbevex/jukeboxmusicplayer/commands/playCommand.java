/*
 * Handles /play: a player names a music disc and hears it at their own location, or with "toall"
 * every online player hears it at theirs. The name is resolved with Material.matchMaterial and
 * must be a record, and all messages use the plugin's shared prefix and colours.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class playCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;

    public playCommand(JukeboxMusicPlayer instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("play")){
            if(!(sender instanceof Player)){
                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
                return true;
            }
            Player p = (Player) sender;
            // Rejects a missing argument or a name matchMaterial cannot resolve, before the name
            // is looked up again in upper case.
            if(args.length == 0 || Material.matchMaterial(args[0]) == null){
                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You have to specify a music disc!");
            } else {
                Material disc = Material.matchMaterial(args[0].toUpperCase());
                // A material that resolves but is not a record falls through both branches and
                // sends no message at all.
                if(disc.isRecord()){
                    if(args.length > 1){
                        // Any second argument other than "toall", in any letter case, is echoed
                        // back to the sender as invalid instead of playing.
                        if(args[1].equalsIgnoreCase("toall")){

                            for (Player player : Bukkit.getOnlinePlayers()) {

                                player.playEffect(player.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                                player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " for you!");
                                // Ten note particles, spread up to ten blocks on each axis, are
                                // shown to every online player but centred on the sender rather
                                // than on the receiving player.
                                player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10 , 10.0, 10.0, 10.0, -0.0005);

                            }
                        } else{
                            sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[1] + plugin.msgColor + " is not a correct argument");
                        }
                    } else if(args.length > 0){
                        p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                        sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + args[0] + plugin.msgColor + " to you!");
                        p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10 , 10.0, 10.0, 10.0, -0.0005);
                    }
                }
            }
        }
        return true;
    }
}

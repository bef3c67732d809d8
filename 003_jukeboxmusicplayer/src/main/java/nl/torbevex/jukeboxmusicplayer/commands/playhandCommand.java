/*
 * Handles /playhand: plays the music disc held in the sender's main hand, either to the sender
 * alone when no argument is given or to every online player with "toall". The held item's type is
 * read once up front and checked with isRecord, and anything else gets an error message. Messages
 * use the plugin's shared prefix and colours.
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

public class playhandCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;

    public playhandCommand(JukeboxMusicPlayer instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
            return true;
        }
        Player p = (Player) sender;
        // An empty hand yields AIR, which fails the isRecord checks below and leads to the error
        // message.
        Material disc = p.getInventory().getItemInMainHand().getType();
        if(cmd.getName().equalsIgnoreCase("playhand")){
            if(args.length > 0){
                // Only "toall", in any letter case, is accepted as an argument; any other first
                // argument is echoed back as invalid.
                if(args[0].equalsIgnoreCase("toall")){
                    if(p.getInventory().getItemInMainHand().getType() != null && disc.isRecord()) {
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            player.playEffect(player.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                            player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc.toString() + plugin.msgColor + " for you!");
                            // Each player sees ten note particles spread up to ten blocks per axis
                            // around the sender's location, not around their own.
                            player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10 , 10.0, 10.0, 10.0, -0.0005);
                        }
                    } else {
                        sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You can only play music disc's");
                    }
                } else{
                    sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[0] + plugin.msgErrorColor + " is not a correct argument");
                }
            } else {
                // Without arguments the disc plays only for the sender, at the sender's own
                // location.
                if(p.getInventory().getItemInMainHand().getType() != null && disc.isRecord()){
                    p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                    sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " to you!");
                    p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10 , 10.0, 10.0, 10.0, -0.0005);
                } else {
                    sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You can only play music disc's");
                }
            }
        }
        return true;
    }
}

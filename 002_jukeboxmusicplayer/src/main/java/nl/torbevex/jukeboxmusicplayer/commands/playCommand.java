/*
 * Handles the play command. A player names a disc and hears it played at their own position, or
 * with "toall" as the second argument and an extra permission, at each online player's position.
 * The first argument is resolved with Material.matchMaterial and must be a record material. Every
 * path returns true and reports problems through chat messages.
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

    public playCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if(cmd.getName().equalsIgnoreCase("play")){
            if(!(sender instanceof Player)){
                Bukkit.getConsoleSender().sendMessage(plugin.msgColor + "| " + plugin.pluginPrefixShort + plugin.msgErrorColor + "You are not a player");
                return true;
            }
            Player p = (Player)sender;

            if(p.hasPermission(plugin.standardPermission + "play")){

                // Covers both a missing argument and a name that matches no material. Example:
                // "/play foo" gets the "specify a music disc" reply.
                if(args.length == 0 || Material.matchMaterial(args[0]) == null){
                    sender.sendMessage(plugin.prefix+plugin.msgErrorColor+"You have to specify a music disc!");
                    return true;
                }

                Material disc = Material.matchMaterial(args[0].toUpperCase());

                // A real material that is not a record, for example "stone", ends the command
                // without any message.
                if(disc.isRecord() == false){
                    //String(value) given is not a music disc!
                    return true;
                }

                //music disc is playable

                if(args.length > 1){
                    //User gave extra argument

                    if(args[1].equalsIgnoreCase("toall")){
                        // "toall" needs the separate play.toall permission on top of play. Without
                        // it, the no-permission message names the argument as typed.
                        if(p.hasPermission(plugin.standardPermission + "play.toall")){
                            for(Player player : Bukkit.getOnlinePlayers()){
                                // Each online player hears the disc at their own location, not at
                                // the sender's location.
                                player.playEffect(player.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                                // Broadcast messages show the resolved material name, while the
                                // single-player reply below echoes args[0] as typed.
                                player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " for you!");
                                // The particles are spawned for each receiving player only, at the
                                // sender's location: 10 note particles spread up to 10 blocks on
                                // each axis.
                                player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10,10,10, -0.0005);
                            }

                        } else{
                            plugin.noPermissionMsg(p,args[1]);
                        }
                    } else{
                        // Any second argument other than "toall", in any case, is rejected with
                        // this message and nothing is played.
                        sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[1] + plugin.msgColor + " is not a correct argument");
                    }
                } else{
                    p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                    sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + args[0] + plugin.msgColor + " to you!");
                    p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10,10,10, -0.0005);
                }
            } else{
                plugin.noPermissionMsg(p,cmd.getName());
            }
        }
        return true;
    }
}

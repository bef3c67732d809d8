/*
 * Handles the playhand command, which plays the disc in the player's main hand. It plays to the
 * sender alone, or with "toall" and an extra permission, to each online player at that player's
 * location. Only record materials are played; anything else, including an empty hand, gets an
 * error message. Console senders and players without permission get the usual error output.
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

    public playhandCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(cmd.getName().equalsIgnoreCase("playhand")){
            if(!(sender instanceof Player)){
                Bukkit.getConsoleSender().sendMessage(plugin.msgColor + "| " + plugin.pluginPrefixShort + plugin.msgErrorColor + "You are not a player");
                return true;
            }
            Player p = (Player)sender;

            Material disc;

            // Read before the permission check and used by both branches. An empty main hand
            // reports AIR, which fails isRecord below.
            disc = p.getInventory().getItemInMainHand().getType();

            if(p.hasPermission(plugin.standardPermission+"playhand")){
                if (args.length > 0){
                    //a argument is given, check what the argument is
                    if(args[0].equalsIgnoreCase("toall")){
                        // The hand contents are checked only after the toall permission passes. A
                        // player lacking the permission gets the no-permission message even when
                        // holding a non-disc.
                        if(p.hasPermission(plugin.standardPermission + "playhand.toall")){
                            if(p.getInventory().getItemInMainHand().getType() == null || disc.isRecord() == false){
                                sender.sendMessage(plugin.prefix+plugin.msgErrorColor+"You can only play music disc's");
                                return true;
                            }
                            for(Player player : Bukkit.getOnlinePlayers()){
                                // Plays at each online player's location, with the chat line
                                // naming the held material.
                                player.playEffect(player.getLocation(), Effect.RECORD_PLAY,Material.valueOf(disc.toString()));
                                player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " for you!");
                                // Particles are shown to each recipient at the sender's location,
                                // as in the play command.
                                player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10,10,10, -0.0005);
                            }
                        } else{
                            // The no-permission message names the command rather than the "toall"
                            // argument.
                            plugin.noPermissionMsg(p,cmd.getName());
                        }
                    } else{
                        // Any first argument other than "toall" is rejected and nothing is played,
                        // whatever the player holds.
                        sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[0] + plugin.msgErrorColor + " is not a correct argument");
                    }
                } else{
                    if(p.getInventory().getItemInMainHand().getType() == null || disc.isRecord() == false){
                        sender.sendMessage(plugin.prefix+plugin.msgErrorColor+"You can only play music disc's");
                        return true;
                    }
                    // With no arguments, the disc plays only to the sender at the sender's own
                    // location.
                    p.playEffect(p.getLocation(), Effect.RECORD_PLAY,Material.valueOf(disc.toString()));
                    sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " to you!");
                    p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10,10,10, -0.0005);
                }
            }else{
                plugin.noPermissionMsg(p,cmd.getName());
            }
        }
        return true;
    }
}

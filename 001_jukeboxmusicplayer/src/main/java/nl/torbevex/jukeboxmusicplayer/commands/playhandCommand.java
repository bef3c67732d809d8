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

@SuppressWarnings("deprecation")
public class playhandCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;
    public playhandCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //--- /playhand <toall> ---//

        if (!(sender instanceof Player)) { //User is not a player, such as the console
            sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
            return true;
        }
        Player p = (Player) sender;
        // Read once before the command and permission checks. Both branches below test this value.
        Material disc = p.getInventory().getItemInMainHand().getType();

        if (cmd.getName().equalsIgnoreCase("playhand")){ //User has typed: /playhand

            if (p.hasPermission(plugin.standardPermission + "playhand")) { //User has permission to use /playhand

                if (args.length > 0){ //If the player has used Hand item + /toall argument:

                    if (args[0].equalsIgnoreCase("toall")){ //If the user wants to play music to all other players:

                        // Permission is checked before the held item, so a player without it gets
                        // the permission message even with no disc in hand.
                        if (p.hasPermission(plugin.standardPermission + "playhand.toall")) { //Has the user permission to use "/playhand toall"?

                            if ((p.getInventory().getItemInMainHand().getType() != null) && disc.isRecord()) { //If the item is a Music Disc:

                                for (Player player : Bukkit.getOnlinePlayers()) {
                                    //Play the music to ALL ONLINE PLAYERS:

                                    player.playEffect(player.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                                    player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " for you!");
                                    // Particles spawn at the sender's location and each player
                                    // sees only their own copy.
                                    player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10, 10, 10, -0.0005);

                                }

                            } else { //If the item is not a Music Disc:

                                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You can only play music disc's");

                            }

                        } else { //If the user does NOT have permission

                            // Reports the command name, not the toall argument, unlike /play.
                            plugin.noPermissionMsg(p, cmd.getName());

                        }

                    } else { //If the argument is not /playhand toall

                        sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[0] + plugin.msgErrorColor + " is not a correct argument");

                    }

                } else { //If the user has NOT used an argument


                    // Without arguments only the sender hears the disc.
                    if ((p.getInventory().getItemInMainHand().getType() != null) && disc.isRecord()) { //If the item is a Music Disc:

                        //Play the music only to the user itself:

                        p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                        // Prints the enum name of the held material rather than text typed by the
                        // user.
                        sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " to you!");
                        p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10, 10, 10, -0.0005);

                    } else { //If the item is not a Music Disc:

                        sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You can only play music disc's");

                    }

                }

            } else { //If the user does NOT have permission

                plugin.noPermissionMsg(p, cmd.getName());

            }

        }

        // Always true, so the usage text is never shown.
        return true;
    }

}

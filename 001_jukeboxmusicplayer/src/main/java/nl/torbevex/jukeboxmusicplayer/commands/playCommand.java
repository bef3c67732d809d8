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
public class playCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;
    public playCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    /**
     * Always returns true, so Bukkit never prints the usage text from plugin.yml, even after an
     * error message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        
        //--- /play <musicDisc> <toall> ---//

        if (cmd.getName().equalsIgnoreCase("play")){ //User has typed: /play

            if (!(sender instanceof Player)) { //User is not a player, such as the console
                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You are not a player");
                return true;
            }
            Player p = (Player) sender;

            if (p.hasPermission(plugin.standardPermission + "play")) { //User has permission to use /play

                // The length check comes first, so an empty args array never reaches args[0].
                if ((args.length != 0)&&(Material.matchMaterial(args[0]) != null)) { //User has used /play with an argument that is implemented in the 'Material' class of BUKKIT

                    // The material is looked up a second time from the upper-cased text. The
                    // lookup above only confirms that some material matched.
                    Material disc = Material.matchMaterial(args[0].toUpperCase());

                    // A material that is not a record has no else branch, so the command ends
                    // without any message.
                    if (disc.isRecord()) { //If the material is a Music Disc:

                        // Only args[1] is checked; any further arguments are ignored.
                        if (args.length > 1){ //If the player has used Music Disc + /toall argument:

                            if (args[1].equalsIgnoreCase("toall")){ //If the user wants to play music to all other players:

                                if (p.hasPermission(plugin.standardPermission + "play.toall")) { //User has permission to use /play toall

                                    // The sender is online too, so they get the same "for you"
                                    // message instead of a separate confirmation.
                                    for (Player player : Bukkit.getOnlinePlayers()) {
                                        //Play the music (and show the message) to ALL ONLINE PLAYERS:

                                        player.playEffect(player.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                                        player.sendMessage(plugin.prefix + plugin.pluginPrefixColor + sender.getName() + plugin.msgColor + " is playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " for you!");
                                        // Ten notes spread up to 10 blocks on each axis around the
                                        // sender, with an extra value of -0.0005. Each receiving
                                        // player sees only their own copy.
                                        player.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10, 10,10, -0.0005);

                                    }

                                } else { //If the user does NOT have permission

                                    // Reports the rejected argument rather than the command name.
                                    plugin.noPermissionMsg(p, args[1]);

                                }

                            } else { //If the argument is not /play toall

                                sender.sendMessage(plugin.prefix + plugin.pluginPrefixColor + args[1] + plugin.msgColor + " is not a correct argument");

                            }

                        } else { //If the user has used /play + Music Disc (without /toall argument):

                            //Play the music only to the user itself:

                            p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                            // Echoes args[0] as typed, whereas the toall branch prints the enum
                            // name of the disc.
                            sender.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + args[0] + plugin.msgColor + " to you!");
                            p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10, 10,10, -0.0005);

                        }

                    }

                } else { //User has NOT specified a Music Disc

                    // Also reached when the argument matches no material at all, not only when it
                    // is missing.
                    sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "You have to specify a music disc!");

                }

            } else { //User does NOT have permissions for the /play command

                plugin.noPermissionMsg(p, cmd.getName());

            }

        }

        // Always true, so the usage text is never shown.
        return true;
    }

}

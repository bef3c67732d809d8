/*
 * Completes play: the first argument from the plugin's musicDiscs list, the second with toall, and
 * any later position with null so Bukkit falls back to player names.
 */
package nl.torbevex.jukeboxmusicplayer.commands.tabcompletion;

import java.util.ArrayList;
import java.util.List;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class playTabCompletion implements TabCompleter {

    JukeboxMusicPlayer plugin;

    public playTabCompletion(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        //the music discs from active-musicdiscs in config.yml
        if(args.length == 1) {
            // A copy, so whatever the server does with the returned list leaves musicDiscs
            // unchanged.
            return new ArrayList<>(plugin.musicDiscs);
        }
        if(args.length == 2) {
            List<String> SecondArgument = new ArrayList<>();
            SecondArgument.add("toall");
            return SecondArgument;
        }
        return null;
    }
}

/*
 * Supplies tab-completion suggestions for a command: music disc material names for the first
 * argument, the word toall for the second, and nothing custom after that.
 */
package nl.torbevex.jukeboxmusicplayer.commands.tabcompletion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class playTabCompletion implements TabCompleter {

    /**
     * Chooses its suggestions by how many arguments are typed so far, so the word being typed
     * counts as an argument.
     */
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        // For example, after "/play MUS" args holds one element, so all fourteen disc names are
        // offered.
        if(args.length == 1) {
            List<String> FirstArgument = new ArrayList<>();
            FirstArgument.add("MUSIC_DISC_13");
            FirstArgument.add("MUSIC_DISC_CAT");
            FirstArgument.add("MUSIC_DISC_BLOCKS");
            FirstArgument.add("MUSIC_DISC_CHIRP");
            FirstArgument.add("MUSIC_DISC_FAR");
            FirstArgument.add("MUSIC_DISC_MALL");
            FirstArgument.add("MUSIC_DISC_MELLOHI");
            FirstArgument.add("MUSIC_DISC_STAL");
            FirstArgument.add("MUSIC_DISC_STRAD");
            FirstArgument.add("MUSIC_DISC_WARD");
            FirstArgument.add("MUSIC_DISC_11");
            FirstArgument.add("MUSIC_DISC_WAIT");
            FirstArgument.add("MUSIC_DISC_PIGSTEP");
            FirstArgument.add("MUSIC_DISC_OTHERSIDE");
            return FirstArgument;
        }
        // Once a disc is given, the only suggestion is toall.
        if(args.length == 2) {
            List<String> SecondArgument = new ArrayList<>();
            SecondArgument.add("toall");
            return SecondArgument;
        }
        // Bukkit treats a null return as a fallback to its default completion, usually online
        // player names.
        return null;
    }
}

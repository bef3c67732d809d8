/*
 * Completes playhand by offering only toall at the first argument; at any other position it
 * returns null, which Bukkit takes as a request for its default player-name suggestions.
 */
package nl.torbevex.jukeboxmusicplayer.commands.tabcompletion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class playhandTabCompletion implements TabCompleter {

    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        if(args.length == 1) {
            List<String> FirstArgument = new ArrayList<>();
            FirstArgument.add("toall");
            return FirstArgument;
        }
        return null;
    }
}

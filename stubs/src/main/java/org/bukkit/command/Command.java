// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** A command that plugin.yml declares, run by the executor and completed by the completer set on it. */
public class Command {

    private final String name;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    /** The completer's list; where it has none, the online players whose names start with the last argument. */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        List<String> completions = completer == null ? null : completer.onTabComplete(sender, this, label, args);
        if (completions != null) {
            return completions;
        }
        String last = args[args.length - 1];
        return Bukkit.getOnlinePlayers().stream().map(Player::getName)
                .filter(name -> name.regionMatches(true, 0, last, 0, last.length())).toList();
    }
}

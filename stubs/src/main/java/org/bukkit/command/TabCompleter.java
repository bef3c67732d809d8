// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}

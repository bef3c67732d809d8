// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

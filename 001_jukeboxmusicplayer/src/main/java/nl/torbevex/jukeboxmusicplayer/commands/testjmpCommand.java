/*
 * Handles /testjmp for any sender, including the console, with no permission check. It replies
 * with an ACTIVE line followed by the version, author list and website taken from the plugin
 * description. It reads only the plugin's colour fields and description, and always reports the
 * command as handled.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

@SuppressWarnings("ConstantConditions")
public class testjmpCommand implements CommandExecutor {

    JukeboxMusicPlayer plugin;
    public testjmpCommand(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //--- /testjmp ---//

        if (cmd.getName().equalsIgnoreCase("testjmp")){ //User has typed: /testjmp

            //Send test msg with plugin information to user
            sender.sendMessage(plugin.pluginPrefix + plugin.msgColor + "ACTIVE");
            sender.sendMessage(plugin.pluginPrefixColor + "Version: " + plugin.msgColor + plugin.getDescription().getVersion());
            sender.sendMessage(plugin.pluginPrefixColor + "Author: " + plugin.msgColor + plugin.getDescription().getAuthors());
            sender.sendMessage(plugin.pluginPrefixColor + "Website: " + plugin.msgColor + plugin.getDescription().getWebsite());

        }

        // Returning true stops Bukkit from showing the plugin.yml usage text.
        return true;
    }

}

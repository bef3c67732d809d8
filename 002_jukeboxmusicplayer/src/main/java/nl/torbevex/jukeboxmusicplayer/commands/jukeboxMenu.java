/*
 * Builds and opens an 18-slot chest menu for a player that holds the configured discs plus a close
 * item. It relies on musicDiscIsValid and musicDiscs, which the plugin sets during enable. Console
 * senders get a console message, and players without the jukeboxmenu permission get the shared
 * no-permission message.
 */
package nl.torbevex.jukeboxmusicplayer.commands;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("ALL")
public class jukeboxMenu implements CommandExecutor {

    JukeboxMusicPlayer plugin;

    public jukeboxMenu(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(plugin.msgColor + "| " + plugin.pluginPrefixShort + plugin.msgErrorColor + "You are not a player");
            return true;
        }

        Player p = (Player) sender;

        if(p.hasPermission(plugin.standardPermission + "jukeboxmenu")){
            // 18 slots form two rows of nine, with the player as holder. The title is bold red.
            Inventory inventory = Bukkit.createInventory(p,18,ChatColor.RED + plugin.BOLD + "Jukebox Menu");

            int countDisc = 0;

            // Any invalid configured disc blocks the menu for everyone until the config is fixed,
            // since the flag is set once at enable.
            if(plugin.musicDiscIsValid == false){
                sender.sendMessage(plugin.prefix + plugin.msgErrorColor + "There is a incorrect music disc. See Console");
                return true;
            }

            // Discs fill slots from 0. Slot 17 is kept for the close item, so only the first 17
            // discs fit.
            for(String disc : plugin.musicDiscs){
                if(countDisc == 17) break;
                // valueOf succeeds here because a true flag means every entry passed getMaterial
                // in checkMusicDiscs. For example, with 20 configured discs, slots 0 to 16 get the
                // first 17 and the last 3 are not shown.
                ItemStack musicDisc = new ItemStack(Material.valueOf(disc), 1);
                inventory.setItem(countDisc, musicDisc);
                countDisc += 1;
            }

            //Add close item
            ItemStack close = new ItemStack(Material.BARRIER, 1);
            //Set the meta for item
            ItemMeta closeMeta = close.getItemMeta();
            closeMeta.setDisplayName(plugin.msgErrorColor + "Close");
            close.setItemMeta(closeMeta);

            // Slot 17 is the last of the 18 slots, so the close item always sits in the
            // bottom-right corner.
            inventory.setItem(17,close);

            p.openInventory(inventory);
        } else{
            plugin.noPermissionMsg(p,cmd.getName());
        }
        return true;
    }
}

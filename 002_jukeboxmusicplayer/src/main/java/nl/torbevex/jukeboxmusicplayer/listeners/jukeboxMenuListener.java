/*
 * Handles clicks in the red bold "Jukebox Menu" view: a barrier closes it, and an item whose
 * material matches a configured disc name plays that record, sends a chat message and spawns note
 * particles.
 */
package nl.torbevex.jukeboxmusicplayer.listeners;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class jukeboxMenuListener implements Listener {
    JukeboxMusicPlayer plugin;

    public jukeboxMenuListener(JukeboxMusicPlayer instance) { this.plugin = instance; }

    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + plugin.BOLD + "Jukebox Menu")) {
            // Clicks on empty slots return here, before the cancel below, so they are not
            // cancelled.
            if (e.getCurrentItem() == null) {
                return;
            }
            if (e.getCurrentItem().getType() == Material.BARRIER) {
                e.getView().close();
            }
            for (String disc : plugin.musicDiscs) {
            // Material.valueOf throws IllegalArgumentException for any name that is not an exact
            // Material constant, so every musicDiscs entry must be one.
            if (e.getCurrentItem().getType() == Material.valueOf(disc)) {
                p.playEffect(p.getLocation(), Effect.RECORD_PLAY, Material.valueOf(disc.toString()));
                p.sendMessage(plugin.prefix + plugin.msgColor + "Playing" + plugin.pluginPrefixColor + " " + disc + plugin.msgColor + " to you!" );
                // Ten note particles, offset by 10 on each axis.
                p.getPlayer().spawnParticle(Particle.NOTE, p.getPlayer().getLocation(), 10, 10, 10, 10, -0.0005);
                }
            }
            e.setCancelled(true);
        }
    }

}

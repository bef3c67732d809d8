/*
 * Plays join feedback for each player who joins: two flags on the shared plugin instance decide
 * whether its join sound and its join music disc sound play at the player's position.
 */
package nl.torbevex.jukeboxmusicplayer.listeners;

import nl.torbevex.jukeboxmusicplayer.JukeboxMusicPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinEvent implements Listener {
    JukeboxMusicPlayer plugin;

    public joinEvent(JukeboxMusicPlayer instance) {
        this.plugin = instance;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        if (plugin.joinSoundIsActive) {
            p.playSound(p.getLocation(), plugin.joinSound, 1,1);
        }
        // The two checks are independent, so with both flags set the sounds play together, each at
        // volume 1 and pitch 1.
        if (plugin.joinMusicdiscIsActive) {
            p.playSound(p.getLocation(), plugin.joinMusicdisc, 1,1);
        }
    }
}

/*
 * Listener registered in onEnable that plays the plugin's configured joinSound to each joining
 * player at their own location, with volume and pitch both 1.
 */
package nl.torbevex.jukeboxmusicplayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinEvent implements Listener {

    JukeboxMusicPlayer plugin;
    public joinEvent(JukeboxMusicPlayer instance){
        plugin = instance;
    }

    //When a player joins the server
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        Player p = event.getPlayer();

        //Send join sound to player
        p.playSound(p.getLocation(), plugin.joinSound, 1, 1);

    }

}

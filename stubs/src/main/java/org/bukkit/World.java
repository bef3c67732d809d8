// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit;

import org.bukkit.entity.Player;

/** The server's one world: an effect played in it reaches every player. */
public class World {

    public void playEffect(Location location, Effect effect, int data) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.receive("effect", effect + " " + data);
        }
    }
}

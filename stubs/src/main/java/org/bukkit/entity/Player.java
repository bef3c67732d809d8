// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** An online player: the permission nodes given, the main hand, and the inventory open on screen. */
public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    private final World world;
    private final Location location = new Location();
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openView;

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    public Player getPlayer() {
        return this;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    /** A null sound plays nothing, as on a server. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        if (sound != null) {
            receive("sound", sound + " " + volume + " " + pitch);
        }
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
        receive("effect", effect + " " + data);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        receive("particle", particle + " " + count);
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(this, inventory);
        receive("opened", inventory.toString());
        return openView;
    }

    /** The inventory on screen, or null. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public void closeInventory() {
        if (openView != null) {
            receive("closed", openView.getTitle());
            openView = null;
        }
    }
}

// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit;

/** A place in the world; the plugins only hand it back to the server. */
public class Location {
}

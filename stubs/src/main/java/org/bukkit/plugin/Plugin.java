// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.plugin;

/** What the server knows a plugin by; bStats keeps its plugin as one. */
public interface Plugin {
}

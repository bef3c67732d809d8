// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit;

public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}

// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit;

import java.util.Locale;

import org.apache.commons.lang3.EnumUtils;

/** An empty hand or slot (AIR), the menu's close item (BARRIER) and the music discs. */
public enum Material {
    AIR, BARRIER,
    MUSIC_DISC_13, MUSIC_DISC_CAT, MUSIC_DISC_BLOCKS, MUSIC_DISC_CHIRP, MUSIC_DISC_FAR, MUSIC_DISC_MALL,
    MUSIC_DISC_MELLOHI, MUSIC_DISC_STAL, MUSIC_DISC_STRAD, MUSIC_DISC_WARD, MUSIC_DISC_11, MUSIC_DISC_WAIT,
    MUSIC_DISC_OTHERSIDE, MUSIC_DISC_5, MUSIC_DISC_PIGSTEP;

    public boolean isRecord() {
        return name().startsWith("MUSIC_DISC_");
    }

    /** The material of exactly this name, or null. */
    public static Material getMaterial(String name) {
        return EnumUtils.getEnum(Material.class, name);
    }

    /** Like getMaterial, but ignores case and a minecraft: prefix. */
    public static Material matchMaterial(String name) {
        String upper = name.toUpperCase(Locale.ROOT);
        return getMaterial(upper.startsWith("MINECRAFT:") ? upper.substring("MINECRAFT:".length()) : upper);
    }
}

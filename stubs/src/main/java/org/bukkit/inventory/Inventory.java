// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.inventory;

import java.util.StringJoiner;

/** A titled row of slots; an empty slot holds null. */
public class Inventory {

    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    /** The title, the size and each filled slot. */
    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", title + " (" + slots.length + " slots) ", "");
        for (int index = 0; index < slots.length; index++) {
            if (slots[index] != null) {
                text.add(index + "=" + slots[index]);
            }
        }
        return text.toString();
    }
}

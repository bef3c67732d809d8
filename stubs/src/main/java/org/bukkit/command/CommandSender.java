// Stand-in for the Minecraft server's Bukkit API (the server is not rebuilt here): only what the plugins use.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * The console or a player. What reaches it is printed as one line that starts with its name, and kept
 * in received.
 */
public class CommandSender {

    public final List<String> received = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        receive("message", message);
    }

    public void receive(String kind, String what) {
        received.add(kind + ": " + what);
        System.out.println(name + " " + kind + ": " + what);
    }
}

// Bukkit stand-in: null permissions (the console's) hold all.
package org.bukkit.command;

import java.util.*;

public class CommandSender{
    /**
     * Keeps every sent message for the tests; Bukkit's senders keep none.
     */
    public List<String> messages = new ArrayList<>();
    String name;
    List<String> permissions;

    public CommandSender(String name, List<String> permissions){ this.name = name; this.permissions = permissions; }

    public String getName(){ return name; }

    public boolean hasPermission(String permission){ return permissions == null || permissions.contains(permission); }

    public void sendMessage(String message){
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}

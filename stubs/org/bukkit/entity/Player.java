// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
    public Player(String name, List<String> permissions){ super(name, permissions); }

    public boolean isOp(){ return hasPermission("op"); }

    public Object getLocation(){ return this; }

    /**
     * Records the sound as a message instead of playing it.
     */
    public void playSound(Object location, Sound sound, float volume, float pitch){ sendMessage("sound " + sound); }
}

// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit{
    /**
     * Public and set by the Server constructor; Bukkit keeps it private behind getServer.
     */
    public static Server server;

    public static Collection<Player> getOnlinePlayers(){ return server.players.values(); }
}

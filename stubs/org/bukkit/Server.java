// Bukkit stand-in: the server's part.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
    public Map<String, Player> players = new TreeMap<>();
    public CommandSender console = new CommandSender("CONSOLE", null);
    List<Listener> listeners = new ArrayList<>();
    JavaPlugin plugin;

    public Server(File data, String... players) throws Exception{
        Bukkit.server = this;
        for(String player : players){
            String[] parts = (player + ":").split(":", -1);
            this.players.put(parts[0], new Player(parts[0], Arrays.asList(parts[1].split(","))));
        }
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.folder = new File(data, description.get("name"));
        plugin.reloadConfig();
        plugin.onEnable();
    }

    /**
     * Returns the server itself in place of Bukkit's separate PluginManager.
     */
    public Server getPluginManager(){ return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

    public void handle(String line) throws Exception{
        String[] words = line.split(" ");
        CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : console;
        if(words[1].startsWith("/"))plugin.onCommand(sender, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        else for(Listener listener : listeners)for(Method method : listener.getClass().getMethods()){
            // Every annotated method gets a chat event whatever its parameter type, unlike Bukkit,
            // which matches event types.
            if(method.isAnnotationPresent(EventHandler.class))method.invoke(listener, new AsyncPlayerChatEvent((Player) sender, line.substring(words[0].length() + 1)));
        }
    }

    public static void main(String[] args) throws Exception{
        Server server = new Server(new File("plugins"), args);
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine())server.handle(in.nextLine());
    }
}

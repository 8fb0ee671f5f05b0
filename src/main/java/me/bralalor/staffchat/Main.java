/*
 * Runs a staff-only chat channel on a Bukkit server. Players with staffchat.use can either toggle
 * a mode that reroutes their normal chat, or send one message as command arguments. Toggled names
 * live in the shared staffchat list, which onCommand fills and empties and playerChat reads. Both
 * paths fill the config's format string and deliver it to online staff, optionally with a
 * notification sound.
 */
package me.bralalor.staffchat;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    /**
     * Names of players whose ordinary chat goes to staff; the command adds a name only when it is
     * absent, so each name appears at most once.
     */
    public ArrayList<String> staffchat = new ArrayList<>();
    Player target;

    public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
        System.out.println("Enabling StaffChat made by Quillworth...");
        // copyDefaults followed by saveConfig writes the default keys into the config file before
        // any getConfig() lookup runs.
        getConfig().options().copyDefaults(true);
        saveConfig();
        reloadConfig();
    }

    /**
     * Every path returns true, so Bukkit never prints the command's usage text.
     */
    public synchronized boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        if(sender.hasPermission("staffchat.use")){
            if(args.length == 0){
                if(!(sender instanceof Player)){
                    sender.sendMessage("This feature is for players only!");
                    return true;
                }
                // With no arguments, the command flips the sender's membership, and the %toggle%
                // placeholder in toggle-chat reports the new state.
                if(staffchat.contains(sender.getName())){
                    staffchat.remove(sender.getName());
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("toggle-chat").replaceAll("%toggle%", "Off")));
                    return true;
                }
                staffchat.add(sender.getName());
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("toggle-chat").replaceAll("%toggle%", "On")));
                return true;
            }
            // A sender without staffchat.reload falls through, so "reload" is then broadcast as an
            // ordinary one-word message.
            if(sender.hasPermission("staffchat.reload"))if(args[0].equalsIgnoreCase("reload")){
                reloadConfig();
                saveConfig();
                sender.sendMessage(ChatColor.BLUE + "Config reloaded!");
                return true; }
            for(Player staff : Bukkit.getOnlinePlayers()){
                String chat = "";
                // Each argument gets a trailing space, so the arguments "hi" and "all" become "hi
                // all " before substitution.
                for(int i = 0; i<args.length; i++){
                    chat = chat.concat(args[i]);
                    chat = chat.concat(" ");
                }
                String format = getConfig().getString("format").replaceAll("%player%", sender.getName()).replace("%message%", chat).replaceAll("%double_arrow%", "»");
                // Only staffchat.use qualifies here, while the chat-event path also accepts
                // operators.
                if(staff.hasPermission("staffchat.use")){
                    staff.sendMessage(ChatColor.translateAlternateColorCodes('&', format));
                    // NOTE_PLING only exists on older servers; newer ones use BLOCK_NOTE_PLING
                    if(getConfig().getBoolean("play-sound"))try {
                        staff.playSound(staff.getLocation(), Sound.valueOf("NOTE_PLING"), 1, 1);
                    } catch(IllegalArgumentException exception){
                        staff.playSound(staff.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
                    }
                }
            }
            return true;
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
        return true;
    }

    @EventHandler
    public synchronized void playerChat(AsyncPlayerChatEvent e){
        if(staffchat.contains(e.getPlayer().getName())){
            // Cancelling the event keeps the message out of public chat, and the format is built
            // once per event rather than per recipient.
            e.setCancelled(true);
            String format = getConfig().getString("format").replaceAll("%player%", e.getPlayer().getName()).replace("%message%", e.getMessage()).replaceAll("%double_arrow%", "»");
            for(Player staff : Bukkit.getOnlinePlayers()){
                if(staff.hasPermission("staffchat.use") || staff.isOp()){
                    staff.sendMessage(ChatColor.translateAlternateColorCodes('&', format));
                    // NOTE_PLING only exists on older servers; newer ones use BLOCK_NOTE_PLING
                    if(getConfig().getBoolean("play-sound"))try {
                        staff.playSound(staff.getLocation(), Sound.valueOf("NOTE_PLING"), 1, 1);
                    } catch(IllegalArgumentException exception){
                        staff.playSound(staff.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
                    }
                }
            }
        }
    }
}

/*
 * Runs the plugin inside the stub Server, which loads and enables it from plugin.yml, then feeds
 * lines of the form 'sender text' through handle and compares what each sender recorded; text
 * starting with a slash runs a command, anything else is chat, and unknown senders act as the
 * console.
 */
package me.bralalor.staffchat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest{
    /**
     * nanoTime gives each test instance its own folder, so one test's saved config never reaches
     * another.
     */
    File data = new File("target/plugins/" + System.nanoTime());
    File config = new File(data, "StaffChat/config.yml");
    Server server;

    public MainTest() throws Exception{
        server = new Server(data, "alice:staffchat.use,staffchat.reload", "bob:staffchat.use", "carol:op", "dave");
    }

    void send(String... lines) throws Exception{ for(String line : lines)server.handle(line); }

    void expect(String player, String... messages){ assertEquals(Arrays.asList(messages), server.players.get(player).messages); }

    @Test public void enableWritesEveryDefault() throws Exception{
        assertEquals(new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), Map.class), new Yaml().load(new FileInputStream(config)));
    }

    @Test public void toggleSwitchesForPlayersOnly() throws Exception{
        send("alice /staffchat", "alice /staffchat", "console /staffchat");
        expect("alice", "§aStaff chat On", "§aStaff chat Off");
        assertEquals(Arrays.asList("This feature is for players only!"), server.console.messages);
    }

    @Test public void staffMessageGoesToStaffWithSound() throws Exception{
        send("bob /staffchat hi $5 all");
        // The expected text keeps $5 as written and ends with a space after the last word.
        expect("alice", "§c[Staff] bob » hi $5 all ", "sound BLOCK_NOTE_PLING");
        expect("carol");
    }

    @Test public void reloadReadsTheFileOnDisk() throws Exception{
        Files.write(config.toPath(), "format: '%message%'\nplay-sound: false".getBytes());
        send("alice /staffchat reload", "bob /staffchat reload");
        // bob lacks staffchat.reload, so his reload comes back as a staff message in the new bare
        // format, without sound.
        expect("alice", "§9Config reloaded!", "reload ");
    }

    @Test public void toggledChatGoesToStaffAndOperators() throws Exception{
        send("alice /staffchat", "alice hi");
        expect("carol", "§c[Staff] alice » hi", "sound BLOCK_NOTE_PLING");
        expect("dave");
    }

    @Test public void noPermission() throws Exception{
        send("dave /staffchat x");
        expect("dave", "§cNo permission!");
    }
}

// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
    public File folder;
    FileConfiguration config;

    public Server getServer(){ return Bukkit.server; }

    public FileConfiguration getConfig(){ return config; }

    public void reloadConfig(){
        config = new FileConfiguration();
        // Merges the jar's values with the file's laid over them, where Bukkit keeps the jar's as
        // separate defaults.
        config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        try(InputStream in = new FileInputStream(new File(folder, "config.yml"))){
            config.putAll(new Yaml().load(in));
        } catch(FileNotFoundException missing){
        } catch(IOException exception){ exception.printStackTrace(); }
    }

    public void saveConfig(){
        folder.mkdirs();
        try{
            Files.write(new File(folder, "config.yml").toPath(), new Yaml().dumpAsMap(config).getBytes("UTF-8"));
        } catch(IOException exception){ exception.printStackTrace(); }
    }

    public void onEnable(){}

    public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}

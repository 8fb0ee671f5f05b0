// Bukkit stand-in: config.yml on disk over the plugin's own, so every default is copied.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object>{
    public FileConfiguration options(){ return this; }

    /**
     * Ignores its argument; in Bukkit it switches copying of defaults.
     */
    public void copyDefaults(boolean copy){}

    public String getString(String key){ return (String) get(key); }

    public boolean getBoolean(String key){ return Boolean.TRUE.equals(get(key)); }
}

// Bukkit stand-in: as on 1.9 to 1.12.
package org.bukkit;

public enum Sound{ BLOCK_NOTE_PLING }

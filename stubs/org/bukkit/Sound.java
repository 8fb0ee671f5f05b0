// Bukkit stand-in: 1.9-1.12.
package org.bukkit;

/**
 * One constant only, unlike Bukkit's full list.
 */
public enum Sound{ BLOCK_NOTE_PLING }

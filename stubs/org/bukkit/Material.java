// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, BOW, DIAMOND_SWORD, FILLED_MAP
}

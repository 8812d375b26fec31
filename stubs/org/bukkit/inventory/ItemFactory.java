// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.MapMeta;

public class ItemFactory {
    /**
     * A null material gives a plain ItemMeta here, whereas Bukkit rejects null.
     */
    public ItemMeta getItemMeta(Material material) {
        return material == Material.AIR ? null : material == Material.FILLED_MAP ? new MapMeta() : new ItemMeta();
    }
}

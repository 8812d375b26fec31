// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, while Bukkit returns a copy.
        return meta != null ? meta : new ItemFactory().getItemMeta(type);
    }

    public void setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory {
    public CraftingInventory(ItemStack result, ItemStack... matrix) {
        super(result, matrix);
    }

    public ItemStack[] getMatrix() {
        return items;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public record PrepareAnvilEvent(InventoryView getView, Inventory getInventory) {
    public void setResult(ItemStack result) {
        getInventory.setResult(result);
    }
}

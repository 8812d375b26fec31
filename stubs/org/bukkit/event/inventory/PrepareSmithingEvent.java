// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public record PrepareSmithingEvent(InventoryView getView, Inventory getInventory) {
    public void setResult(ItemStack result) {
        getInventory.setResult(result);
    }
}

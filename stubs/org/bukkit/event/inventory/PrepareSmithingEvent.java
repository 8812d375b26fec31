// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmithingInventory;

public record PrepareSmithingEvent(InventoryView getView, SmithingInventory getInventory) {
    public void setResult(ItemStack result) {
        getInventory.setResult(result);
    }
}

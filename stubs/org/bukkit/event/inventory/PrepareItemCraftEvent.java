// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public record PrepareItemCraftEvent(InventoryView getView, Inventory getInventory) {
}

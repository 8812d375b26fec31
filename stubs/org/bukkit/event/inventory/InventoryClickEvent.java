// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public record InventoryClickEvent(InventoryView getView, Inventory getClickedInventory, InventoryType.SlotType getSlotType, ItemStack getCurrentItem, boolean[] cancelled) {
    public Player getWhoClicked() {
        return getView.getPlayer();
    }

    public boolean isCancelled() {
        return cancelled[0];
    }

    /**
     * Cancelling writes the shared array, unlike Bukkit's internal event state.
     */
    public void setCancelled(boolean cancel) {
        cancelled[0] = cancel;
    }
}

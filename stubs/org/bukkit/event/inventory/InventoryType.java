// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public final class InventoryType {
    public enum SlotType {
        RESULT
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class SmithingInventory extends Inventory {
    public SmithingInventory(ItemStack result, ItemStack template, ItemStack equipment, ItemStack mineral) {
        super(result, template, equipment, mineral);
    }

    public ItemStack getInputTemplate() {
        return getItem(0);
    }

    public ItemStack getInputEquipment() {
        return getItem(1);
    }

    public ItemStack getInputMineral() {
        return getItem(2);
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private ItemStack result;

    public Inventory(ItemStack result, ItemStack... items) {
        this.result = result;
        this.items = items;
    }

    /**
     * Indexes the inputs only, while Bukkit's crafting inventory puts the result at slot 0.
     */
    public ItemStack getItem(int index) {
        return items[index];
    }

    public ItemStack[] getMatrix() {
        return items;
    }

    public ItemStack getInputTemplate() {
        return items[0];
    }

    public ItemStack getInputEquipment() {
        return items[1];
    }

    public ItemStack getInputMineral() {
        return items[2];
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    protected final ItemStack[] items;
    private ItemStack result;

    public Inventory(ItemStack result, ItemStack... items) {
        this.result = result;
        this.items = items;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}

// Stand-in for the Bukkit API: no map is drawn here, so none has an id.
package org.bukkit.inventory.meta;

public class MapMeta extends ItemMeta {
    public boolean hasMapId() {
        return false;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class MapMeta extends ItemMeta {
    private Integer mapId;

    public boolean hasMapId() {
        return mapId != null;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int id) {
        mapId = id;
    }
}

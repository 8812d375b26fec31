// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, PlayerInventory getInventory, List<String> getMessages, List<String> permissions) implements CommandSender {
    public Player(String name, ItemStack itemInMainHand, String... permissions) {
        this(name, new PlayerInventory(itemInMainHand), new ArrayList<>(), List.of(permissions));
    }

    /**
     * Only listed permissions count, while Bukkit also grants permissions by op status and
     * permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        getMessages.add(message);
    }
}

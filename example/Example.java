// Example start: does the server's part with the stand-in in stubs/.
import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/example/AntiClone"));
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        Player steve = new Player("Steve", sword, "anticlone.anticlone");
        server.dispatchCommand(steve, "anticlone");
        System.out.println(steve.getMessages() + " lore: " + sword.getItemMeta().getLore());

        CraftingInventory grid = new CraftingInventory(new ItemStack(Material.DIAMOND_SWORD), sword);
        server.getPluginManager().callEvent(new PrepareItemCraftEvent(new InventoryView(new Player("Alex", null), "Crafting"), grid));
        System.out.println("Alex crafts with Steve's sword, result: " + grid.getResult());

        server.dispatchCommand(steve, "anticlone");
        System.out.println(steve.getMessages() + " lore: " + sword.getItemMeta().getLore());
        server.shutdown();
    }
}

// Example start: does the server's part with the stand-in in stubs/.
import java.io.File;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.*;

public class Example {
    public static void main(String[] args) throws Exception {
        // Enables the plugin named in plugin.yml, with this folder as its data folder.
        Server server = new Server(new File("target/example/AntiClone"));
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        Player steve = new Player("Steve", sword, "anticlone.anticlone");
        // Steve holds the sword and has the lock permission, and the printout shows his replies
        // and the lore that was written.
        server.dispatchCommand(steve, "anticlone");
        System.out.println(steve.getMessages() + " lore: " + sword.getItemMeta().getLore());

        Inventory grid = new Inventory(new ItemStack(Material.DIAMOND_SWORD), sword);
        // Alex crafts with Steve's sword in the grid, and the grid's result starts as a fresh
        // sword.
        server.getPluginManager().callEvent(new PrepareItemCraftEvent(new InventoryView(new Player("Alex", null), "Crafting"), grid));
        System.out.println("Alex's crafting result: " + grid.getResult());

        // A second run by the author is expected to unlock the sword, as onlyTheAuthorUnlocks
        // checks.
        server.dispatchCommand(steve, "anticlone");
        System.out.println(steve.getMessages() + " lore: " + sword.getItemMeta().getLore());
        server.shutdown();
    }
}

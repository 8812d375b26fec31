/*
 * Checks the plugin end to end through the stub server. Each test builds a server on a fresh
 * temporary folder, and the @Before step has Steve lock the diamond sword he holds. Tests send
 * commands through dispatchCommand or fire inventory events through the plugin manager. They then
 * read the sender's last message, the sword's meta or the inventory result. JUnit makes a new
 * instance for each test, so the sword and the players start fresh every time.
 */
package com.example.antiClone;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AntiCloneTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
    private final Player steve = new Player("Steve", sword, "anticlone.anticlone");
    /**
     * Alex holds the same sword object that Steve locked.
     */
    private final Player alex = new Player("Alex", sword, "anticlone.anticlone", "anticlone.extra", "anticlone.reload");

    @Before
    public void steveLocksHisSword() throws Exception {
        server = new Server(folder.getRoot());
        server.dispatchCommand(steve, "anticlone");
    }

    /**
     * If the command sent nothing, the index is -1 and get throws.
     */
    private String reply(Player player, String command) {
        server.dispatchCommand(player, command);
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    /**
     * Either the lore or the Infinity enchant counts as locked.
     */
    private boolean swordLocked() {
        return sword.getItemMeta().hasLore() || sword.getItemMeta().hasEnchant(Enchantment.ARROW_INFINITE);
    }

    @Test
    public void enableWritesConfig() {
        assertTrue(Files.isRegularFile(folder.getRoot().toPath().resolve("config.yml")));
    }

    @Test
    public void lockAddsLoreAndHiddenEnchant() {
        ItemMeta meta = sword.getItemMeta();
        assertEquals(List.of("§fПредмет §cзаблокирован", "§fАвтор: §cSteve"), meta.getLore());
        assertTrue(meta.hasEnchant(Enchantment.ARROW_INFINITE) && meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    }

    @Test
    public void onlyTheAuthorUnlocks() {
        // Alex may lock items but is not the author, so he is refused, and Steve's repeat of the
        // command unlocks the sword.
        assertEquals("§cЭтот предмет уже заблокирован другим игроком.", reply(alex, "anticlone"));
        server.dispatchCommand(steve, "anticlone");
        assertFalse(swordLocked());

        // The bow has Infinity before it is locked, so both kinds of unlock must keep that
        // enchant, and the second pass relocks the bow that the first pass unlocked.
        ItemStack bow = new ItemStack(Material.BOW);
        ItemMeta meta = bow.getItemMeta();
        meta.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
        bow.setItemMeta(meta);
        Player archer = new Player("Archer", bow, "anticlone.anticlone", "anticlone.extra");
        for (String unlock : List.of("anticlone", "anticlone extra")) {
            server.dispatchCommand(archer, "anticlone");
            server.dispatchCommand(archer, unlock);
            assertTrue(bow.getItemMeta().hasEnchant(Enchantment.ARROW_INFINITE));
        }
    }

    @Test
    public void extraUnlocksAnyonesItem() {
        // Alex is not the author, so only the extra permission lets him unlock the sword.
        server.dispatchCommand(alex, "anticlone extra");
        assertFalse(swordLocked());
    }

    @Test
    public void reloadReadsEditedConfig() throws Exception {
        // The file holds only the reload message, so the reply proves that reload read the file
        // from disk.
        Files.writeString(folder.getRoot().toPath().resolve("config.yml"), "messages: {reload-success: done}");
        assertEquals("done", reply(alex, "anticlone reload"));
    }

    @Test
    public void anotherPlayersLockedItemGivesNoResult() throws Exception {
        InventoryView view = new InventoryView(alex, "Cartography Table");
        ItemStack own = new ItemStack(Material.BOW);
        // A separate Player named Alex locks the bow, so authorship is expected to match by name.
        server.dispatchCommand(new Player("Alex", own, "anticlone.anticlone"), "anticlone");
        Inventory alexGrid = new Inventory(sword, sword);
        Inventory steveGrid = new Inventory(sword, sword);
        Inventory smithing = new Inventory(sword, own, sword, null);
        Inventory anvil = new Inventory(sword, own, sword);
        // The one-element array holds the cancelled flag, which starts false.
        InventoryClickEvent click = new InventoryClickEvent(view, anvil, InventoryType.SlotType.RESULT, sword, new boolean[1]);
        for (Object event : List.of(new PrepareItemCraftEvent(view, alexGrid), new PrepareItemCraftEvent(new InventoryView(steve, ""), steveGrid),
                new PrepareSmithingEvent(view, smithing), new PrepareAnvilEvent(view, anvil), click)) {
            server.getPluginManager().callEvent(event);
        }
        assertNull(alexGrid.getResult());
        // Steve crafting with his own locked sword keeps the result.
        assertSame(sword, steveGrid.getResult());
        assertNull(smithing.getResult());
        assertNull(anvil.getResult());
        assertTrue(click.isCancelled());
    }

    @Test
    public void refusals() {
        List<String> console = new ArrayList<>();
        // A method reference gives a sender that is not a Player.
        server.dispatchCommand(console::add, "anticlone");
        assertEquals(List.of("§cЭта команда может быть использована только игроками."), console);

        Player nobody = new Player("Nobody", sword);
        for (String command : List.of("anticlone", "anticlone extra", "anticlone reload")) {
            assertEquals("§cУ вас нет прав для выполнения этой команды.", reply(nobody, command));
        }
        // AIR gets no item meta from the stub factory.
        assertEquals("§cВ вашей руке должен быть предмет для блокировки.", reply(new Player("Empty", new ItemStack(Material.AIR), "anticlone.anticlone"), "anticlone"));

        ItemStack map = new ItemStack(Material.FILLED_MAP);
        ItemMeta meta = map.getItemMeta();
        // With no map id and plain lore, the map is refused, and extra finds it not locked.
        meta.setLore(List.of("Карта"));
        map.setItemMeta(meta);
        Player holder = new Player("Holder", map, "anticlone.anticlone", "anticlone.extra");
        assertEquals("§cЧистые карты не могут быть заблокированы.", reply(holder, "anticlone"));
        assertEquals("§cЭтот предмет не заблокирован.", reply(holder, "anticlone extra"));
    }
}

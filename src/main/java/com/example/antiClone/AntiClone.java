/*
 * Lets a player lock the item in their main hand against copying, and blocks copies made from
 * locked items. Locking appends two lore lines to the item: a lock tag, and an author tag naming
 * the player. Both come from config with '&' colour codes translated, and locking also adds a
 * hidden Infinity enchant as a glint. The command toggles the lock, reloads config, or
 * force-unlocks through "extra". The crafting, smithing and anvil listeners clear the result, and
 * cartography result clicks are cancelled, whenever an input is locked by someone other than the
 * viewing player. Lock state lives only in lore and is matched as exact formatted strings, so
 * changing lore.locked or lore.author and reloading leaves items locked earlier unrecognised.
 */
package com.example.antiClone;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.inventory.PrepareSmithingEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiClone extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists yet, and every lookup below also passes
        // its own default, so missing keys still produce text.
        saveDefaultConfig();
        // This one instance is both plugin and listener, and without this call none of the
        // @EventHandler methods would fire.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("AntiClonePlugin включен!");
    }

    @Override
    public void onDisable() {
        getLogger().info("AntiClonePlugin выключен!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for any other command name lets Bukkit show that command's usage.
        if (command.getName().equalsIgnoreCase("anticlone")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Эта команда может быть использована только игроками.");
                return true;
            }
            Player player = (Player) sender;
            // Subcommands are checked in order: reload, then extra, and anything else falls
            // through to the toggle. For example, "/anticlone foo" behaves like bare "/anticlone".
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                if (!player.hasPermission("anticlone.reload")) {
                    player.sendMessage(formatMessage(getConfig().getString("messages.no-permission", "&cУ вас нет прав для выполнения этой команды.")));
                    return true;
                }
                reloadConfig();
                player.sendMessage(formatMessage(getConfig().getString("messages.reload-success", "&aКонфигурация перезагружена!")));
                return true;
            }

            // Unlocks an item whoever the author is, so it needs its own permission rather than
            // anticlone.anticlone.
            if (args.length == 1 && args[0].equalsIgnoreCase("extra")) {
                if (!player.hasPermission("anticlone.extra")) {
                    player.sendMessage(formatMessage(getConfig().getString("messages.no-permission", "&cУ вас нет прав для выполнения этой команды.")));
                    return true;
                }
                ItemStack item = player.getInventory().getItemInMainHand();
                if (item == null || item.getType() == Material.AIR) {
                    player.sendMessage(formatMessage(getConfig().getString("messages.no-item-in-hand", "&cВ вашей руке должен быть предмет для разблокировки.")));
                    return true;
                }
                ItemMeta meta = item.getItemMeta();
                // An item without lore cannot carry the lock tag, so it gets the same reply as an
                // empty hand.
                if (meta == null || !meta.hasLore()) {
                    player.sendMessage(formatMessage(getConfig().getString("messages.no-item-in-hand", "&cВ вашей руке должен быть предмет для разблокировки.")));
                    return true;
                }
                List<String> lore = meta.getLore();
                String lockTag = formatMessage(getConfig().getString("lore.locked", "&fПредмет &cзаблокирован"));
                String authorTagPattern = formatMessage(getConfig().getString("lore.author", "&fАвтор: &c{author}"));
                if (lore.contains(lockTag)) {
                    lore.remove(lockTag);
                    // Drop the first author line, whoever locked the item
                    for (String line : new ArrayList<>(lore)) {
                        // The prefix is the formatted pattern up to the placeholder, e.g.
                        // "&fАвтор: &c{author}" gives the coloured "Автор: " text. If the
                        // configured pattern has no {author}, indexOf returns -1 and substring
                        // throws.
                        if (line.startsWith(authorTagPattern.substring(0, authorTagPattern.indexOf("{author}")))) {
                            lore.remove(line);
                            break;
                        }
                    }
                    // An emptied list is stored as null so the item ends up with no lore at all
                    // rather than an empty lore.
                    meta.setLore(lore.isEmpty() ? null : lore);
                    // Locking sets HIDE_ENCHANTS together with Infinity, so the flag is taken as
                    // the sign that the enchant came from locking.
                    if (meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)) {
                        meta.removeEnchant(Enchantment.ARROW_INFINITE);
                        meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
                    }
                    // Changes to meta only reach the stack once it is set back here.
                    item.setItemMeta(meta);
                    player.sendMessage(formatMessage(getConfig().getString("messages.unlocked", "&aПредмет разблокирован для копирования.")));
                } else {
                    player.sendMessage(formatMessage(getConfig().getString("messages.not-locked", "&cЭтот предмет не заблокирован.")));
                }
                return true;
            }

            if (!player.hasPermission("anticlone.anticlone")) {
                player.sendMessage(formatMessage(getConfig().getString("messages.no-permission", "&cУ вас нет прав для выполнения этой команды.")));
                return true;
            }

            ItemStack item = player.getInventory().getItemInMainHand();
            if (item == null || item.getType() == Material.AIR) {
                player.sendMessage(formatMessage(getConfig().getString("messages.no-item-in-hand", "&cВ вашей руке должен быть предмет для блокировки.")));
                return true;
            }

            // A filled map with no map id is refused before any lore is touched.
            if (item.getType() == Material.FILLED_MAP) {
                MapMeta mapMeta = (MapMeta) item.getItemMeta();
                if (!mapMeta.hasMapId()) {
                    player.sendMessage(formatMessage(getConfig().getString("messages.empty-map", "&cЧистые карты не могут быть заблокированы.")));
                    return true;
                }
            }

            ItemMeta meta = item.getItemMeta();
            // Falls back to fresh meta from the item factory so the lore can still be attached.
            if (meta == null) {
                meta = getServer().getItemFactory().getItemMeta(item.getType());
            }
            List<String> lore = meta.getLore();
            // The player name is substituted before colour translation. For "Steve" the default
            // becomes "&fАвтор: &cSteve", then the coloured line; this exact string is what the
            // ownership checks compare.
            String authorTag = formatMessage(getConfig().getString("lore.author", "&fАвтор: &c{author}").replace("{author}", player.getName()));
            String lockTag = formatMessage(getConfig().getString("lore.locked", "&fПредмет &cзаблокирован"));

            // Three outcomes: locked by this player unlocks, locked by anyone else is refused, not
            // locked gets locked.
            if (lore != null && lore.contains(lockTag)) {
                // Ownership means the exact author line for this sender's current name; after a
                // rename the old line no longer matches.
                if (lore.contains(authorTag)) {
                    lore.remove(lockTag);
                    lore.remove(authorTag);
                    meta.setLore(lore.isEmpty() ? null : lore);
                    if (meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)) {
                        meta.removeEnchant(Enchantment.ARROW_INFINITE);
                        meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
                    }
                    item.setItemMeta(meta);
                    player.sendMessage(formatMessage(getConfig().getString("messages.unlocked", "&aПредмет разблокирован для копирования.")));
                } else {
                    player.sendMessage(formatMessage(getConfig().getString("messages.locked-by-other", "&cЭтот предмет уже заблокирован другим игроком.")));
                }
            } else {
                if (lore == null) {
                    lore = new ArrayList<>();
                }
                // Both tags go to the end of any existing lore, lock tag first.
                lore.add(lockTag);
                lore.add(authorTag);
                meta.setLore(lore);
                // The enchant is added with level restrictions ignored, purely as a glint. It is
                // skipped when the item already has Infinity, so that enchant is never removed on
                // unlock.
                if (!meta.hasEnchant(Enchantment.ARROW_INFINITE)) {
                    meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                }
                item.setItemMeta(meta);
                player.sendMessage(formatMessage(getConfig().getString("messages.locked", "&aПредмет успешно заблокирован для копирования!")));
            }
            return true;
        }
        return false;
    }

    private boolean isItemLocked(ItemStack item) {
        // Cheap checks first so items without meta or lore never build the tag string.
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasLore()) {
            return false;
        }
        List<String> lore = item.getItemMeta().getLore();
        String lockTag = formatMessage(getConfig().getString("lore.locked", "&fПредмет &cзаблокирован"));
        // Only an exact line match counts; coloured or reworded variants do not.
        return lore != null && lore.contains(lockTag);
    }

    private boolean isItemLockedByPlayer(ItemStack item, Player player) {
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasLore()) {
            return false;
        }
        List<String> lore = item.getItemMeta().getLore();
        String authorTag = formatMessage(getConfig().getString("lore.author", "&fАвтор: &c{author}").replace("{author}", player.getName()));
        return lore != null && lore.contains(authorTag);
    }

    private String formatMessage(String message) {
        // A null config value becomes an empty string instead of failing inside
        // translateAlternateColorCodes.
        if (message == null) return "";
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        Player player = (Player) event.getView().getPlayer();
        // Clearing the result leaves nothing in the output slot to take, while the owner's own
        // locked items still craft normally.
        if (isResultLocked(event.getInventory().getMatrix(), player)) {
            event.getInventory().setResult(null);
        }
    }

    @EventHandler
    public void onPrepareSmithing(PrepareSmithingEvent event) {
        Player player = (Player) event.getView().getPlayer();
        // The three smithing inputs are checked; empty slots are null and isItemLocked treats them
        // as unlocked.
        if (isResultLocked(new ItemStack[] {event.getInventory().getInputEquipment(),
                event.getInventory().getInputMineral(), event.getInventory().getInputTemplate()}, player)) {
            event.setResult(null);
        }
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        Player player = (Player) event.getView().getPlayer();
        // Slots 0 and 1 are the anvil's two inputs, and renaming a locked item with no second
        // input is blocked too.
        if (isResultLocked(new ItemStack[] {event.getInventory().getItem(0), event.getInventory().getItem(1)}, player)) {
            event.setResult(null);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // A click outside any inventory window reports a null clicked inventory.
        if (event.getClickedInventory() == null) {
            return;
        }
        // The cartography table is recognised only by its view title, compared case-insensitively
        // against "cartography".
        String title = event.getView().getTitle().toLowerCase();
        if (title.contains("cartography")) {
            ItemStack map = event.getCurrentItem();
            if (isItemLocked(map)) {
                Player player = (Player) event.getWhoClicked();
                // The result slot holds the output copy, which carries the input's lore, so its
                // tags decide; only clicks on that slot are cancelled.
                if (event.getSlotType() == InventoryType.SlotType.RESULT && !isItemLockedByPlayer(map, player)) {
                    event.setCancelled(true);
                }
            }
        }
    }

    private boolean isResultLocked(ItemStack[] items, Player player) {
        if (items == null) {
            return false;
        }
        for (ItemStack item : items) {
            // The first input locked by another player decides the answer, and items locked by
            // this player never block.
            if (isItemLocked(item) && !isItemLockedByPlayer(item, player)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Drives a lobby gadget menu as a Bukkit listener. Right-clicking a chest named "§8> §6Gadgets
 * §8<" opens a nine-slot hub, and every later inventory click is matched against item display
 * names to open a submenu (pets, settings, gadgets, boots) or apply a choice. Menus and buttons
 * are recognised only by their title and display-name strings, so each literal built here must
 * stay identical to the one it is compared against. Pet choices work through the shared Main.Pets
 * map keyed by player name, and the auto-nick setting toggles membership in Main.autonick.
 */
package de.QuariTia.items;

import de.QuariTia.Main.Main;
import de.QuariTia.Main.Utils;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemGadgets implements Listener{

	/**
	 * The config is read from a relative path when the listener is constructed, so prefix holds
	 * whatever Config.Prefix was at that moment; later edits to the file are not seen by this
	 * instance.
	 */
	File file = new File("plugins//Lobby//config.yml"); YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	String prefix = cfg.getString("Config.Prefix");
	
	// Interact Inventory
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// When the hand is empty, getItem() is null, and an item with no custom name has a null
		// display name. The resulting exception falls into the empty catch, so such clicks simply
		// do nothing.
		try {
			if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				// The name is compared before the material, so a renamed non-chest item with this
				// name passes this check and is then rejected by the CHEST test.
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8> §6Gadgets §8<")) {
					if (e.getItem().getType().equals(Material.CHEST)){	
						
					// Durability 7 picks the stained-glass variant, and the blank two-space name
					// keeps the pane's default name from appearing in its tooltip. This pane fills
					// the empty slots.
					ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("  ");
					item.setItemMeta(meta);
					
					// For monster eggs the durability value selects which egg is shown; here it
					// only decorates the Pets button.
					ItemStack item2 = new ItemStack(Material.MONSTER_EGG, 1, (short) 51);
					ItemMeta meta2 = item2.getItemMeta();
					meta2.setDisplayName("§aPets");
					item2.setItemMeta(meta2);
					
					ItemStack item3 = new ItemStack(Material.REDSTONE_COMPARATOR);
					ItemMeta meta3 = item3.getItemMeta();
					meta3.setDisplayName("§4Einstellungen");
					item3.setItemMeta(meta3);
					
					ItemStack item5 = new ItemStack(Material.CHEST);
					ItemMeta meta5 = item5.getItemMeta();
					meta5.setDisplayName("§aGadgets");
					item5.setItemMeta(meta5);
					
					ItemStack item4 = new ItemStack(Material.IRON_BOOTS);
					ItemMeta meta4 = item4.getItemMeta();
					meta4.setDisplayName("§aBoots");
					item4.setItemMeta(meta4);
					
					// The title "§2Gadgets" is one of the titles onClick checks to cancel clicks.
					// Filler goes in the even slots 0, 2, 4, 6 and 8, and buttons go in 1, 3, 5
					// and 7.
					Inventory inv = Bukkit.createInventory(null, 9, "§2Gadgets");
					inv.setItem(0, item);
					inv.setItem(1, item2);
					inv.setItem(2, item);
					inv.setItem(3, item5);
					inv.setItem(4, item);
					inv.setItem(5, item3);
					inv.setItem(6, item);
					inv.setItem(7, item4);
					inv.setItem(8, item);

					e.getPlayer().openInventory(inv);
					// Volume 3 and pitch 2 are the same values used by every menu-open sound in
					// this listener.
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHEST_OPEN, 3, 2);			
					}
				}
			}
		}catch (Exception e2){}
				}
	
	// Click Inventory
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The cast happens before the try, so it is not covered by the catch below.
		Player p = (Player) e.getWhoClicked();
		try {
			
			
			// Cancelling the click for these four menu titles keeps players from taking items out
			// of them. The settings submenu is titled "§aEinstellungen", not the "§4Einstellungen"
			// of its button, and the hub and gadget submenu share "§2Gadgets".
			if (e.getInventory().getName().equals("§2Gadgets") || e.getInventory().getName().equals("§7Pets") || e.getInventory().getName().equals("§aEinstellungen") || e.getInventory().getName().equals("§aBoots")) {
				e.setCancelled(true);
			}
			
			
			
			// Each check below is an independent if on the clicked item's display name, whichever
			// inventory holds it. Clicking an empty slot gives a null current item or meta, which
			// throws and ends the handler through the empty catch.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPets")) {
				// The current menu is closed before the Pets menu is built and opened in its
				// place.
				p.closeInventory();
			
				ItemStack item = new ItemStack(Material.MONSTER_EGG, 1, (short) 90);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§aPig");
				item.setItemMeta(meta);
				
				ItemStack item2 = new ItemStack(Material.MONSTER_EGG, 1, (short) 91);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§aSheep");
				item2.setItemMeta(meta2);
				
				ItemStack item3 = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("§aChicken");
				item3.setItemMeta(meta3);
				
				ItemStack item4 = new ItemStack(Material.MONSTER_EGG, 1, (short) 95);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.setDisplayName("§aWolf");
				item4.setItemMeta(meta4);
				
				ItemStack item5 = new ItemStack(Material.MONSTER_EGG, 1, (short) 100);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.setDisplayName("§aHorse");
				item5.setItemMeta(meta5);
				
				ItemStack item8 = new ItemStack(Material.BARRIER);
				ItemMeta meta8 = item8.getItemMeta();
				meta8.setDisplayName("§cNo Pets§3");
				item8.setItemMeta(meta8);
				
				ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
				ItemMeta meta7 = item7.getItemMeta();
				meta7.setDisplayName("  ");
				item7.setItemMeta(meta7);
				
				// Slots 0 and 6 stay empty, slot 7 holds filler, and slot 8 holds the barrier that
				// removes the current pet.
				Inventory inv = p.getServer().createInventory(null, 9, "§7Pets");					

				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(7, item7);
				inv.setItem(8, item8);
				
				p.openInventory(inv);
			}
			
			// Any pet already stored under this player's name has remove() called on it before a
			// new one is created, so a player switching from Sheep to Pig does not keep both. The
			// click is cancelled here too, because only the title check above protects the menu.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPig")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				new Pets().createPet(p, EntityType.PIG);
				p.closeInventory();
			}
			// Follows the same remove-then-create sequence as Pig, with SHEEP as the entity type.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				new Pets().createPet(p, EntityType.SHEEP);
				p.closeInventory();
			}
			// Follows the same sequence with CHICKEN.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aChicken")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				new Pets().createPet(p, EntityType.CHICKEN);
				p.closeInventory();
			}
			// Follows the same sequence with WOLF.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWolf")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				new Pets().createPet(p, EntityType.WOLF);
				p.closeInventory();
			}
			// Follows the same sequence with HORSE.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHorse")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				new Pets().createPet(p, EntityType.HORSE);
				p.closeInventory();
			}
			// Only removes the existing pet and creates none. The "§3" at the end of the name must
			// stay, because the barrier item in the Pets menu is built with it.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNo Pets§3")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if (Main.Pets.containsKey(p.getName()))
					Main.Pets.get(p.getName()).remove();
				
				p.closeInventory();
			}
			
			
			// SETTINGS
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Einstellungen")) {
				p.closeInventory();

				ItemStack item2 = new ItemStack(Material.NAME_TAG);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§aAutomatisches Nick");
				item2.setItemMeta(meta2);
				
				Inventory inv = Bukkit.createInventory(null, 9, "§aEinstellungen");
				inv.setItem(0, item2);
				
				p.openInventory(inv);
			}
			// This fixed nick prefix is used only for the auto-nick messages; other messages use
			// the configured prefix.
			String prefix2 = "§7[§5Nick§7] §7";
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAutomatisches Nick")) {
				// Players with Lobby.joinitems.yt, and operators, toggle their entry in
				// Main.autonick: a player already in it is removed and told it is off, otherwise
				// the player is added and told it is on. Anyone else gets a no-permission message.
				if (p.hasPermission("Lobby.joinitems.yt") || p.isOp()) {
					if (Main.autonick.contains(p)){
						Main.autonick.remove(p);
							p.sendMessage(prefix2 + "§cDu hast §5AutoNick §cdeaktiviert.");
						
					}else{
					Main.autonick.add(p);
					p.sendMessage(prefix2 + "§7Du hast §5AutoNick §7aktiviert.");
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDu hast keine Rechte fuer dieses Inventar.");
				}
			}
			
			
			
			
			
			
			
			// GADGETS
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGadgets")) {
				p.closeInventory();
				
				ItemStack item88 = new ItemStack(Material.ENDER_PEARL, 1);
				ItemMeta meta88 = item88.getItemMeta();
				meta88.setDisplayName("§5Enderpearl");
				item88.setItemMeta(meta88);
			
				ItemStack item90 = new ItemStack(Material.BOW, 1);
				ItemMeta meta90 = item90.getItemMeta();
				meta90.setDisplayName("§5EnderBow");
				item90.setItemMeta(meta90);
				
				ItemStack item92 = new ItemStack(Material.FIREWORK);
				ItemMeta meta92 = item92.getItemMeta();
				meta92.setDisplayName("§5Feuerwerk");
				item92.setItemMeta(meta92);
				
				ItemStack item91 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
				ItemMeta meta91 = item91.getItemMeta();
				meta91.setDisplayName("  ");
				item91.setItemMeta(meta91);
				
				Inventory inv = p.getServer().createInventory(null, 9, "§2Gadgets");
				
				// The three gadgets sit in slots 2, 4 and 6, with filler in every other slot.
				inv.setItem(0, item91);
				inv.setItem(1, item91);
				inv.setItem(2, item90);
				inv.setItem(3, item91);
				inv.setItem(4, item88);
				inv.setItem(5, item91);
				inv.setItem(6, item92);
				inv.setItem(7, item91);
				inv.setItem(8, item91);
				
				p.openInventory(inv);
			}
			// Replaces a hotbar slot with a named ender pearl: slot 4 for permitted players and
			// operators, slot 6 for everyone else. Whatever was in that slot is overwritten. The
			// return ends the handler early, and none of the remaining name checks could match
			// this item anyway.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Enderpearl")) {
				p.closeInventory();
				
				ItemStack item = new ItemStack(Material.ENDER_PEARL);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§8> §5Enderpearl §8<");
				item.setItemMeta(meta);
				
				if (p.hasPermission("Lobby.joinitems.yt") || p.isOp()) {
				p.getInventory().setItem(4, item);
				return;
				}	
				p.getInventory().setItem(6, item);
					}
			
			// This gadget only closes the menu and sends an "unavailable" message.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5EnderBow")) {
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDieses Gadget ist derzeit nicht verfuegbar.");
			}
			// Behaves like the EnderBow entry: it closes the menu and sends the same message.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Feuerwerk")) {
				p.closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDieses Gadget ist derzeit nicht verfuegbar.");
			}
			
			
			
			// BOOTS
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBoots")) {
				p.closeInventory();
				
				ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
				ItemMeta meta = item.getItemMeta();
				// Passing true as the third argument lets addEnchant apply Unbreaking 3 whatever
				// the item's normal level limits, and it is applied the same way to every pair of
				// boots.
				meta.addEnchant(Enchantment.DURABILITY, 3, true);
				meta.setDisplayName("§4Loveboots §7<klick>");
				item.setItemMeta(meta);
				
				ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.addEnchant(Enchantment.DURABILITY, 3, true);
				meta2.setDisplayName("§1Waterboots §7<klick>");
				item2.setItemMeta(meta2);
				
				ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.addEnchant(Enchantment.DURABILITY, 3, true);
				meta3.setDisplayName("§6Colorboots §7<klick>");
				item3.setItemMeta(meta3);
				
				ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.addEnchant(Enchantment.DURABILITY, 3, true);
				meta4.setDisplayName("§2Noteboots §7<klick>");
				item4.setItemMeta(meta4);

				ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.addEnchant(Enchantment.DURABILITY, 3, true);
				meta5.setDisplayName("§dSmokeboots §7<klick>");
				item5.setItemMeta(meta5);
				
				ItemStack item6 = new ItemStack(Material.BARRIER);
				ItemMeta meta6 = item6.getItemMeta();
				meta6.setDisplayName("§cNo Boots");
				item6.setItemMeta(meta6);
				
				ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
				ItemMeta meta7 = item7.getItemMeta();
				meta7.setDisplayName("  ");
				item7.setItemMeta(meta7);
				
				// The title "§aBoots" is in the cancel list, so clicks in this menu move nothing.
				Inventory inv = p.getServer().createInventory(null, 9, "§aBoots");					

				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(7, item7);
				inv.setItem(8, item6);
				
				p.openInventory(inv);
			}

			
			
			// The boot items are rebuilt on every click, whichever button was pressed, so the
			// boots equipped below carry the same material, enchantment and name as the matching
			// menu entry.
			ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
			ItemMeta meta = item.getItemMeta();
			meta.addEnchant(Enchantment.DURABILITY, 3, true);
			meta.setDisplayName("§4Loveboots §7<klick>");
			item.setItemMeta(meta);
			
			ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.addEnchant(Enchantment.DURABILITY, 3, true);
			meta2.setDisplayName("§1Waterboots §7<klick>");
			item2.setItemMeta(meta2);
			
			ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.addEnchant(Enchantment.DURABILITY, 3, true);
			meta3.setDisplayName("§6Colorboots §7<klick>");
			item3.setItemMeta(meta3);
			
			ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.addEnchant(Enchantment.DURABILITY, 3, true);
			meta4.setDisplayName("§2Noteboots §7<klick>");
			item4.setItemMeta(meta4);

			ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
			ItemMeta meta5 = item5.getItemMeta();
			meta5.addEnchant(Enchantment.DURABILITY, 3, true);
			meta5.setDisplayName("§dSmokeboots §7<klick>");
			item5.setItemMeta(meta5);
			
			ItemStack item6 = new ItemStack(Material.BARRIER);
			ItemMeta meta6 = item6.getItemMeta();
			meta6.setDisplayName("§cNo Boots");
			item6.setItemMeta(meta6);
			
			ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
			ItemMeta meta7 = item7.getItemMeta();
			meta7.setDisplayName("  ");
			item7.setItemMeta(meta7);
			
			// Each boots option below plays a level-up sound, puts its matching item into the
			// boots slot in place of any current boots, and closes the menu.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots §7<klick>")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Waterboots §7<klick>")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item2);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Colorboots §7<klick>")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item3);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Noteboots §7<klick>")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item4);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dSmokeboots §7<klick>")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item5);
				p.closeInventory();
			}
			// Unlike the other boot options, this one sets no boots. After closing the menu it
			// calls Utils.clearInventory for the player instead.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNo Boots")) {
				e.setCancelled(true);
				
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.closeInventory();
				Utils.clearInventory(p);
			}
			
		} catch (Exception e1){}
	}
}

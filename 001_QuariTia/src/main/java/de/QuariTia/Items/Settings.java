/*
 * Runs a lobby menu system and keeps each player's particle and pet state in step with it. A right
 * click with a redstone comparator opens a 27-slot main menu. onClick then recognises every menu
 * entry only by the clicked item's display name, and either opens a 9-slot submenu (particles,
 * boots, pets, settings) or applies the choice. Choices are written to collections shared through
 * Main: haveParticle, particle and Pets. onWorldChange clears particle state and the pet, while
 * onQuit clears only particle state. Message text uses prefix and noperm, which are read from the
 * plugin's YAML config when the listener object is built.
 */
package de.QuariTia.Items;

import de.QuariTia.Main.Main;
import de.QuariTia.Main.Utils;

import java.io.File;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit listener. The only state it holds is the strings read from the config.
 * Every per-player choice is kept in Main's collections.
 */
public class Settings
  implements Listener
{
  /**
   * Opens the main menu when the player right-clicks air or a block while the event's material is
   * a redstone comparator. Any other action or item is ignored, and this handler never cancels the
   * event.
   */
  @EventHandler
  public void onPlayerInteractEvent(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    
    // The single | evaluates both action tests, and either right-click action qualifies.
    // e.getMaterial() gives the material of the item in hand.
    if ((e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) && (e.getMaterial().equals(Material.REDSTONE_COMPARATOR)))
    {
      // Plays at volume 3 and pitch 2. Every sound in this class uses the same pair.
      p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
      ItemStack item = new ItemStack(Material.IRON_BOOTS);
      ItemMeta meta = item.getItemMeta();
      meta.setDisplayName("§6Boots");
      item.setItemMeta(meta);
      
      // Entry for the pets submenu. onClick matches it by the exact name §7Pets, so the name set
      // here and the name tested there must stay the same.
      ItemStack item99 = new ItemStack(Material.MONSTER_EGG, 1, (short)51);
      ItemMeta meta99 = item99.getItemMeta();
      meta99.setDisplayName("§7Pets");
      item99.setItemMeta(meta99);
      
      // Filler pane whose name is two spaces. onClick treats any item with exactly that name as
      // filler: it closes the menu and plays a teleport sound.
      ItemStack item98 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
      ItemMeta meta98 = item98.getItemMeta();
      meta98.setDisplayName("  ");
      item98.setItemMeta(meta98);
      
      ItemStack item2 = new ItemStack(Material.BLAZE_POWDER);
      ItemMeta meta2 = item2.getItemMeta();
      meta2.setDisplayName("§6Partikel");
      item2.setItemMeta(meta2);
      
      ItemStack item3 = new ItemStack(Material.REDSTONE, 1);
      ItemMeta meta3 = item3.getItemMeta();
      meta3.setDisplayName("§cSettings");
      item3.setItemMeta(meta3);
      
      // The 27 slots form three rows of nine. Rows one and three are all filler. The middle row
      // alternates filler with the four entries at slot 10 (pets), 12 (boots), 14 (settings) and
      // 16 (particles). The null holder means the inventory belongs to no block or entity.
      Inventory inv = p.getServer().createInventory(null, 27, "§7Settings");
      p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3.0F, 2.0F);
      inv.setItem(0, item98);
      inv.setItem(1, item98);
      inv.setItem(2, item98);
      inv.setItem(3, item98);
      inv.setItem(4, item98);
      inv.setItem(5, item98);
      inv.setItem(6, item98);
      inv.setItem(7, item98);
      inv.setItem(8, item98);
      
      inv.setItem(9, item98);
      inv.setItem(10, item99);
      inv.setItem(11, item98);
      inv.setItem(12, item);
      inv.setItem(13, item98);
      inv.setItem(14, item3);
      inv.setItem(15, item98);
      inv.setItem(16, item2);
      inv.setItem(17, item98);
      
      inv.setItem(18, item98);
      inv.setItem(19, item98);
      inv.setItem(20, item98);
      inv.setItem(21, item98);
      inv.setItem(22, item98);
      inv.setItem(23, item98);
      inv.setItem(24, item98);
      inv.setItem(25, item98);
      inv.setItem(26, item98);
      

      p.openInventory(inv);
    }
  }
  
  /**
   * Reads the latency field from the server's internal player object. The cast to CraftPlayer ties
   * this method to the v1_8_R3 CraftBukkit build. With any other Player implementation it throws
   * ClassCastException.
   */
  public int getPing(Player p)
  {
    EntityPlayer pinge = ((CraftPlayer)p).getHandle();
    return pinge.ping;
  }
  
  /**
   * The path is relative to the server's working directory. Field initialisers run in textual
   * order at construction, so file is set before cfg loads it. The three strings are read once per
   * Settings instance, so later edits to the file are not seen by this object.
   */
  File file = new File("plugins//zLobby//config.yml");
  YamlConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
  /**
   * A missing key yields null, and string concatenation then prints it as the text null in
   * messages. A value that is not a string makes this cast throw while the object is being
   * constructed.
   */
  String prefix = (String)this.cfg.get("Config.Prefix");
  String sname = (String)this.cfg.get("Config.ServerName");
  String noperm = (String)this.cfg.get("Config.Messages.NoPerms");
  


  /**
   * Dispatches every inventory click by the clicked item's display name, not by inventory title or
   * slot. A matching name in any inventory, including the player's own, therefore triggers the
   * action. The tests run one after another with no early exit apart from the AIR returns. Most of
   * them carry an else branch that cancels, so any click on an item with a display name ends up
   * cancelled. A click on an empty slot or an unnamed item throws at the first name test and is
   * dropped by the catch, so this handler leaves it uncancelled.
   */
  @EventHandler
  public void onClick(InventoryClickEvent e)
  {
    // Any exception thrown below is caught and discarded, including one from pet creation or
    // Utils. A failure midway keeps the effects already applied and skips every later test.
    try
    {
      // Assumes the clicker is a Player. Any other HumanEntity would make the cast throw, and the
      // catch would swallow it.
      Player p = (Player)e.getWhoClicked();
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Partikel"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        // Cancelling stops the menu item from being taken out of the inventory before the submenu
        // replaces it.
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        p.closeInventory();
        ItemStack item = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§c§lLava");
        item.setItemMeta(meta);
        
        ItemStack item2 = new ItemStack(Material.FIREWORK);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName("§e§lFeuerwerk");
        item2.setItemMeta(meta2);
        
        ItemStack item3 = new ItemStack(Material.WATER_BUCKET);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName("§9§lWasser");
        item3.setItemMeta(meta3);
        
        ItemStack item4 = new ItemStack(Material.BREWING_STAND_ITEM);
        ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName("§b§lRauch");
        item4.setItemMeta(meta4);
        
        ItemStack item5 = new ItemStack(Material.FIREBALL);
        ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName("§8§lFeuer");
        item5.setItemMeta(meta5);
        
        ItemStack item98 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta meta98 = item98.getItemMeta();
        meta98.setDisplayName("  ");
        item98.setItemMeta(meta98);
        

        ItemStack item8 = new ItemStack(Material.BARRIER);
        ItemMeta meta8 = item8.getItemMeta();
        meta8.setDisplayName("§c§lPartikel aus");
        item8.setItemMeta(meta8);
        
        // Particle submenu layout: filler at slots 0 and 7, the effects Lava to Fire in slots 1 to
        // 5, slot 6 left empty, and the off switch at slot 8.
        Inventory inv = p.getServer().createInventory(null, 9, "§6§lPartikel");
        inv.setItem(0, item98);
        inv.setItem(1, item);
        inv.setItem(2, item2);
        inv.setItem(3, item3);
        inv.setItem(4, item4);
        inv.setItem(5, item5);

        inv.setItem(7, item98);
        inv.setItem(8, item8);
        
        p.openInventory(inv);
      }
      
      // Lava needs no permission, unlike Feuerwerk, Wasser and Feuer, which check particles.*
      // permissions.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lLava"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        p.sendMessage("test");
        p.closeInventory();
        e.setCancelled(true);
        // The contains test keeps the player in haveParticle at most once. The chosen effect is
        // then put into particle under the same Player key, so a later pick stores a new effect
        // for that key.
        if (!Main.haveParticle.contains(p)) {
          Main.haveParticle.add(p);
        }
        Main.particle.put(p, Effect.LAVA_POP);
      }
      // Each effect branch follows the same pattern. With the permission, it registers the effect
      // and closes the menu. Without it, it closes the menu and sends a fixed no-rights message
      // instead of the configured noperm text.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§e§lFeuerwerk"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("particles.feuerwerk"))
        {
          e.setCancelled(true);
          p.closeInventory();
          if (!Main.haveParticle.contains(p)) {
            Main.haveParticle.add(p);
          }
          Main.particle.put(p, Effect.FIREWORKS_SPARK);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage("§aLobby §cDu hast keine Rechte.");
        }
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lWasser"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("particles.wasser"))
        {
          e.setCancelled(true);
          p.closeInventory();
          if (!Main.haveParticle.contains(p)) {
            Main.haveParticle.add(p);
          }
          Main.particle.put(p, Effect.WATERDRIP);
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage("§aLobby §cDu hast keine Rechte.");
        }
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lRauch"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (!p.hasPermission(""))
        {
          e.setCancelled(true);
          p.closeInventory();
          if (!Main.haveParticle.contains(p)) {
            Main.haveParticle.add(p);
          }
          Main.particle.put(p, Effect.SMOKE);
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage("§aLobby §cDu hast keine Rechte.");
        }
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§lFeuer"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("particles.feuer"))
        {
          e.setCancelled(true);
          p.closeInventory();
          if (!Main.haveParticle.contains(p)) {
            Main.haveParticle.add(p);
          }
          Main.particle.put(p, Effect.FLAME);
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage("§aLobby §cDu hast keine Rechte.");
        }
      }
      // Turning particles off removes the player from both collections. The map remove has no
      // effect when the player has no entry.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lPartikel aus"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.closeInventory();
        if (Main.haveParticle.contains(p)) {
          Main.haveParticle.remove(p);
        }
        Main.particle.remove(p);
        p.sendMessage("§cDeine Partikel wurden entfernt.");
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
      }
      

      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("  "))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.closeInventory();
        p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3.0F, 2.0F);
      }
      
      // Boots submenu layout: slots 1 to 5 hold the five boots, slots 0 and 6 stay empty, filler
      // sits at slot 7 and No Boots at slot 8. The else below cancels every other named click,
      // including entries already handled above.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Boots"))
      {
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        p.closeInventory();
        ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§4Loveboots");
        item.setItemMeta(meta);
        
        ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName("§1Waterboots");
        item2.setItemMeta(meta2);
        
        ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName("§6Colorboots");
        item3.setItemMeta(meta3);
        
        ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
        ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName("§2Noteboots");
        item4.setItemMeta(meta4);
        
        ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
        ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName("§dSmokeboots");
        item5.setItemMeta(meta5);
        
        ItemStack item6 = new ItemStack(Material.BARRIER);
        ItemMeta meta6 = item6.getItemMeta();
        meta6.setDisplayName("§cNo Boots");
        item6.setItemMeta(meta6);
        
        ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta meta7 = item7.getItemMeta();
        meta7.setDisplayName("  ");
        item7.setItemMeta(meta7);
        
        Inventory inv = p.getServer().createInventory(null, 9, "§aBoots");
        p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3.0F, 2.0F);
        inv.setItem(1, item);
        inv.setItem(2, item2);
        inv.setItem(3, item3);
        inv.setItem(4, item4);
        inv.setItem(5, item5);

        inv.setItem(7, item7);
        inv.setItem(8, item6);
        

        p.openInventory(inv);
      }
      else
      {
        e.setCancelled(true);
      }
      
      // Pets submenu layout: filler at slots 0 and 7, the five spawn eggs Pig to Horse in slots 1
      // to 5, slot 6 empty, and No Pets at slot 8.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Pets"))
      {
        e.setCancelled(true);
        p.closeInventory();
        ItemStack item = new ItemStack(Material.MONSTER_EGG, 1, (short)90);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§aPig");
        item.setItemMeta(meta);
        
        ItemStack item2 = new ItemStack(Material.MONSTER_EGG, 1, (short)91);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName("§aSheep");
        item2.setItemMeta(meta2);
        
        ItemStack item3 = new ItemStack(Material.MONSTER_EGG, 1, (short)93);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName("§aChicken");
        item3.setItemMeta(meta3);
        
        ItemStack item4 = new ItemStack(Material.MONSTER_EGG, 1, (short)95);
        ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName("§aWolf");
        item4.setItemMeta(meta4);
        
        ItemStack item5 = new ItemStack(Material.MONSTER_EGG, 1, (short)100);
        ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName("§aHorse");
        item5.setItemMeta(meta5);
        
        ItemStack item8 = new ItemStack(Material.BARRIER);
        ItemMeta meta8 = item8.getItemMeta();
        meta8.setDisplayName("§cNo Pets");
        item8.setItemMeta(meta8);
        
        ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta meta7 = item7.getItemMeta();
        meta7.setDisplayName("  ");
        item7.setItemMeta(meta7);
        
        Inventory inv = p.getServer().createInventory(null, 9, "§7Pets");
        p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3.0F, 2.0F);
        inv.setItem(0, item7);
        inv.setItem(1, item);
        inv.setItem(2, item2);
        inv.setItem(3, item3);
        inv.setItem(4, item4);
        inv.setItem(5, item5);
        
        inv.setItem(7, item7);
        inv.setItem(8, item8);
        

        p.openInventory(inv);
      }
      else
      {
        e.setCancelled(true);
      }
      
      // The boots actually handed out are built afresh on every click, before the name tests.
      // Their names end in " §7", so they differ from the menu names, and clicking worn boots in
      // the player's own inventory matches none of the boot branches below.
      ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
      ItemMeta meta = item.getItemMeta();
      meta.setDisplayName("§4Loveboots §7");
      item.setItemMeta(meta);
      
      ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
      ItemMeta meta2 = item2.getItemMeta();
      meta2.setDisplayName("§1Waterboots §7");
      item2.setItemMeta(meta2);
      
      ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
      ItemMeta meta3 = item3.getItemMeta();
      meta3.setDisplayName("§6Colorboots §7");
      item3.setItemMeta(meta3);
      
      ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
      ItemMeta meta4 = item4.getItemMeta();
      meta4.setDisplayName("§2Noteboots §7");
      item4.setItemMeta(meta4);
      
      ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
      ItemMeta meta5 = item5.getItemMeta();
      meta5.setDisplayName("§dSmokeboots §7");
      item5.setItemMeta(meta5);
      
      ItemStack item6 = new ItemStack(Material.BARRIER);
      ItemMeta meta6 = item6.getItemMeta();
      meta6.setDisplayName("§cNo Boots");
      item6.setItemMeta(meta6);
      
      ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
      ItemMeta meta7 = item7.getItemMeta();
      meta7.setDisplayName("  ");
      item7.setItemMeta(meta7);
      
      // Loveboots, Waterboots and Colorboots pass through a hasPermission check. On success,
      // setBoots replaces whatever the boots slot held and the menu closes. Otherwise the
      // configured prefix plus noperm is sent.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission(""))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
          p.getInventory().setBoots(item);
          p.closeInventory();
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      } else {
        e.setCancelled(true);
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Waterboots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission(""))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
          p.getInventory().setBoots(item2);
          p.closeInventory();
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      } else {
        e.setCancelled(true);
      }
      
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Colorboots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission(""))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
          p.getInventory().setBoots(item3);
          p.closeInventory();
        } else {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      } else {
        e.setCancelled(true);
      }
      // Noteboots and Smokeboots are handed out without any permission check.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Noteboots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
        p.getInventory().setBoots(item4);
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dSmokeboots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
        p.getInventory().setBoots(item5);
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      // No Boots hands the clearing to Utils.clearInventory and does not touch the boots slot
      // itself.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNo Boots"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
        p.closeInventory();
        Utils.clearInventory(p);
      }
      else {
        e.setCancelled(true);
      }
      
      if (e.getCurrentItem().getItemMeta().getDisplayName().equals("  "))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.closeInventory();
        p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3.0F, 2.0F);
      }
      

      // Settings submenu layout: slots 1 to 3 form the double-jump row (activate, label,
      // deactivate) and slots 5 to 7 the friend-request row. The two dye pairs show the same
      // visible text. Only the trailing §1 and §2 codes make their display names differ for the
      // tests further down.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSettings"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        p.closeInventory();
        
        ItemStack item10 = new ItemStack(Material.INK_SACK, 1, (short)10);
        ItemMeta meta10 = item10.getItemMeta();
        meta10.setDisplayName("§aAktivieren§1");
        item10.setItemMeta(meta10);
        
        ItemStack item11 = new ItemStack(Material.INK_SACK, 1, (short)1);
        ItemMeta meta11 = item11.getItemMeta();
        meta11.setDisplayName("§cDeaktivieren§1");
        item11.setItemMeta(meta11);
        
        ItemStack item15 = new ItemStack(Material.INK_SACK, 1, (short)10);
        ItemMeta meta15 = item15.getItemMeta();
        meta15.setDisplayName("§aAktivieren§2");
        item15.setItemMeta(meta15);
        
        ItemStack item16 = new ItemStack(Material.INK_SACK, 1, (short)1);
        ItemMeta meta16 = item16.getItemMeta();
        meta16.setDisplayName("§cDeaktivieren§2");
        item16.setItemMeta(meta16);
        
        ItemStack item12 = new ItemStack(Material.IRON_BOOTS, 1);
        ItemMeta meta12 = item12.getItemMeta();
        meta12.setDisplayName("§6Doublejump");
        item12.setItemMeta(meta12);
        
        ItemStack item13 = new ItemStack(Material.BOOK_AND_QUILL, 1);
        ItemMeta meta13 = item13.getItemMeta();
        meta13.setDisplayName("§6Freunschaftsanfragen");
        item13.setItemMeta(meta13);
        
        Inventory inv = p.getServer().createInventory(null, 9, "§cSettings");
        p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3.0F, 2.0F);
        inv.setItem(1, item10);
        inv.setItem(2, item12);
        inv.setItem(3, item11);
        inv.setItem(5, item15);
        inv.setItem(6, item13);
        inv.setItem(7, item16);
        p.openInventory(inv);
      }
      else
      {
        e.setCancelled(true);
      }
      

      // Each pet branch requires pet.<animal>. It first removes the player's current pet entity,
      // found in Main.Pets by player name rather than by Player object. Only then does a new Pets
      // object create the chosen type, so the old entity is gone before the new one exists.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPig"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("pet.pig"))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
          if (Main.Pets.containsKey(p.getName()))
          {
            Main.Pets.get(p.getName()).remove();
          }
          new Pets().createPet(p, EntityType.PIG);
          p.closeInventory();
        }
        else
        {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      }
      else
      {
        e.setCancelled(true);
      }
      

      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("pet.sheep"))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
          if (Main.Pets.containsKey(p.getName()))
          {
            Main.Pets.get(p.getName()).remove();
          }
          new Pets().createPet(p, EntityType.SHEEP);
          p.closeInventory();
        }
        else
        {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      }
      else
      {
        e.setCancelled(true);
      }
      
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aChicken"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("pet.chicken"))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
          if (Main.Pets.containsKey(p.getName()))
          {
            Main.Pets.get(p.getName()).remove();
          }
          new Pets().createPet(p, EntityType.CHICKEN);
          p.closeInventory();
        }
        else
        {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      }
      else
      {
        e.setCancelled(true);
      }
      
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWolf"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("pet.wolf"))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
          if (Main.Pets.containsKey(p.getName()))
          {
            Main.Pets.get(p.getName()).remove();
          }
          new Pets().createPet(p, EntityType.WOLF);
          p.closeInventory();
        }
        else
        {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      }
      else
      {
        e.setCancelled(true);
      }
      
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHorse"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        if (p.hasPermission("pet.horse"))
        {
          e.setCancelled(true);
          p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
          if (Main.Pets.containsKey(p.getName()))
          {
            Main.Pets.get(p.getName()).remove();
          }
          new Pets().createPet(p, EntityType.HORSE);
          p.closeInventory();
        }
        else
        {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(prefix + noperm);
        }
      }
      else
      {
        e.setCancelled(true);
      }
      
      // No Pets removes the pet entity. This code does not remove the player's entry from
      // Main.Pets.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNo Pets"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        if (Main.Pets.containsKey(p.getName()))
        {
          Main.Pets.get(p.getName()).remove();
        }
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      
      // Double jump is turned on and off by allowing or forbidding flight for the player. The
      // reply message starts with the configured prefix.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAktivieren§1"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        p.setAllowFlight(true);
        p.sendMessage("§a§l" + prefix + " §8» §aDoublejump wurde aktiviert.");
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDeaktivieren§1"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
        p.setAllowFlight(false);

        p.sendMessage("§a§l" + prefix + " §8» §cDoublejump wurde deaktiviert.");
        p.closeInventory();
      }
     else
     {
    	 e.setCancelled(true);  
     }
      // Both friend-request switches only send a message and play a bass note. They change no
      // state.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAktivieren§2"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.NOTE_BASS, 3.0F, 2.0F);
        p.sendMessage("§a§l" + prefix + " §8» §cComming Soon!");
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDeaktivieren§2"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.NOTE_BASS, 3.0F, 2.0F);
        p.sendMessage("§a§l" + prefix + " §8» §cComming Soon!");
        p.closeInventory();
      }
      else {
        e.setCancelled(true);
      }
      
      // The two row labels in the settings submenu only cancel the click and play a sound. They
      // open nothing.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Doublejump"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
      } else {
        e.setCancelled(true);
      }
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Freunschaftsanfragen"))
      {
        if (e.getCurrentItem().getType() == Material.AIR) { return;
        }
        e.setCancelled(true);
        p.playSound(p.getLocation(), Sound.CLICK, 3.0F, 2.0F);
      } else {
        e.setCancelled(true);
      }
    } catch (Exception e1) {}
  }
  




  /**
   * A world change clears the player's particle state and removes the pet entity, the same steps
   * the Partikel aus and No Pets entries take.
   */
  @EventHandler
  public void onWorldChange(PlayerChangedWorldEvent e)
  {
    Player p = e.getPlayer();
    if (Main.haveParticle.contains(p)) {
      Main.haveParticle.remove(p);
    }
    Main.particle.remove(p);
    if (Main.Pets.containsKey(p.getName()))
    {
      Main.Pets.get(p.getName()).remove();
    }
  }
  
  /**
   * On quit, the Player-keyed particle entries are cleared. This handler does not touch Main.Pets.
   */
  @EventHandler
  public void onQuit(PlayerQuitEvent e)
  {
    Player p = e.getPlayer();
    if (Main.haveParticle.contains(p)) {
      Main.haveParticle.remove(p);
    }
    Main.particle.remove(p);
  }
}

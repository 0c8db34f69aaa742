// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftEntity implements Player {
	private final String name;
	private final EntityPlayer handle;
	private final CraftInventory inventory = new CraftInventory(36, "container.inventory");
	public Inventory open;
	public final Set<String> hidden = new TreeSet<String>();
	public boolean allowFlight, flying;
	public double health = 20, healthScale = 20;
	public int food = 20;
	public Effect lastEffect;
	public Sound lastSound;
	public Scoreboard scoreboard;
	public String tabHeader, tabFooter;

	public CraftPlayer(CraftServer server, String name, int ping, Location location) {
		super(server, EntityType.PLAYER, location);
		this.name = name;
		handle = new EntityPlayer(ping);
	}

	public EntityPlayer getHandle() { return handle; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public CraftInventory getInventory() { return inventory; }
	/**
	 * Always survival here; Bukkit reports the player's actual game mode.
	 */
	public GameMode getGameMode() { return GameMode.SURVIVAL; }
	public boolean isFlying() { return flying; }
	public void setHealth(double health) { this.health = health; }
	public void setHealthScale(double scale) { healthScale = scale; }
	public void setFoodLevel(int value) { food = value; }
	/**
	 * Only remembers the sound; Bukkit plays it for the client at the given place, volume and
	 * pitch.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { lastSound = sound; }
	/**
	 * Only remembers the effect; the location and data are ignored.
	 */
	public void playEffect(Location loc, Effect effect, int data) { lastEffect = effect; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public void closeInventory() { open = null; }

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public void sendMessage(String message) {
		if (server.players.get(name) == this) {
			server.out.println("[" + name + "] " + CraftServer.strip(message));
		}
	}

	public boolean isOp() {
		return server.ops.contains(name);
	}

	public boolean hasPermission(String permission) {
		return isOp() || server.permissions.contains(name + " " + permission.toLowerCase());
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public void kickPlayer(String message) {
		server.out.println("[" + name + "] kicked: " + CraftServer.strip(message));
		server.quit(this);
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItemInHand();
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public InventoryView openInventory(final Inventory inventory) {
		open = inventory;
		return new InventoryView() {
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	@Override
	public boolean teleport(Location loc) {
		World from = getWorld();
		if (loc.getWorld() == null) {
			throw new NullPointerException("a location without a world cannot be reached, as on the real server");
		}
		location = loc.clone();
		if (from != loc.getWorld()) {
			server.callEvent(new PlayerChangedWorldEvent(this, from));
		}
		return true;
	}
}

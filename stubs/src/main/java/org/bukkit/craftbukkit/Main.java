// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** The console: `java -jar server.jar PLUGIN...` reads lines that play the players (README) and prints what they see. */
public final class Main {
	private final CraftServer server;
	private final PrintStream out;

	private Main(CraftServer server) {
		this.server = server;
		this.out = server.out;
	}

	/**
	 * Unlike CraftBukkit's Main, which parses server options and boots a full server, this takes
	 * its arguments as plug-in names and plays console lines from standard input until the input
	 * ends or a line reads stop.
	 */
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		session(new BufferedReader(new InputStreamReader(System.in, "UTF-8")), out, args);
	}

	/** Runs the console lines with the plug-ins in this folder and returns all that was printed. */
	public static String run(String lines, String... plugins) throws IOException {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream before = System.out;
		PrintStream out = new PrintStream(printed, true, "UTF-8");
		System.setOut(out);
		try {
			session(new BufferedReader(new StringReader(lines)), out, plugins);
		} finally {
			System.setOut(before);
		}
		return printed.toString("UTF-8");
	}

	private static void session(BufferedReader in, PrintStream out, String[] plugins) throws IOException {
		Main console = new Main(new CraftServer(out, plugins));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				try {
					console.execute(line.split(" "), line);
				} catch (RuntimeException ex) {
					out.println("Cannot do '" + line + "': " + ex);
				}
			}
		}
		console.server.disablePlugins();
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = server.players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private String rest(String line, int words) {
		return line.split(" ", words + 1)[words];
	}

	/** Calls the event, prints whether it was cancelled, and tells whether it goes on. */
	private boolean done(Event event) {
		server.callEvent(event);
		boolean cancelled = ((Cancellable) event).isCancelled();
		out.println(cancelled ? "cancelled" : "done");
		return !cancelled;
	}

	private void execute(String[] a, String line) {
		String cmd = a[0];
		if (cmd.equals("join")) {
			server.join(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
		} else if (cmd.equals("op")) {
			server.ops.add(a[1]);
		} else if (cmd.equals("perm")) {
			server.permissions.add(a[1] + " " + a[2].toLowerCase());
		} else if (cmd.equals("chat")) {
			chat(player(a[1]), rest(line, 2));
		} else if (cmd.equals("console")) {
			server.dispatchCommand(server, rest(line, 1));
		} else if (cmd.equals("use")) {
			CraftPlayer p = player(a[1]);
			p.getInventory().heldSlot = Integer.parseInt(a[2]);
			server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItemInHand()));
		} else if (cmd.equals("click")) {
			CraftPlayer p = player(a[1]);
			Inventory inv = p.open != null ? p.open : p.getInventory();
			int slot = Integer.parseInt(a[2]);
			InventoryClickEvent event = new InventoryClickEvent(p, inv, slot);
			server.callEvent(event);
			if (!event.isCancelled()) {
				inv.setItem(slot, null);
			}
			out.println(event.isCancelled() ? "cancelled" : "taken");
		} else if (cmd.equals("throw")) {
			CraftPlayer p = player(a[1]);
			ItemStack hand = p.getItemInHand();
			if (hand.getType() != Material.ENDER_PEARL) {
				throw new IllegalStateException(a[1] + " holds no ender pearl");
			}
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() == 0) {
				p.getInventory().setItemInHand(null);
			}
			// The pearl here only takes one from the hand and fires the launch event; it never
			// lands, so no teleport follows as it would in the game.
			server.callEvent(new ProjectileLaunchEvent(new CraftEntity.CraftEnderPearl(server, p)));
		} else if (cmd.equals("move") || cmd.equals("fly")) {
			CraftPlayer p = player(a[1]);
			if (cmd.equals("move")) {
				Location l = p.getLocation();
				p.teleport(new Location(l.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), l.getYaw(), l.getPitch()));
			} else {
				p.flying = p.allowFlight;
			}
			server.callEvent(new PlayerMoveEvent(p));
		} else if (cmd.equals("world")) {
			player(a[1]).teleport(server.world(a[2]).getSpawnLocation());
		} else if (cmd.equals("setblock")) {
			server.world(a[1]).getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])).setType(Material.valueOf(a[5]));
		} else if (cmd.equals("break") || cmd.equals("place")) {
			CraftPlayer p = player(a[1]);
			Block block = p.getLocation().getBlock();
			boolean breaks = cmd.equals("break");
			if (done(breaks ? new BlockBreakEvent(block, p) : new BlockPlaceEvent(block, p))) {
				block.setType(breaks ? Material.AIR : p.getItemInHand().getType());
			}
		} else if (cmd.equals("hurt")) {
			if (done(new EntityDamageEvent(player(a[1])))) {
				// An uncancelled hurt here always takes exactly one health point, whereas in
				// CraftBukkit the amount taken comes from the event's damage.
				player(a[1]).health--;
			}
		} else if (cmd.equals("hunger")) {
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(player(a[1]), player(a[1]).food - 1);
			if (done(event)) {
				player(a[1]).food = event.getFoodLevel();
			}
		} else if (cmd.equals("drop")) {
			if (done(new PlayerDropItemEvent(player(a[1])))) {
				player(a[1]).getInventory().setItemInHand(null);
			}
		} else if (cmd.equals("pickup")) {
			if (done(new PlayerPickupItemEvent(player(a[1])))) {
				player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2])));
			}
		} else if (cmd.equals("die")) {
			CraftPlayer p = player(a[1]);
			PlayerDeathEvent event = new PlayerDeathEvent(p, p.getName() + " died");
			server.callEvent(event);
			server.broadcast(event.getDeathMessage());
			// Death here just empties the inventory and armour with nothing dropped, then respawns
			// at once; CraftBukkit drops the items and waits for the client to respawn.
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.health = 20;
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, server.world("world").getSpawnLocation());
			server.callEvent(respawn);
			p.teleport(respawn.getRespawnLocation());
		} else if (cmd.equals("weather")) {
			done(new WeatherChangeEvent(server.world(a[1])));
		} else if (cmd.equals("explode")) {
			explode(server.world(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
		} else if (cmd.equals("wait")) {
			server.waitTicks(Long.parseLong(a[1]));
		} else if (cmd.equals("show")) {
			show(player(a[1]));
		} else if (cmd.equals("entities")) {
			for (World world : server.getWorlds()) {
				for (Entity e : new ArrayList<Entity>(((CraftWorld) world).entities)) {
					Location l = e.getLocation();
					out.println(e.getType() + " " + CraftServer.strip(e.getCustomName()) + " " + world.getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
				}
			}
		} else if (cmd.equals("quit")) {
			server.quit(player(a[1]));
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	private void chat(CraftPlayer p, String text) {
		if (text.startsWith("/")) {
			out.println(p.getName() + " issued server command: " + text);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
			server.callEvent(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(p, event.getMessage().substring(1));
			}
			return;
		}
		PlayerChatEvent event = new PlayerChatEvent(p, text);
		server.callEvent(event);
		if (!event.isCancelled()) {
			server.broadcast(String.format(event.getFormat(), p.getDisplayName(), event.getMessage()));
		}
	}

	private void explode(World world, int x, int y, int z) {
		List<Block> blocks = new ArrayList<Block>();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				for (int dz = -1; dz <= 1; dz++) {
					blocks.add(world.getBlockAt(x + dx, y + dy, z + dz));
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(null, blocks);
		server.callEvent(event);
		if (event.isCancelled()) {
			event.blockList().clear();
		}
		for (Block block : event.blockList()) {
			block.setType(Material.AIR);
		}
		out.println(event.blockList().size() + " blocks break");
	}

	private void show(CraftPlayer p) {
		Location l = p.getLocation();
		out.println(p.getName() + ": " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " yaw " + l.getYaw() + " pitch " + l.getPitch());
		CraftInventory inv = p.getInventory();
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) {
				out.println("slot " + i + ": " + CraftServer.strip(inv.getItem(i).toString()));
			}
		}
		List<String> armour = Arrays.asList("boots", "leggings", "chestplate", "helmet");
		for (int i = 0; i < 4; i++) {
			if (inv.getArmorContents()[i] != null) {
				out.println(armour.get(i) + ": " + CraftServer.strip(inv.getArmorContents()[i].toString()));
			}
		}
		if (p.open != null) {
			out.println("open: " + CraftServer.strip(p.open.getName()));
			for (int i = 0; i < p.open.getSize(); i++) {
				if (p.open.getItem(i) != null) {
					out.println("open slot " + i + ": " + CraftServer.strip(p.open.getItem(i).toString()));
				}
			}
		}
		if (!p.hidden.isEmpty()) {
			out.println("hidden: " + String.join(" ", p.hidden));
		}
		out.println("flight " + (p.allowFlight ? "allowed" : "not allowed") + (p.flying ? ", flying" : ""));
		out.println("velocity " + p.getVelocity());
		out.println("health " + p.health + " food " + p.food + " scale " + p.healthScale);
		out.println("effect " + p.lastEffect + " sound " + p.lastSound);
		if (p.scoreboard instanceof CraftScoreboard) {
			CraftScoreboard board = (CraftScoreboard) p.scoreboard;
			out.println("scoreboard " + CraftServer.strip(board.getDisplayName()));
			List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(board.scores.entrySet());
			lines.sort((x, y) -> y.getValue() - x.getValue());
			for (Map.Entry<String, Integer> e : lines) {
				out.println("  " + e.getValue() + " " + CraftServer.strip(e.getKey()));
			}
		}
		if (p.tabHeader != null) {
			out.println("tab " + CraftServer.strip(p.tabHeader + " | " + p.tabFooter).replace("\n", " "));
		}
	}
}

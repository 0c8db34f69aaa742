// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import com.connorlinfoot.titleapi.TitleAPI;

/** The server: plug-ins, events, commands, scheduler, players and worlds; also its own console sender. */
public class CraftServer implements Server, PluginManager, BukkitScheduler, HelpMap, ScoreboardManager, ConsoleCommandSender {
	private static final List<String> SERVER_COMMANDS = Arrays.asList("help", "plugins", "pl", "reload", "rl", "setworldspawn");
	public final PrintStream out;
	private final String[] pluginFiles;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<String, PluginCommand> commands = new TreeMap<String, PluginCommand>();
	private final List<Task> tasks = new ArrayList<Task>();
	private int lastTaskId;
	private long tick;
	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	public final Set<String> ops = new HashSet<String>();
	public final Set<String> permissions = new HashSet<String>();

	public CraftServer(PrintStream out, String... pluginFiles) {
		this.out = out;
		this.pluginFiles = pluginFiles;
		Bukkit.setServer(this);
		world("world");
		enablePlugins();
	}

	public static String strip(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}

	// Plug-ins

	private void enablePlugins() {
		plugins.add(JavaPluginLoader.init(new PointsAPI(), this, "PointsAPI"));
		plugins.add(JavaPluginLoader.init(new TitleAPI(), this, "TitleAPI"));
		for (String file : pluginFiles) {
			try {
				plugins.add(JavaPluginLoader.load(this, new File(file), commands));
			} catch (Exception ex) {
				out.println("Could not load " + file + ": " + ex);
			}
		}
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			JavaPluginLoader.enable(plugin);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			JavaPluginLoader.disable(plugin);
		}
		plugins.clear();
		handlers.clear();
		commands.clear();
		tasks.clear();
	}

	public void reload() {
		disablePlugins();
		enablePlugins();
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equalsIgnoreCase(name)) {
				return plugin;
			}
		}
		return null;
	}

	// Events

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventPriority priority;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			// Only the priority is read; ignoreCancelled is not honoured, so such handlers still
			// get cancelled events, unlike on Bukkit.
			this.priority = method.getAnnotation(EventHandler.class).priority();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned; Bukkit also registers handlers declared non-public in
		// the listener's own class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<Handler>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				called.add(handler);
			}
		}
		Collections.sort(called, new Comparator<Handler>() {
			public int compare(Handler a, Handler b) {
				return a.priority.compareTo(b.priority);
			}
		});
		for (Handler handler : called) {
			if (handler.plugin.isEnabled()) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException ex) {
					out.println("Could not pass " + event.getEventName() + " to " + handler.plugin.getName() + ": " + ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}

	// Commands

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		String label = parts[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command != null) {
			try {
				if (!command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
					// Sends a slash and the name, which is Bukkit's default usage; Bukkit sends
					// the plugin.yml usage text instead when one is set.
					sender.sendMessage("/" + command.getName());
				}
			} catch (Throwable ex) {
				out.println("Could not pass command " + label + " to " + command.getPlugin().getName() + ": " + ex);
			}
			return true;
		}
		if (label.equals("plugins") || label.equals("pl")) {
			List<String> names = new ArrayList<String>();
			for (Plugin plugin : plugins) {
				names.add(plugin.getName());
			}
			sender.sendMessage("Plugins (" + names.size() + "): " + String.join(", ", names));
		} else if (label.equals("help")) {
			List<String> names = new ArrayList<String>(SERVER_COMMANDS);
			names.addAll(commands.keySet());
			Collections.sort(names);
			sender.sendMessage("Help: /" + String.join(", /", names));
		} else if (label.equals("reload") || label.equals("rl")) {
			reload();
			sender.sendMessage("Reload complete.");
		} else if (label.equals("setworldspawn") && sender instanceof Player) {
			Location l = ((Player) sender).getLocation();
			l.getWorld().setSpawnLocation(l.getBlockX(), l.getBlockY(), l.getBlockZ());
			sender.sendMessage("Set the world spawn point to (" + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ() + ")");
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return true;
	}

	public HelpTopic getHelpTopic(final String topicName) {
		String name = topicName.substring(topicName.startsWith("/") ? 1 : 0).toLowerCase();
		if (!commands.containsKey(name) && !SERVER_COMMANDS.contains(name)) {
			return null;
		}
		return new HelpTopic() {
			{
				this.name = topicName;
			}
		};
	}

	public HelpMap getHelpMap() {
		return this;
	}

	// Scheduler

	private final class Task implements BukkitTask {
		final int id = ++lastTaskId;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;
		boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			// A disabled plugin may still schedule here, whereas Bukkit throws an
			// IllegalPluginAccessException.
			if (plugin == null) {
				throw new IllegalArgumentException("Plugin cannot be null");
			}
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period == 0 ? 1 : period;
			this.nextRun = tick + Math.max(1, delay);
			tasks.add(this);
		}

		public int getTaskId() {
			return id;
		}

		public void cancel() {
			cancelled = true;
		}
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return new Task(plugin, task, delay, period);
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return new Task(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return runTaskLater(plugin, task, delay).getTaskId();
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/** Lets the given number of ticks pass, running the tasks that are due. */
	public void waitTicks(long count) {
		for (long i = 0; i < count; i++) {
			tick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (!task.cancelled && task.nextRun <= tick) {
					try {
						task.runnable.run();
					} catch (Throwable ex) {
						out.println("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + ex);
					}
					task.nextRun = tick + task.period;
					task.cancelled |= task.period < 0;
				}
			}
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.cancelled) {
					tasks.remove(task);
				}
			}
		}
	}

	// Players and worlds

	public CraftPlayer join(String name, int ping) {
		CraftPlayer player = new CraftPlayer(this, name, ping, world("world").getSpawnLocation());
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
		callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
		callEvent(event);
		players.remove(player.getName());
		broadcast(event.getQuitMessage());
	}

	public void broadcast(String message) {
		if (message != null) {
			for (Player player : getOnlinePlayers()) {
				player.sendMessage(message);
			}
		}
	}

	public World world(String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new CraftWorld(this, name));
		}
		return worlds.get(name);
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return new ArrayList<CraftPlayer>(players.values());
	}

	public int getMaxPlayers() {
		// Fixed at 20, where the real server reports its configured player limit.
		return 20;
	}

	public World getWorld(String name) {
		// Matches the exact name, while CraftBukkit looks worlds up case-insensitively.
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}
		};
	}

	/**
	 * The owner is dropped, where Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(size, title);
	}

	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	// The console

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public void sendMessage(String message) {
		out.println(strip(message));
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean isOp() {
		return true;
	}

	/**
	 * Grants every name; on Bukkit a permission registered with a false default is refused even to
	 * the console.
	 */
	public boolean hasPermission(String name) {
		return true;
	}
}

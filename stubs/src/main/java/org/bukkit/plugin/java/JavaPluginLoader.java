// Stand-in (stubs/): how the stand-in server loads, enables and disables a plug-in; not the real Bukkit loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/** Loads the plug-in of a jar or classes folder holding plugin.yml, in a class loader of its own, and adds its commands to the map. */
	public static JavaPlugin load(Server server, File file, Map<String, PluginCommand> commandMap) throws Exception {
		// Classes of other loaded plug-ins cannot be reached through this loader, unlike Bukkit,
		// whose plug-in class loaders look up classes across plug-ins.
		PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL(), JavaPluginLoader.class.getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<?, ?> yml;
		try (InputStream in = description.openStream()) {
			yml = (Map<?, ?>) new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		// plugin.yml is used without checks, so a missing name leaves the plug-in named null,
		// where Bukkit rejects such a description.
		init(plugin, server, (String) yml.get("name"));
		Map<?, ?> commands = yml.get("commands") instanceof Map ? (Map<?, ?>) yml.get("commands") : Collections.emptyMap();
		for (Map.Entry<?, ?> entry : commands.entrySet()) {
			String name = entry.getKey().toString();
			PluginCommand command = new PluginCommand(name, plugin);
			plugin.commands.put(name.toLowerCase(), command);
			commandMap.put(name.toLowerCase(), command);
			Object aliases = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("aliases") : null;
			for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
				plugin.commands.putIfAbsent(alias.toString().toLowerCase(), command);
				commandMap.putIfAbsent(alias.toString().toLowerCase(), command);
			}
		}
		return plugin;
	}

	public static JavaPlugin init(JavaPlugin plugin, Server server, String name) {
		plugin.server = server;
		plugin.name = name;
		return plugin;
	}

	public static void enable(JavaPlugin plugin) {
		plugin.enabled = true;
		try {
			plugin.onEnable();
		} catch (Throwable ex) {
			System.out.println("Error occurred while enabling " + plugin.getName() + ": " + ex);
		}
	}

	public static void disable(JavaPlugin plugin) {
		if (plugin.enabled) {
			try {
				plugin.onDisable();
			} catch (Throwable ex) {
				System.out.println("Error occurred while disabling " + plugin.getName() + ": " + ex);
			}
			plugin.enabled = false;
		}
	}

	/** Finds the plug-in's own classes first, so that each load starts with fresh static fields. */
	private static final class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null) {
					try {
						found = findClass(name);
					} catch (ClassNotFoundException ex) {
						return super.loadClass(name, resolve);
					}
				}
				return found;
			}
		}
	}
}

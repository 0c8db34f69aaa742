// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();
	Server getServer();
	FileConfiguration getConfig();
	boolean isEnabled();
	void onEnable();
	void onDisable();
}

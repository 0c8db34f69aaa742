// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

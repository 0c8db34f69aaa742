// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.help;

public abstract class HelpTopic {
	protected String name;

	public String getName() {
		return name;
	}
}

// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
	void setType(Material type);
}

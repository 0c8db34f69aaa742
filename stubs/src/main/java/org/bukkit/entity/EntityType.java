// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ENDER_PEARL, PIG, SHEEP, CHICKEN, WOLF, HORSE
}

// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT, LEVEL_UP, CHEST_OPEN, CLICK, ANVIL_LAND, NOTE_BASS
}

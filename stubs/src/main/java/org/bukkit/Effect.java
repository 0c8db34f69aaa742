// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit;

public enum Effect {
	LAVA_POP, FIREWORKS_SPARK, WATERDRIP, SMOKE, FLAME, HEART, COLOURED_DUST, NOTE, ENDER_SIGNAL
}

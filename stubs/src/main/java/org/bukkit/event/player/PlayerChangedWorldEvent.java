// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.World;

public class PlayerChangedWorldEvent extends PlayerEvent {
	private final World from;

	public PlayerChangedWorldEvent(Player player, World from) {
		super(player);
		this.from = from;
	}

	public World getFrom() {
		return from;
	}
}

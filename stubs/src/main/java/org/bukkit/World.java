// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public interface World {
	String getName();
	void setPVP(boolean pvp);
	Location getSpawnLocation();
	boolean setSpawnLocation(int x, int y, int z);
	Block getBlockAt(int x, int y, int z);
	Entity spawnEntity(Location loc, EntityType type);
	List<Entity> getEntities();
	List<Player> getPlayers();
}

// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	public final List<Entity> entities = new ArrayList<Entity>();
	private Location spawn = new Location(this, 0.5, 64, 0.5);
	public boolean pvp = true;

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() { return name; }
	public void setPVP(boolean pvp) { this.pvp = pvp; }
	public Location getSpawnLocation() { return spawn.clone(); }

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public Block getBlockAt(final int x, final int y, final int z) {
		final String key = x + " " + y + " " + z;
		return new Block() {
			public Material getType() {
				Material type = blocks.get(key);
				return type == null ? Material.AIR : type;
			}

			public void setType(Material type) {
				blocks.put(key, type);
			}
		};
	}

	/**
	 * Accepts every type, where Bukkit throws for types it cannot spawn, such as a player.
	 */
	public Entity spawnEntity(Location loc, EntityType type) {
		CraftEntity entity = new CraftEntity(server, type, loc);
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(getPlayers());
		all.addAll(entities);
		return all;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player p : server.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				players.add(p);
			}
		}
		return players;
	}
}

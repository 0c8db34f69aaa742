// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();
	World getWorld();
	Server getServer();
	boolean teleport(Location location);
	void remove();
	boolean isDead();
	EntityType getType();
	void setCustomName(String name);
	String getCustomName();
	void setVelocity(Vector velocity);
	Vector getVelocity();
	List<Entity> getNearbyEntities(double x, double y, double z);
}

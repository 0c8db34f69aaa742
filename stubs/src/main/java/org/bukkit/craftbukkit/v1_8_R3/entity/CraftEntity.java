// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
	protected final CraftServer server;
	private final EntityType type;
	protected Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;
	private boolean dead;

	public CraftEntity(CraftServer server, EntityType type, Location location) {
		this.server = server;
		this.type = type;
		this.location = location.clone();
	}

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public Server getServer() { return server; }
	public EntityType getType() { return type; }
	public boolean isDead() { return dead; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public Vector getVelocity() { return velocity; }
	/**
	 * The velocity is only stored; nothing here moves the entity by it, unlike on the real server.
	 */
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public boolean teleport(Location loc) {
		if (dead) {
			return false;
		}
		location = loc.clone();
		return true;
	}

	public void remove() {
		dead = true;
		((CraftWorld) getWorld()).entities.remove(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.getLocation();
			// Compares centre points with the given distances; Bukkit grows the entity's hit box
			// by them and tests box overlap, so it also finds entities slightly farther away.
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	/** A thrown ender pearl. */
	public static class CraftEnderPearl extends CraftEntity implements EnderPearl {
		private final ProjectileSource shooter;

		public CraftEnderPearl(CraftServer server, CraftPlayer shooter) {
			super(server, EntityType.ENDER_PEARL, shooter.getLocation());
			this.shooter = shooter;
		}

		public ProjectileSource getShooter() {
			return shooter;
		}
	}
}

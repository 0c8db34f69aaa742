// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public int ping;

	/**
	 * The real EntityPlayer is built from the server, world, profile and interaction manager, not
	 * from a ping.
	 */
	public EntityPlayer(int ping) {
		this.ping = ping;
	}
}

// Stand-in (stubs/): the outside plug-in TitleAPI, written from its callers in zLobby; not the real plug-in.
package com.connorlinfoot.titleapi;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike the real TitleAPI, which sends the header and footer to the client in a packet, this stub
 * only stores them on the player.
 */
public class TitleAPI extends JavaPlugin {

	/** Sets the player's tab list header and footer. */
	public static void sendTabTitle(Player player, String header, String footer) {
		((CraftPlayer) player).tabHeader = header;
		((CraftPlayer) player).tabFooter = footer;
	}
}

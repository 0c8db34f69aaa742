/*
 * Resets the armor slots of the given player; no other inventory slots are changed here.
 */
package de.QuariTia.Main;

import org.bukkit.entity.Player;

public class Utils {

	public static void clearInventory(Player p) {
		p.getInventory().setArmorContents(null);
	}
}

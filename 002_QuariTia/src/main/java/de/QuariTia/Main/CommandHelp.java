/*
 * Checks each typed player command before the server runs it. For players without operator status,
 * it cancels a set of plugin-list, version, reload and similar commands and replies with fixed
 * text. For every player, it replaces /help with its own short command list.
 */
package de.QuariTia.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandHelp implements Listener{
	
	/**
	 * HIGH runs after LOW and NORMAL handlers, so the setCancelled(false) for operators below
	 * overrides a cancel set earlier at a lower priority.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// The message holds the leading slash and any arguments, and each test below matches the
		// whole string ignoring case, so "/PL" is caught but "/pl x" passes untouched.
		String msg = e.getMessage();
	
		
		if(msg.equalsIgnoreCase("/plugins") || msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugin") || msg.equalsIgnoreCase("/bukkit:plugins") || msg.equalsIgnoreCase("/bukkit:pl")) {
			if (!p.isOp()) {
				e.setCancelled(true);
				p.sendMessage("§fPlugins (6): §aHere, there, is, nothing, to, see");
			}
			else {
				e.setCancelled(false);
			}
		}
		if(msg.equalsIgnoreCase("/bukkit:help") || msg.equalsIgnoreCase("/?") || msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/bukkit:ver") || msg.equalsIgnoreCase("/bukkit:version") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/version") || msg.equalsIgnoreCase("/bukkit") || msg.equalsIgnoreCase("/pex") || msg.equalsIgnoreCase("/me")) {
			if (!p.isOp()) {
				e.setCancelled(true);
				

				p.sendMessage("§4[§cAntiCheat§4] §cDu musst ein Administator sein um diesen Befehl zu nutzen!");
			}
			else {
				e.setCancelled(false);
			}
		}
		// Cancelled for operators too, so the server's own help never runs.
		if(msg.equalsIgnoreCase("/help")) {
			e.setCancelled(true);
			p.sendMessage("§6§k?????????????????????????????????????????????????????");
			p.sendMessage("§2Hilfe:");
			p.sendMessage("§2/list §8| §7Zeigt an wie viele Spieler Online sind.");
			p.sendMessage("§2/ping §8| §7Zeigt deinen Ping an.");
			p.sendMessage("§2/hub §8| §7Teleportiert dich wieder zum Spawn.");
			p.sendMessage("§2/report §8| §7Reporte einen Spieler.");
			p.sendMessage("§6§k?????????????????????????????????????????????????????");
		}
		
}

}

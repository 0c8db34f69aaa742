/*
 * Filters commands before the server runs them. For players without operator status it cancels the
 * plugin-list, help, reload, version, bukkit and pex commands and several anticheat command names,
 * and sends a German message instead. The command word is normalised first, so namespaced forms
 * are caught too.
 */
package de.QuariTia.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandHelp implements Listener{

	@EventHandler(priority=EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Keeps only the first word and strips a namespace prefix, so "/bukkit:help me" becomes
		// "/help", while "/PL" stays "/PL" for the case-insensitive checks below.
		String msg = e.getMessage().split(" ")[0].replaceFirst("^/[^:]*:", "/");
		if(msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugin") || msg.equalsIgnoreCase("/plugins")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cDu musst ein Administator sein um diesen Befehl zu nutzen!");
			} else {
				// Ops get the cancel flag cleared, which undoes a cancel set by any listener that
				// ran earlier at a lower priority.
				e.setCancelled(false);
			}
		}
		if(msg.equalsIgnoreCase("/help") || msg.equalsIgnoreCase("/bukkit:help") || msg.equalsIgnoreCase("/?") || msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/version") || msg.equalsIgnoreCase("/bukkit") || msg.equalsIgnoreCase("/pex")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cDu musst ein Administator sein um diesen Befehl zu nutzen!");
			} else {
				e.setCancelled(false);
			}
		}
		// The anticheat blocks have no else branch, so for ops the cancel state is left as it was.
		if(msg.equalsIgnoreCase("/ncp") || msg.equalsIgnoreCase("/nocheatplus") || msg.equalsIgnoreCase("/nocheat")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cHaben wir doch AAC oder Spartan oder DAC?");
			}
		}
		if(msg.equalsIgnoreCase("/aac") || msg.equalsIgnoreCase("/advancednocheat") || msg.equalsIgnoreCase("/advancedcheat")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cHaben wir doch NCP oder Spartan oder DAC?");
			}
		}
		if(msg.equalsIgnoreCase("/spartan")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cHaben wir NCP oder AAC oder doch DAC?");
			}
		}
		if(msg.equalsIgnoreCase("/dac") || msg.equalsIgnoreCase("/dacata") || msg.equalsIgnoreCase("/dacataanticheat")) {
			if(p.isOp() == false) {
				e.setCancelled(true);
				p.sendMessage("§cHaben wir NCP oder Spartan oder doch AAC?");
			}
		}
	}
	
}

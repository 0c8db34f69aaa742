/*
 * Prints a help block to a player. Each call reloads config.yml from disk and reads the server
 * name and four help texts from it. Each help text has its & color codes turned into section-sign
 * codes and is shown beside its command name. Senders that are not players get a refusal, and
 * nothing is loaded for them.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandHilfe implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
            return true;
        }
        final Player p = (Player)sender;
        final File file = new File("plugins/zLobby/config.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // Each value is cast to String, so a key holding a list or number throws
        // ClassCastException here. A missing key gives null.
        final String sname = (String)cfg.get("Config.ServerName");
        final String coinsmsg = (String)cfg.get("Config.Messages.Help.Coins");
        final String list = (String)cfg.get("Config.Messages.Help.List");
        final String ping = (String)cfg.get("Config.Messages.Help.Ping");
        final String hub = (String)cfg.get("Config.Messages.Help.Hub");
        // With arguments, nothing is sent, but true is still returned so Bukkit shows no usage
        // text.
        if (args.length == 0) {
            p.sendMessage("§a----------------------------------------------------------------------------------------------------------------------");
            // The server name is sent as stored; unlike the help texts, its & codes are not
            // translated.
            p.sendMessage(sname + "");
            p.sendMessage("§a/coins §8| " + ChatColor.translateAlternateColorCodes('&', coinsmsg) );
            p.sendMessage("§a/list §8| " + ChatColor.translateAlternateColorCodes('&', list));
            p.sendMessage("§a/ping §8| " + ChatColor.translateAlternateColorCodes('&', ping));
            p.sendMessage("§a/hub §8| " + ChatColor.translateAlternateColorCodes('&', hub));
            p.sendMessage("§a----------------------------------------------------------------------------------------------------------------------");
        }
        return true;
    }
}

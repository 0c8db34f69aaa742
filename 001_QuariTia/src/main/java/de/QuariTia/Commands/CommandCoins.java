/*
 * Handles the coins command for players. Each call looks up the PointsAPI plugin and reads the
 * chat prefix from the zLobby config file on disk. With no arguments, it replies with the sender's
 * point count.
 */
package de.QuariTia.Commands;

import java.io.File;

import me.BukkitPVP.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandCoins implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The lookup and cast run before the sender check. A plugin registered as PointsAPI must
        // exist and must be of that class.
        PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
            return true;
        }
        Player p = (Player)sender;
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        String prefix = (String)cfg.get("Config.Prefix");

        // If any arguments are given, nothing is sent. True is still returned, so Bukkit does not
        // print the usage text.
        if (args.length == 0 && cmd.getName().equalsIgnoreCase("coins")) {
            p.sendMessage("§a§l" + prefix + " §8» " + points.getPoints(p));
        }
        return true;
    }
}

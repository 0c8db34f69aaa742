/*
 * Replies to any sender, console included, with the online and maximum player counts and a
 * configured label, behind the configured prefix.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandList implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String prefix = (String)cfg.get("Config.Prefix");
        String list = (String)cfg.get("Config.Messages.List");
        int online = Bukkit.getOnlinePlayers().size();
        int max = Bukkit.getMaxPlayers();
        // Only the counts and label pass through translation. For example, 3 online of 20 with the
        // label "&7players" gives "3/20 " followed by gray "players". The prefix is sent
        // untranslated.
        sender.sendMessage("§a§l"+ prefix + " §8» §a" + ChatColor.translateAlternateColorCodes('&', online + "/" + max + " " + list) );
        return true;
    }
}

/*
 * One executor serves two commands. With no arguments, it shows a setup guide to players who hold
 * zLobby.setup or are op. When the command name is finish, it then also kicks the player and
 * reloads the server. Each call reloads config.yml from disk for the prefix and no-permission
 * text. Any argument makes both commands do nothing.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandzLobby implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
            return true;
        }
        Player p = (Player) sender;
        final File file = new File("plugins//zLobby//config.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        String noperm = (String)cfg.get("Config.NoPermissions");
        String prefix = (String)cfg.get("Config.Prefix");
        if (args.length == 0) {
            // Either the permission or op status passes. Others get the translated prefix followed
            // by the no-permission text.
            if (!p.hasPermission("zLobby.setup") && !p.isOp()) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix) + ChatColor.translateAlternateColorCodes('&' , noperm));
            } else {
                p.sendMessage(" ");
                p.sendMessage("           §a§lzLobby - §7by ExampleDev");
                p.sendMessage(" ");
                p.sendMessage("    §a1.) §7Edit /plugins/zLobby/config.yml");
                p.sendMessage("    §a2.) §7Type '§a/sethub§7'");
                p.sendMessage("    §a3.) §7Type '§a/setwarp <1-6>§7'");
                p.sendMessage("    §a4.) §7Type '§a/finish§7' and enjoy :)");
                p.sendMessage(" ");
                p.sendMessage(" ");
            }
            // This check runs after the guide block. A permitted /finish therefore shows the guide
            // and then kicks, while an unpermitted one sends the no-permission text twice.
            if (cmd.getName().equalsIgnoreCase("finish")) {
                if (!p.hasPermission("zLobby.setup") && !p.isOp()) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix) + ChatColor.translateAlternateColorCodes('&' , noperm));
                } else {
                    // The player is kicked first, then Bukkit.reload reloads all plugins. The
                    // guide's message asks them to rejoin after the reload.
                    p.kickPlayer("§8> §a§lAll Settings saved! Please rejoin.");
                    Bukkit.reload();
                }
            }
        }
        return true;
    }
}

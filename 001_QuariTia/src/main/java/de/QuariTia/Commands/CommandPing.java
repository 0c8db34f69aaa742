/*
 * Answers the ping command for players holding zLobby.ping with their current latency. The latency
 * is read from the server's internal player object. Players without the permission get the
 * configured no-permission text. Each call reloads config.yml from disk for the prefix and message
 * texts.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CommandPing implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
            return true;
        }
        Player p = (Player) sender;
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String prefix = (String)cfg.get("Config.Prefix");
        String ping = (String)cfg.get("Config.Messages.Ping");
        String noperm = (String)cfg.get("Config.NoPermissions");
        // The name check makes the executor ignore any other command it is bound to. A permitted
        // player who adds arguments gets no reply.
        if (cmd.getName().equalsIgnoreCase("ping")) {
            if (p.hasPermission("zLobby.ping")) {
                if (args.length == 0) {
                    // The § code before the number is unchanged by translation. A ping of 42
                    // therefore shows the ping text, then gray "42 ms.".
                    p.sendMessage("§a§l" + prefix + " §8» " + ChatColor.translateAlternateColorCodes('&' , ping + "§7" + getPing(p) + " ms."));
                }
            } else {
               p.sendMessage("§a§l" + prefix + " §8» " + ChatColor.translateAlternateColorCodes('&' , noperm));
            }
        }
        return true;
    }
    /**
     * Casts to CraftPlayer and reads the ping field of the NMS handle. This binds the class to the
     * v1_8_R3 server classes it imports.
     */
    public int getPing(Player p) {
        EntityPlayer pinge = ((CraftPlayer)p).getHandle();
        return pinge.ping;
    }
}

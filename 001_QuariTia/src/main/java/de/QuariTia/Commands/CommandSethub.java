/*
 * Stores a player's current position as the hub. For a holder of zLobby.setup, it writes the
 * coordinates, yaw, pitch and world name as top-level keys of hub.yml, saves the file, then
 * confirms in chat and plays a level-up sound. Message texts come from config.yml, which is loaded
 * first and created empty if absent. The onJoin method blanks the join message whenever it is
 * invoked for a join event.
 */
package de.QuariTia.Commands;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class CommandSethub implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File file = new File("plugins//zLobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        String noperm = (String)cfg.get("Config.NoPermissions");
        String sethub = (String)cfg.get("Config.Messages.SetHub");
        final File file2 = new File("plugins//zLobby//hub.yml");
        // config.yml is created only after its strings were read. On the call that creates it,
        // noperm and sethub are still null.
        if (!file.exists()) {
            try {
                file.createNewFile();
            }
            catch (IOException ex) {}
        }
        if (!(sender instanceof Player)) {
            // Senders that are not players only get a line on standard output; nothing is written.
            System.out.println("Bist du behindert oder so ???");
            return true;
        }
        Player p = (Player)sender;
        if (!p.hasPermission("zLobby.setup")) {
            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , noperm ));
            return true;
        }
        // hub.yml is loaded as it is and only these six keys are set. Any other keys already in
        // the file are kept when it is saved.
        YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
        Location loc2 = p.getLocation();
        double x = loc2.getX();
        double y = loc2.getY();
        double z = loc2.getZ();
        float yaw = loc2.getYaw();
        float pitch = loc2.getPitch();
        String welt = loc2.getWorld().getName();
        cfg2.set("X", x);
        cfg2.set("Y", y);
        cfg2.set("Z", z);
        cfg2.set("Yaw", yaw);
        cfg2.set("Pitch", pitch);
        cfg2.set("Worldname", welt);
        try {
            cfg2.save(file2);
            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , sethub ));
            // The confirmation and sound follow only a successful save. On IOException the stack
            // trace is printed and the player gets no feedback.
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0f, 2.0f);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Setting the join message to null suppresses the broadcast for that join.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage(null);
    }
}

/*
 * Sends a player in the lobby world back through the hub command once they drop to or below
 * Config.Maxheight.
 */
package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WorldListener implements Listener
{
    @EventHandler
    public void onMove(PlayerMoveEvent e)
    {
        File file = new File("plugins//Lobby//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        Player p = e.getPlayer();
        double y = p.getLocation().getY();
        // getInt yields 0 for a missing key, so the threshold then becomes y <= 0.
        if ((p.getWorld().getName().equals(cfg.get("Config.World"))) && (y <= cfg.getInt("Config.Maxheight"))) {
            p.performCommand("hub");
        }
    }
}

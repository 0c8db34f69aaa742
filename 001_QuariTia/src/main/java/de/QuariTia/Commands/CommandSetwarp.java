/*
 * Records up to six warp points from a player's position into config.yml. The command /setwarp n,
 * with n from 1 to 6, copies x, y, z, yaw, pitch and world name under Config.SetSpawn.n. It then
 * saves the whole config back to the same file and replies with that warp's configured message.
 * The config is loaded fresh on each call, so hand edits made since the last save are kept and
 * only the six keys of the chosen slot change. Slot 6 also sends the finish message as the last
 * setup step.
 */
package de.QuariTia.Commands;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetwarp implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players are turned away before any file is read.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cDieser Befehl ist nur fuer Spieler.");
            return true;
        }
  Player p = (Player) sender;

        // The same file is read and then written back. Saving writes every key of the loaded
        // config, so message texts and the other slots are rewritten alongside the changed slot.
        final File file = new File("plugins//zLobby//config.yml");
        final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
          // All eight strings are read before any branch runs, though one call uses at most two.
          // Each is cast to String, so a key holding a non-string value throws ClassCastException
          // here even when the chosen slot would not use it.
          String noperm = (String)cfg.get("Config.NoPermissions");
            String finish = (String)cfg.get("Config.Messages.Finish");
            String warp1 = (String)cfg.get("Config.Messages.Warps.Warp1");
            String warp2 = (String)cfg.get("Config.Messages.Warps.Warp2");
            String warp3 = (String)cfg.get("Config.Messages.Warps.Warp3");
            String warp4 = (String)cfg.get("Config.Messages.Warps.Warp4");
            String warp5 = (String)cfg.get("Config.Messages.Warps.Warp5");
        String warp6 = (String)cfg.get("Config.Messages.Warps.Warp6");
        // The name check makes the executor do nothing when bound to another command. True is
        // still returned, so Bukkit prints no usage text.
        if (cmd.getName().equalsIgnoreCase("setwarp")) {
                // Only zLobby.setup is checked here. Without it, the player gets the no-permission
                // text and nothing is written.
                if (p.hasPermission("zLobby.setup")) {
                    if (args.length == 0) {
                        // With no argument, only the usage hint is sent, showing the valid range 1
                        // to 6.
                        p.sendMessage("§a§lzLobby §8» §8» §c/setwarp <1-6>");
                    } else if (args[0].equalsIgnoreCase("1")) {
                        // The location is split into plain values: doubles for the coordinates,
                        // floats for yaw and pitch, and the world by its name. These are types
                        // YAML can store directly.
                        final Location loc = p.getLocation();
                        final double x = loc.getX();
                        final double y = loc.getY();
                        final double z = loc.getZ();
                        final float yaw = loc.getYaw();
                        final float pitch = loc.getPitch();
                        final String welt = loc.getWorld().getName();
                        // Keys nest under the slot number. Standing at x 10.5, y 64, z -3 in a
                        // world named lobby writes X: 10.5, Y: 64.0, Z: -3.0 and Welt: lobby under
                        // Config.SetSpawn.1.
                        cfg.set("Config.SetSpawn.1.X", x);
                        cfg.set("Config.SetSpawn.1.Y", y);
                        cfg.set("Config.SetSpawn.1.Z", z);
                        cfg.set("Config.SetSpawn.1.Yaw", yaw);
                        cfg.set("Config.SetSpawn.1.Pitch", pitch);
                        cfg.set("Config.SetSpawn.1.Welt", welt);
                        try {
                            // The reply is sent only after the save succeeds. On IOException a
                            // stack trace is printed, the player hears nothing, and the in-memory
                            // change is lost when the method returns.
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp1));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (args[0].equalsIgnoreCase("2")) {
                        final Location loc2 = p.getLocation();
                        final double x = loc2.getX();
                        final double y = loc2.getY();
                        final double z = loc2.getZ();
                        final float yaw = loc2.getYaw();
                        final float pitch = loc2.getPitch();
                        final String welt = loc2.getWorld().getName();
                        // Setting a slot again replaces its previous values outright; nothing
                        // stops the same slot being set twice.
                        cfg.set("Config.SetSpawn.2.X", x);
                        cfg.set("Config.SetSpawn.2.Y", y);
                        cfg.set("Config.SetSpawn.2.Z", z);
                        cfg.set("Config.SetSpawn.2.Yaw", yaw);
                        cfg.set("Config.SetSpawn.2.Pitch", pitch);
                        cfg.set("Config.SetSpawn.2.Welt", welt);
                        try {
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp2));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    } else if (args[0].equalsIgnoreCase("3")) {
                        final Location loc2 = p.getLocation();
                        final double x = loc2.getX();
                        final double y = loc2.getY();
                        final double z = loc2.getZ();
                        final float yaw = loc2.getYaw();
                        final float pitch = loc2.getPitch();
                        final String welt = loc2.getWorld().getName();
                        cfg.set("Config.SetSpawn.3.X", x);
                        cfg.set("Config.SetSpawn.3.Y", y);
                        cfg.set("Config.SetSpawn.3.Z", z);
                        cfg.set("Config.SetSpawn.3.Yaw", yaw);
                        cfg.set("Config.SetSpawn.3.Pitch", pitch);
                        cfg.set("Config.SetSpawn.3.Welt", welt);
                        try {
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp3));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    } else if (args[0].equalsIgnoreCase("4")) {
                        final Location loc2 = p.getLocation();
                        final double x = loc2.getX();
                        final double y = loc2.getY();
                        final double z = loc2.getZ();
                        final float yaw = loc2.getYaw();
                        final float pitch = loc2.getPitch();
                        final String welt = loc2.getWorld().getName();
                        cfg.set("Config.SetSpawn.4.X", x);
                        cfg.set("Config.SetSpawn.4.Y", y);
                        cfg.set("Config.SetSpawn.4.Z", z);
                        cfg.set("Config.SetSpawn.4.Yaw", yaw);
                        cfg.set("Config.SetSpawn.4.Pitch", pitch);
                        cfg.set("Config.SetSpawn.4.Welt", welt);
                        try {
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp4));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    } else if (args[0].equalsIgnoreCase("5")) {
                        final Location loc2 = p.getLocation();
                        final double x = loc2.getX();
                        final double y = loc2.getY();
                        final double z = loc2.getZ();
                        final float yaw = loc2.getYaw();
                        final float pitch = loc2.getPitch();
                        final String welt = loc2.getWorld().getName();
                        cfg.set("Config.SetSpawn.5.X", x);
                        cfg.set("Config.SetSpawn.5.Y", y);
                        cfg.set("Config.SetSpawn.5.Z", z);
                        cfg.set("Config.SetSpawn.5.Yaw", yaw);
                        cfg.set("Config.SetSpawn.5.Pitch", pitch);
                        cfg.set("Config.SetSpawn.5.Welt", welt);
                        try {
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp5));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    } else if (args[0].equalsIgnoreCase("6")) {
                        final Location loc2 = p.getLocation();
                        final double x = loc2.getX();
                        final double y = loc2.getY();
                        final double z = loc2.getZ();
                        final float yaw = loc2.getYaw();
                        final float pitch = loc2.getPitch();
                        final String welt = loc2.getWorld().getName();
                        cfg.set("Config.SetSpawn.6.X", x);
                        cfg.set("Config.SetSpawn.6.Y", y);
                        cfg.set("Config.SetSpawn.6.Z", z);
                        cfg.set("Config.SetSpawn.6.Yaw", yaw);
                        cfg.set("Config.SetSpawn.6.Pitch", pitch);
                        cfg.set("Config.SetSpawn.6.Welt", welt);
                        try {
                            cfg.save(file);
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , warp6));
                            // Slots can be set in any order, and nothing checks that slots 1 to 5
                            // are filled before the finish message appears.
                            p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , finish));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // Unlike CommandCoins or CommandPing, this message uses a fixed zLobby prefix
                    // rather than Config.Prefix.
                    p.sendMessage("§a§lzLobby §8» " + ChatColor.translateAlternateColorCodes('&' , noperm ));
                }
            }
    return true;
    }
}

// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getDisplayName();
	boolean performCommand(String command);
	void kickPlayer(String message);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean isFlying();
	void setAllowFlight(boolean flight);
	void setFoodLevel(int value);
	void setHealthScale(double scale);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void playEffect(Location loc, Effect effect, int data);
	void setScoreboard(Scoreboard scoreboard);
}

// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** A scoreboard with the one objective that the plug-in registers on it. */
public class CraftScoreboard implements Scoreboard, Objective {
	private String displayName;
	private DisplaySlot slot;
	public final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	public Objective registerNewObjective(String name, String criteria) {
		displayName = name;
		return this;
	}

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

	public Score getScore(final OfflinePlayer player) {
		return new Score() {
			public void setScore(int score) {
				scores.put(player.getName(), score);
			}
		};
	}
}

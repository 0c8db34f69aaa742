// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit;

public enum ChatColor {
	;
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(altColorChar + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00a7");
	}
}

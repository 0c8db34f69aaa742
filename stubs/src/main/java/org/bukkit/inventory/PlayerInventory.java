// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack[] getArmorContents();
	void setArmorContents(ItemStack[] items);
	ItemStack getBoots();
	void setBoots(ItemStack boots);
	ItemStack getItemInHand();
	void setItemInHand(ItemStack stack);
}

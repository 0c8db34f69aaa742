// Stand-in (stubs/): the host server that runs the plug-ins, not CraftBukkit; only what the plug-ins need.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest inventory, or a player's 36 slots with armour (boots, leggings, chestplate, helmet) and the held slot. */
public class CraftInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final ItemStack[] armor = new ItemStack[4];
	private final String title;
	public int heldSlot;

	public CraftInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public String getName() { return title; }
	public ItemStack getItem(int index) { return items[index]; }
	public void setItem(int index, ItemStack item) { items[index] = item; }
	public void clear() { Arrays.fill(items, null); }
	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setArmorContents(ItemStack[] contents) {
		Arrays.fill(armor, null);
		if (contents != null) {
			System.arraycopy(contents, 0, armor, 0, Math.min(4, contents.length));
		}
	}

	public ItemStack getBoots() { return armor[0]; }
	public void setBoots(ItemStack boots) { armor[0] = boots; }
	public ItemStack getItemInHand() { return items[heldSlot]; }
	public void setItemInHand(ItemStack stack) { items[heldSlot] = stack; }

	/** Puts the item in the first empty slot. */
	public void addItem(ItemStack item) {
		// Drops the item silently when full and never merges stacks, unlike Bukkit, which returns
		// leftovers.
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}
}

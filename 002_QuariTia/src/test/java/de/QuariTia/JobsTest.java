/*
 * Scripted console runs of the Lobby plug-in with checks on the output: each test starts from an
 * emptied plugins folder, passes console lines to Main.run, and inspects the printed text. results
 * pulls out the cancelled, done and taken lines in order, show cuts out a player's last status
 * block, count counts occurrences, and file reads the plug-in's data files. ITEMS and YT_ITEMS
 * hold the two hotbar layouts that join, respawn and world-return checks compare against.
 */
package de.QuariTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs L1-L28 of Lobby, played at the stand-in's console in a fresh server folder. */
class JobsTest {

	/**
	 * Reverse order deletes files before their folders, so every test sees a first start.
	 */
	@BeforeEach
	void emptyServerFolder() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	/** Runs console lines with Lobby loaded from its classes and plugin.yml, as the stand-in loads a plug-in. */
	static String run(String... lines) throws IOException {
		return Main.run(String.join("\n", lines), "../classes");
	}

	static void has(String out, String... expected) {
		for (String line : expected) {
			assertTrue(out.contains(line), () -> "missing '" + line + "' in:\n" + out);
		}
	}

	/** The results of click/break/place/hurt/... lines in order, e.g. "cancelled done taken". */
	static String results(String out) {
		// Keeps only lines that are exactly one of the three words, in output order, so other
		// output cannot disturb the sequence.
		return Stream.of(out.split("\n")).filter(l -> l.matches("cancelled|done|taken")).collect(Collectors.joining(" "));
	}

	/** The last `show NAME` block, from its first line to its effect line. */
	static String show(String out, String name) {
		// The leading newline stops a match inside a line; the block ends at the newline after the
		// first effect line that follows the header.
		int from = out.lastIndexOf("\n" + name + ": ");
		assertTrue(from >= 0, () -> "no show of " + name + " in:\n" + out);
		return out.substring(from + 1, out.indexOf('\n', out.indexOf("\neffect ", from) + 1));
	}

	static int count(String out, String part) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "a\nb\n"
		// split on "\n" gives 3 pieces, which is 2 matches.
		return out.split(Pattern.quote(part), -1).length - 1;
	}

	static String file(String name) throws IOException {
		// Reads from plugins/Lobby, the plug-in's data folder.
		return new String(Files.readAllBytes(Paths.get("plugins/Lobby", name)), StandardCharsets.UTF_8);
	}

	/**
	 * The hub-missing reply as the first player receives it.
	 */
	static final String NO_HUB = "[Alice] [Lobby] Es wurde noch kein Hub gesetzt.";
	/**
	 * The hotbar of a player with neither op nor Lobby.joinitems.yt.
	 */
	static final String[] ITEMS = { "slot 1: COMPASS > Navigator <", "slot 2: BLAZE_ROD > Players <", "slot 6: BARRIER > Kein Gadgets <", "slot 7: CHEST > Gadgets <" };
	/**
	 * The hotbar of an op or a holder of Lobby.joinitems.yt: the plain set plus nickname,
	 * SilentHub and shield.
	 */
	static final String[] YT_ITEMS = { "slot 1: COMPASS > Navigator <", "slot 2: BLAZE_ROD > Players <", "slot 3: NAME_TAG > Nickname <",
			"slot 5: TNT > SilentHub <", "slot 6: EYE_OF_ENDER > Schutzschild <", "slot 7: CHEST > Gadgets <" };

	@Test
	void l01Start() throws IOException {
		// stop ends the server right after start, which is enough for the default config to be
		// written.
		has(run("stop"), "[Lobby] Das Plugin wurde geladen und aktiviert.");
		// Maxheight 60 is the void limit that l20 relies on.
		has(file("config.yml"), "Config:\n", "Prefix: '&a[&2Lobby&a] &7'", "World: world", "Maxheight: 60");
	}

	@Test
	void l02Join() throws IOException {
		// The op joins first and turns SilentHub on through slot 5, so the later plain joiner and
		// the op each have the other hidden.
		String out = run("op Carl", "join Carl", "use Carl 5", "join Alice", "show Alice", "show Carl");
		String alice = show(out, "Alice"), carl = show(out, "Carl");
		// Joining with no hub set gives the hub-missing reply.
		has(out, NO_HUB);
		has(alice, ITEMS);
		has(alice, "hidden: Carl");
		// A plain player gets no item in slot 3 or 5.
		assertFalse(alice.contains("slot 3") || alice.contains("slot 5"), alice);
		has(carl, YT_ITEMS);
		has(carl, "hidden: Alice");
	}

	@Test
	void l03Respawn() throws IOException {
		String out = run("join Alice", "die Alice", "show Alice");
		// Death messages still appear in this plug-in.
		has(out, "[Alice] Alice died");
		has(show(out, "Alice"), ITEMS);
	}

	@Test
	void l04Sethub() throws IOException {
		// The admin sets the hub at 5 64 5, and a later joiner is placed there.
		String out = run("perm Alice Lobby.admin", "join Alice", "join Bob", "move Alice 5 64 5", "chat Alice /sethub",
				"chat Bob /sethub", "join Carl", "show Carl");
		// /sethub also sets the world spawn, as the server's reply shows.
		has(out, "[Alice] Set the world spawn point to (5, 64, 5)", "[Alice] [Lobby] Du hast den Lobbyspawn gesetzt.",
				"[Bob] [Lobby] Du hast keine Rechte fuer diesem Befehl!", "Carl: world 5.0 64.0 5.0");
		// The position is stored under the Sethub section.
		has(file("hub.yml"), "Sethub:\n", "X: 5.0", "Y: 64.0", "Z: 5.0", "Yaw: 0.0", "Pitch: 0.0", "Worldname: world");
	}

	@Test
	void l05Hub() throws IOException {
		// One /hub before a hub exists, then /hub and the /l alias, each from a different spot.
		String out = run("perm Alice Lobby.admin", "join Alice", "chat Alice /hub", "move Alice 5 64 5", "chat Alice /sethub",
				"move Alice 1 70 1", "chat Alice /hub", "show Alice", "move Alice 2 70 2", "chat Alice /l", "show Alice");
		// Each teleport's show follows right after its issue line.
		has(out, "Alice issued server command: /hub\n" + NO_HUB, "Alice issued server command: /hub\nAlice: world 5.0 64.0 5.0",
				"Alice issued server command: /l\nAlice: world 5.0 64.0 5.0");
	}

	@Test
	void l06Setwarp() throws IOException {
		// Five warps at one spot, then a bare /setwarp and a refused try.
		String out = run("perm Alice Lobby.admin", "join Alice", "join Bob", "move Alice 10 64 20", "chat Alice /setwarp 1",
				"chat Alice /setwarp 2", "chat Alice /setwarp 3", "chat Alice /setwarp 4", "chat Alice /setwarp 5",
				"chat Alice /setwarp", "chat Bob /setwarp 1");
		has(out, "[Alice] [Lobby] Du den BedWars Warp gesetzt.", "[Alice] [Lobby] Du den SkyWars Warp gesetzt.",
				"[Alice] [Lobby] Du den KnockbackFFA Warp gesetzt.", "[Alice] [Lobby] Du den 1vs1 Warp gesetzt.",
				"[Alice] [Lobby] Du den EggWars Warp gesetzt.", "[Alice] [Lobby] /setwarp <1-5>",
				"[Bob] [Lobby] Du hast keine Rechte fuer diesen Befehl!");
		String cfg = file("config.yml");
		for (int n = 1; n <= 5; n++) {
			// Each warp is a quoted-number section holding X, Y, Z, Yaw, Pitch and Welt, in that
			// order.
			has(cfg, "'" + n + "':\n      X: 10.0\n      Y: 64.0\n      Z: 20.0\n      Yaw: 0.0\n      Pitch: 0.0\n      Welt: world");
		}
	}

	@Test
	void l07Navigator() throws IOException {
		// Warp n is set at 1n 64 1n, so warp 1 is at 11 64 11 and warp 5 at 15 64 15.
		String out = run("perm Alice Lobby.admin", "join Alice", "move Alice 11 64 11", "chat Alice /setwarp 1", "move Alice 12 64 12",
				"chat Alice /setwarp 2", "move Alice 13 64 13", "chat Alice /setwarp 3", "move Alice 14 64 14", "chat Alice /setwarp 4",
				"move Alice 15 64 15", "chat Alice /setwarp 5", "move Alice 1 64 1", "use Alice 1", "show Alice",
				"click Alice 0", "show Alice", "use Alice 1", "click Alice 2", "show Alice", "use Alice 1", "click Alice 4", "show Alice",
				"use Alice 1", "click Alice 6", "show Alice", "use Alice 1", "click Alice 8", "show Alice");
		// Slots 0, 2, 4, 6 and 8 hold the games in warp order.
		has(out, "open: Navigator", "open slot 0: BED BedWars", "open slot 2: GRASS SkyWars", "open slot 4: STICK KnockbackFFA",
				"open slot 6: IRON_SWORD 1vs1", "open slot 8: EGG EggWars");
		for (int n = 1; n <= 5; n++) {
			// For n = 3 this expects a cancelled click, then a show at 13.0 64.0 13.0.
			has(out, "cancelled\nAlice: world 1" + n + ".0 64.0 1" + n + ".0");
		}
	}

	@Test
	void l08Players() throws IOException {
		// The op joins first on SilentHub; the plain player then hides all, shows all, and tries
		// the team-only mode.
		String out = run("op Carl", "join Carl", "use Carl 5", "join Alice", "join Bob", "use Alice 2", "show Alice", "click Alice 7",
				"show Alice", "use Alice 2", "click Alice 1", "show Alice", "use Alice 2", "click Alice 4");
		has(out, "open: Spieler", "open slot 1: STAINED_CLAY Spieler anzeigen", "open slot 4: STAINED_CLAY Nur Youtuber, Teammitglieder",
				"open slot 7: STAINED_CLAY Spieler verstecken", "[Alice] [Lobby] Alle Spieler sind nun versteckt\ncancelled\nAlice: ",
				"hidden: Bob Carl", "[Alice] [Lobby] Alle Spieler sind nun sichtbar.", "[Alice] [Lobby] Derzeit nicht verfuegbar!");
		// Even with all players shown, the op on SilentHub stays hidden.
		has(show(out, "Alice"), "hidden: Carl\n");
	}

	@Test
	void l09SilentHub() throws IOException {
		String out = run("op Alice", "join Alice", "join Bob", "use Alice 5", "show Alice", "show Bob", "use Alice 5", "show Alice", "show Bob");
		has(out, "[Alice] [Lobby] Du bist nun auf der SilentLobby.", "hidden: Bob", "hidden: Alice",
				"[Alice] [Lobby] Du bist nun nicht mehr auf der SilentLobby.");
		assertFalse(show(out, "Alice").contains("hidden") || show(out, "Bob").contains("hidden"), out);
		out = run("op Alice", "op Carl", "join Alice", "join Bob", "join Carl", "use Carl 5", "use Bob 2", "click Bob 7", "use Alice 5",
				"use Alice 5", "show Alice", "show Bob"); // leaving keeps Carl (silent) and Bob (hides all) apart from Alice
		has(show(out, "Alice"), "hidden: Carl\n");
		has(show(out, "Bob"), "hidden: Alice Carl\n");
	}

	@Test
	void l10Nickname() throws IOException {
		// The nickname item runs a command the server does not know, so the server's
		// unknown-command reply appears.
		has(run("op Alice", "join Alice", "use Alice 3"), "[Alice] Unknown command. Type \"/help\" for help.");
	}

	@Test
	void l11GadgetsMenu() throws IOException {
		String out = run("op Alice", "join Alice", "use Alice 7", "show Alice", "click Alice 0", "click Alice 3", "click Alice 4");
		has(out, "open: Gadgets", "open slot 1: MONSTER_EGG Pets", "open slot 3: CHEST Gadgets",
				"open slot 5: REDSTONE_COMPARATOR Einstellungen", "open slot 7: IRON_BOOTS Boots");
		assertEquals("cancelled cancelled cancelled", results(out), out); // menu items stay in the menu, also for ops
	}

	@Test
	void l12EnderpearlGadget() throws IOException {
		// Slots 2 and 6 of the gadget menu are refused; slot 4 puts the pearl in hotbar slot 6,
		// which is thrown and checked 20 and 100 ticks later.
		String out = run("join Alice", "use Alice 7", "click Alice 3", "show Alice", "click Alice 2", "use Alice 7", "click Alice 3",
				"click Alice 6", "use Alice 7", "click Alice 3", "click Alice 4", "show Alice", "use Alice 6", "throw Alice", "wait 20",
				"show Alice", "wait 80", "show Alice");
		has(out, "open slot 2: BOW EnderBow", "open slot 4: ENDER_PEARL Enderpearl", "open slot 6: FIREWORK Feuerwerk");
		// One refusal for EnderBow and one for Feuerwerk.
		assertEquals(2, count(out, "[Alice] [Lobby] Dieses Gadget ist derzeit nicht verfuegbar."), out);
		assertEquals(2, count(out, "slot 6: ENDER_PEARL > Enderpearl <"), out); // after the gadget and after the cooldown, not in it
		has(show(out, "Alice"), "slot 6: ENDER_PEARL > Enderpearl <");
	}

	@Test
	void l13Boots() throws IOException {
		// Noteboots from slot 4 are worn while walking, then slot 8 takes them off.
		String out = run("join Alice", "use Alice 7", "click Alice 7", "show Alice", "click Alice 4", "move Alice 2 64 2", "show Alice",
				"use Alice 7", "click Alice 7", "click Alice 8", "show Alice");
		// Walking in Noteboots gives the NOTE effect and the level-up sound.
		has(out, "open: Boots", "open slot 1: LEATHER_BOOTS Loveboots <klick>", "open slot 4: DIAMOND_BOOTS Noteboots <klick>",
				"open slot 8: BARRIER No Boots", "boots: DIAMOND_BOOTS Noteboots <klick>", "effect NOTE sound LEVEL_UP");
		assertFalse(show(out, "Alice").contains("boots:"), out);
	}

	@Test
	void l14Pets() throws IOException {
		// The pig is chosen, follows to 10 64 10, and No Pets removes it.
		String out = run("join Alice", "use Alice 7", "click Alice 1", "show Alice", "click Alice 1", "entities", "move Alice 10 64 10",
				"entities", "use Alice 7", "click Alice 1", "click Alice 8", "entities");
		has(out, "open: Pets", "open slot 1: MONSTER_EGG Pig", "open slot 8: BARRIER No Pets", "PIG Alice world 0.5 64.0 0.5",
				"PIG Alice world 10.0 64.0 10.0");
		// Two entity listings show the pig; the third, after No Pets, shows none.
		assertEquals(2, count(out, "PIG Alice"), out);
	}

	@Test
	void l15AutoNick() throws IOException {
		// nick is the unknown-command reply that the nickname command triggers.
		String on = "[Alice] [Nick] Du hast AutoNick aktiviert.", off = "[Alice] [Nick] Du hast AutoNick deaktiviert.";
		String nick = "[Alice] Unknown command.";
		// AutoNick is switched on and then off, each followed by a trip to another world and back;
		// the second player is not op.
		String out = run("op Alice", "join Alice", "join Bob", "use Alice 7", "click Alice 5", "show Alice", "click Alice 0",
				"world Alice other", "world Alice world", "use Alice 7", "click Alice 5", "click Alice 0", "world Alice other",
				"world Alice world", "use Bob 7", "click Bob 5", "click Bob 0");
		has(out, "open: Einstellungen", "open slot 0: NAME_TAG Automatisches Nick", on, off,
				"[Bob] [Lobby] Du hast keine Rechte fuer dieses Inventar.");
		// The nick command runs only during the trip made while AutoNick is on.
		assertFalse(out.substring(0, out.indexOf(on)).contains(nick), out);
		assertTrue(out.substring(out.indexOf(on), out.indexOf(off)).contains(nick), out);
		assertFalse(out.substring(out.indexOf(off)).contains(nick), out);
	}

	@Test
	void l16Schutzschild() throws IOException {
		// The shield owner stands at spawn 0.5 64 0.5; one player is close at 1 64 1, another far
		// away at 10 64 10.
		String out = run("op Alice", "join Alice", "join Bob", "join Dan", "move Bob 1 64 1", "move Dan 10 64 10", "use Alice 6",
				"wait 5", "show Bob", "show Dan", "use Alice 6", "join Carl", "move Carl 1 64 1", "wait 10", "show Carl");
		has(out, "[Alice] [Lobby] Dein Schild wurde aktiviert.", "[Alice] [Lobby] Dein Schild wurde deaktiviert.");
		// The horizontal offset (0.5, 0.5) normalises to (0.70711, 0.70711), and 1.5 × 0.70711 =
		// 1.06066, with Y 0.5.
		has(show(out, "Bob"), "velocity 1.0606601717798212 0.5 1.0606601717798212");
		// The far player is out of reach.
		has(show(out, "Dan"), "velocity 0.0 0.0 0.0");
		// Once the shield is off, a player walking close is not pushed.
		has(show(out, "Carl"), "velocity 0.0 0.0 0.0");
	}

	@Test
	void l17BuildProtection() throws IOException {
		// Lobby.build alone and op alone each allow building; a plain player cannot build.
		String out = run("perm Bob Lobby.build", "op Carl", "join Alice", "join Bob", "join Carl", "break Alice", "place Alice",
				"break Bob", "place Bob", "break Carl", "place Carl");
		// The order is plain break and place, permission holder break and place, then op break and
		// place.
		assertEquals("cancelled cancelled done done done done", results(out), out);
	}

	@Test
	void l18LobbyProtection() throws IOException {
		String out = run("join Alice", "hurt Alice", "hunger Alice", "drop Alice", "pickup Alice STONE", "weather world", "click Alice 1",
				"show Alice");
		// Damage, hunger, drop, pickup, weather and the item click are all cancelled.
		assertEquals("cancelled cancelled cancelled cancelled cancelled cancelled", results(out), out);
		// The item stays in place, and health and food stay full.
		has(show(out, "Alice"), "slot 1: COMPASS > Navigator <", "health 20.0 food 20");
		// The picked-up stone never reaches the inventory.
		assertFalse(out.contains("STONE"), out);
	}

	@Test
	void l19JumpPads() throws IOException {
		// A plate at 8 64 8 and plain stone at 9 64 9; only the plate launches.
		String out = run("join Alice", "setblock world 8 64 8 STONE_PLATE", "setblock world 9 64 9 STONE", "move Alice 9 64 9",
				"show Alice", "move Alice 8 64 8", "show Alice");
		// On plain stone the show has zero velocity.
		has(out, "Alice: world 9.0 64.0 9.0 yaw 0.0 pitch 0.0\n" + String.join("\n", ITEMS) + "\nflight not allowed\nvelocity 0.0 0.0 0.0");
		// At yaw 0 the look direction is (-0.0, 0, 1), so twice that with Y set to 1.0 gives -0.0
		// 1.0 2.0.
		has(show(out, "Alice"), "velocity -0.0 1.0 2.0", "sound ENDERMAN_TELEPORT");
	}

	@Test
	void l20Void() throws IOException {
		// With Maxheight 60, y 61 is kept and y 60 sends the player to the hub at 5 64 5.
		String out = run("perm Alice Lobby.admin", "join Alice", "move Alice 5 64 5", "chat Alice /sethub", "move Alice 3 61 3",
				"show Alice", "move Alice 3 60 3", "show Alice");
		has(out, "Alice: world 3.0 61.0 3.0");
		has(show(out, "Alice"), "Alice: world 5.0 64.0 5.0");
	}

	@Test
	void l21WorldChange() throws IOException {
		// The op puts on Noteboots, spawns a pig, and turns on SilentHub and the shield; both
		// players then move to another world, and the op later comes back.
		String out = run("op Alice", "join Alice", "join Bob", "use Alice 7", "click Alice 7", "click Alice 4", "use Alice 7",
				"click Alice 1", "click Alice 1", "use Alice 5", "use Alice 6", "show Alice", "entities", "world Alice other",
				"world Bob other", "move Bob 1 64 1", "wait 10", "show Bob", "entities", "show Alice", "click Alice 1",
				"world Alice world", "show Alice");
		has(out, "boots: DIAMOND_BOOTS", "hidden: Bob", "PIG Alice world", "[Alice] [Lobby] Dein Schild wurde aktiviert.");
		// away is the op's last show before the final one, taken in the other world.
		String away = show(out.substring(0, out.lastIndexOf("\nAlice: world")), "Alice"), bob = show(out, "Bob");
		// Leaving the lobby world removes the boots and unhides players.
		assertTrue(away.startsWith("Alice: other") && !away.contains("boots:") && !away.contains("hidden"), away);
		assertFalse(bob.contains("hidden"), bob);
		// The shield no longer pushes in the other world.
		has(bob, "velocity 0.0 0.0 0.0");
		// The pet is removed on leaving, so only the first listing shows it.
		assertEquals(1, count(out, "PIG Alice"), out);
		String back = out.substring(out.indexOf(away) + away.length());
		// In the other world the item click takes the item; returning sends the hub-missing reply
		// and the full item set again.
		has(back, "taken", NO_HUB);
		has(show(out, "Alice"), YT_ITEMS);
	}

	@Test
	void l22CommandBlocker() throws IOException {
		// Blocked commands get this reply.
		String admin = "[AntiCheat] Du musst ein Administator sein um diesen Befehl zu nutzen!";
		String out = run("op Dan", "join Alice", "join Dan", "chat Alice /pl", "chat Alice /rl", "chat Alice /me", "chat Alice /help",
				"chat Dan /help", "chat Dan /pl");
		// A non-op's /pl shows a made-up plugin list, /rl and /me are blocked, and /help shows the
		// lobby help; the op sees the real list.
		has(out, "Alice issued server command: /pl\n[Alice] Plugins (6): Here, there, is, nothing, to, see\n",
				"Alice issued server command: /rl\n[Alice] " + admin + "\n", "Alice issued server command: /me\n[Alice] " + admin + "\n",
				"[Alice] Hilfe:\n[Alice] /list | Zeigt an wie viele Spieler Online sind.", "[Dan] Hilfe:", "[Dan] /report | Reporte einen Spieler.",
				"[Dan] Plugins (3): PointsAPI, TitleAPI, Lobby");
		assertFalse(out.contains("[Alice] Plugins (3)") || out.contains("Reload complete") || out.contains("Help: /"), out);
	}

	@Test
	void l23Lobby() throws IOException {
		// Only Lobby.admin gets the setup help.
		String out = run("perm Alice Lobby.admin", "join Alice", "join Bob", "chat Alice /lobby", "chat Bob /lobby");
		has(out, "[Alice] [Lobby] Lobby Hilfe:\n[Alice] [Lobby] /sethub - Setzt den Hub\n[Alice] [Lobby] /setwarp <1-5> - Setzt die Warps\n"
				+ "[Alice] [Lobby] /hilfe - Fuer mehr Hilfe", "[Bob] [Lobby] Du hast keine Rechte fuer diesem Befehl!");
		assertFalse(out.contains("[Bob] [Lobby] Lobby Hilfe"), out);
	}

	@Test
	void l24Hilfe() throws IOException {
		// /hilfe needs no permission.
		has(run("join Alice", "chat Alice /hilfe"), "[Alice] Hilfe:\n[Alice] /list | Zeigt an wie viele Spieler Online sind.\n"
				+ "[Alice] /ping | Zeigt deinen Ping an.\n[Alice] /hub | Teleportiert dich wieder zum Spawn.\n[Alice] /report | Reporte einen Spieler.");
	}

	@Test
	void l25List() throws IOException {
		// 2 / 20 counts both players against a maximum of 20.
		has(run("join Alice", "join Bob", "chat Alice /list"), "[Alice] [Lobby] Derzeit sind 2 / 20 Spieler Online.");
	}

	@Test
	void l26Ping() throws IOException {
		String out = run("perm Alice Lobby.ping", "join Alice 42", "join Bob 7", "chat Alice /ping", "chat Bob /ping");
		// The double space comes from the prefix's trailing space followed by " » ".
		has(out, "[Alice] [Lobby]  » Dein Ping 42 ms.", "[Bob] [Lobby]  » Du hast keine Rechte fuer diesem Befehl!");
		assertFalse(out.contains("Dein Ping 7"), out);
	}

	@Test
	void l27Chatclear() throws IOException {
		// /cc, /clearchat and /chatclear are aliases, and only Lobby.admin clears.
		String out = run("perm Carl Lobby.admin", "join Alice", "join Carl", "chat Alice /cc", "chat Carl /cc", "chat Carl /clearchat",
				"chat Carl /chatclear");
		has(out, "[Alice] [Lobby] Du hast keine Rechte fuer diesem Befehl!");
		assertEquals(3, count(out, "[Alice] [Lobby] Der Chat wurde von Carl geleert."), out);
		assertEquals(3, count(out, "[Carl] [Lobby] Der Chat wurde von Carl geleert."), out);
		// 100 blank lines per clear, times three clears, makes 300, sent to everyone online, the
		// clearer included.
		assertEquals(300, count(out, "[Alice]  \n"), out);
		assertEquals(300, count(out, "[Carl]  \n"), out);
	}

	@Test
	void l28QuitAndDisable() throws IOException {
		// Both players spawn a pet, a pig and a sheep; the sheep's owner quits, rejoins and spawns
		// it again, then the pig's owner quits and the server reloads.
		String out = run("join Alice", "join Bob", "use Alice 7", "click Alice 1", "click Alice 1", "use Bob 7", "click Bob 1",
				"click Bob 2", "entities", "quit Bob", "entities", "join Bob", "use Bob 7", "click Bob 1", "click Bob 2", "entities",
				"quit Alice", "entities", "console reload", "entities");
		has(out, "PIG Alice world", "SHEEP Bob world", "[Alice] Bob left the game");
		assertEquals(3, count(out, "PIG Alice"), out); // Bob's quit leaves Alice's pet, hers removes it
		// The sheep shows in three listings: before its owner quits, after the rejoin, and after
		// the other owner quits.
		assertEquals(3, count(out, "SHEEP Bob"), out);
		// Reloading removes any pet still left.
		assertFalse(out.substring(out.indexOf("Reload complete.")).contains("SHEEP"), out);
	}

	// Rules the jobs rest on

	@Test
	void lobbyRulesOnlyInLobbyWorld() throws IOException {
		// After setting the hub, the admin moves to another world, where no lobby rule applies.
		String out = run("perm Alice Lobby.admin", "join Alice", "move Alice 5 64 5", "chat Alice /sethub", "world Alice other",
				"break Alice", "place Alice", "hurt Alice", "hunger Alice", "drop Alice", "pickup Alice STONE", "weather other",
				"click Alice 1", "move Alice 3 50 3", "show Alice");
		// Every action goes through, and the item click takes the item.
		assertEquals("done done done done done done done taken", results(out), out);
		// y 50 is below Maxheight but in another world, so there is no teleport, and damage and
		// hunger apply.
		has(show(out, "Alice"), "Alice: other 3.0 50.0 3.0", "health 19.0 food 29");
	}

	@Test
	void opInventoryClicks() throws IOException {
		// An op's click on slot 3 takes the item out, yet damage, hunger, drop and pickup stay
		// cancelled, and so does the navigator click.
		String out = run("op Carl", "join Carl", "click Carl 3", "hurt Carl", "hunger Carl", "drop Carl", "pickup Carl STONE",
				"chat Carl /setwarp 1", "use Carl 1", "click Carl 0", "show Carl");
		assertEquals("taken cancelled cancelled cancelled cancelled cancelled", results(out), out);
		String carl = show(out, "Carl");
		has(carl, "slot 1: COMPASS > Navigator <", "health 20.0 food 20");
		// The slot 3 item is gone, and the dropped stone never came back.
		assertFalse(carl.contains("slot 3") || carl.contains("STONE"), carl);
	}

	@Test
	void ytPermission() throws IOException {
		// Lobby.joinitems.yt alone gives the full item set on join and on respawn, the pearl
		// gadget, and AutoNick.
		String out = run("perm Alice Lobby.joinitems.yt", "join Alice", "show Alice", "die Alice", "show Alice", "use Alice 7",
				"click Alice 3", "click Alice 4", "use Alice 4", "throw Alice", "show Alice", "wait 100", "show Alice", "use Alice 7",
				"click Alice 5", "click Alice 0");
		String items = "Alice: world 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n" + String.join("\n", YT_ITEMS) + "\nflight";
		has(out, "[Alice] Alice joined the game\n" + items, "[Alice] Alice died\n" + NO_HUB + "\n" + items,
				"[Alice] [Nick] Du hast AutoNick aktiviert.");
		// The pearl shows only after the 100-tick cooldown, not right after the throw.
		assertEquals(1, count(out, "slot 4: ENDER_PEARL > Enderpearl <"), out);
		has(show(out, "Alice"), "slot 4: ENDER_PEARL > Enderpearl <");
	}
}

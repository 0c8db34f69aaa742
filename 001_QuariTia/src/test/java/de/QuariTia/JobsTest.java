/*
 * End-to-end checks of the zLobby plug-in: each test empties the plugins folder, hands a script of
 * console lines (join, move, chat, use, click, show, wait and more) to Main.run, and asserts on
 * the printed text. The helpers cut that text up: has checks substrings, shows splits it at each
 * player status block, after keeps what follows a marker, and write and read reach the plug-in's
 * files. Tests that seed a file call write before run, so the plug-in finds the file when it
 * starts.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs Z1-Z28 of zLobby, played at the stand-in's console in a fresh server folder. */
class JobsTest {

	/**
	 * The hub-missing reply as printed, with the zLobby prefix joined on and the color codes of
	 * the config default gone.
	 */
	static final String NOHUB = "zLobby » Du konntest nicht zum Hub teleportiert werden, da kein Hub existiert.";
	/**
	 * Starts at "Lobby »" so it matches the default prefix as it stands, and "z" + NOPERM matches
	 * the zLobby-prefixed refusal.
	 */
	static final String NOPERM = "Lobby » Du hast keine Rechte fuer diesen Befehl.";

	@BeforeEach
	void emptyServerFolder() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	/** Runs console lines with zLobby loaded from its classes and plugin.yml, as the stand-in loads a plug-in. */
	static String run(String... lines) throws IOException {
		// Joins the script lines with newlines and loads the plug-in from ../classes; the result
		// is everything the server printed.
		return Main.run(String.join("\n", lines), "../classes");
	}

	/**
	 * Names the first missing piece and dumps the full output on failure.
	 */
	static void has(String out, String... expected) {
		for (String line : expected) {
			assertTrue(out.contains(line), () -> "missing '" + line + "' in:\n" + out);
		}
	}

	/** The output cut at each `show` (index 1 = the first show and what follows it, up to the next show). */
	static String[] shows(String out) {
		// The lookahead splits before each line shaped like "Bob: world 3.0 70.0 5.0", so each
		// show header stays at the start of its piece. Piece 0 is the output before the first
		// show, and every piece runs on through the output of later commands up to the next show.
		// Lines such as "slot 0: COMPASS" never match, because a space comes before their colon.
		return out.split("(?m)^(?=\\w+: \\w+ -?[0-9])");
	}

	/** What was printed after the last occurrence of the marker. */
	static String after(String out, String marker) {
		// Throws if the marker never appears, because lastIndexOf then returns -1.
		return out.substring(out.lastIndexOf(marker));
	}

	static void write(String file, String text) throws IOException {
		Path path = Paths.get(file);
		// Creates missing parent folders, so a seed file can be written into the freshly wiped
		// plugins tree.
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	@Test
	void z01Start() throws IOException {
		// An empty script still starts and enables the plug-in, which writes its default
		// config.yml.
		has(run(), "zLobby >> Das Plugin wurde geladen und aktiviert.");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/zLobby/config.yml"));
		String[] defaults = { "ServerName=YOURSERVER.DE", "Prefix=Lobby", "Teamspeak=ts.yourname.de",
				"Votelink=http://www.vote4.me/", "NoPermissions=&cDu hast keine Rechte fuer diesen Befehl.",
				"Messages.Help.Coins=&7Zeigt deine Coins an.", "Messages.Help.List=&7Zeigt an wieviele Spieler online sind.",
				"Messages.Help.Ping=&7Zeit deine Verbindung zum Server an.", "Messages.Help.Hub=&7So gelangst du zum Spawn.",
				"Messages.NoHub=&cDu konntest nicht zum Hub teleportiert werden, da kein Hub existiert.",
				"Messages.List=&7Spieler sind derzeit Online.", "Messages.Ping=&aDein Ping: ",
				"Messages.SetHub=&aDu hast den &7Hub &agesetzt!", "Messages.Finish=&7Nun beende das Setup mit &a/finish&7.",
				"Messages.NoPerms=Du hast keine Rechte.", "Messages.Warps.Warp1=&aWarp 1 wurde gesetzt.",
				"Messages.Warps.Warp2=&aWarp 2 wurde gesetzt.", "Messages.Warps.Warp3=&aWarp 3 wurde gesetzt.",
				"Messages.Warps.Warp4=&aWarp 4 wurde gesetzt.", "Messages.Warps.Warp5=&aWarp 5 wurde gesetzt.",
				"Messages.Warps.Warp6=&aWarp 6 wurde gesetzt.", "Messages.Warps.freebuild=&7Freebuild",
				"Messages.Warps.einsvseins=&71vs1", "Messages.Warps.skywars=&7SkyWars", "Messages.Warps.bedwars=&7BedWars",
				"Messages.Warps.ffa=&7FFA", "Messages.Warps.jumpleague=&7JumpLeague", "Messages.Enderpearl=&cWarte einwenig ...",
				"Messages.Voteitem=&7Vote jetzt fuer &6[servername] &7!", "Messages.Playervisible=&7Spieler &7| &aSichtbar",
				"Messages.Playerhide=&7Spieler &7| &cVersteckt", "Messages.Protectionon=&aDein Schild wurde aktiviert.",
				"Messages.Protectionoff=&cDein Schild wurde deaktiviert.",
				"Messages.UnknownCommand=&7Den Befehl &a[command] &7gibt es nicht.", "Rank.Member=&7&lSpieler",
				"Rank.Owner=&4&lOwner", "Rank.Admin=&c&lAdmin", "Rank.Mod=&9&lMod", "Rank.Premium=&6&lPremium",
				"Messages.JoinMsg1=&aWillkommen, &7[player]&a!", "Messages.JoinMsg2=&7Du benoetigst Hilfe? &a/hilfe&7",
				"Messages.Nickset=&7Dein Name lautet nun:", "Messages.Nickremove=&4Dein Nickname wurde entfernt.",
				"Messages.NoNick=&cDu hast derzeit keinen Nicknamen." };
		for (String d : defaults) {
			// The limit of 2 splits only at the first '=', so any later '=' stays in the value;
			// each key is looked up under the Config section.
			String[] kv = d.split("=", 2);
			assertEquals(kv[1], cfg.getString("Config." + kv[0]), "Config." + kv[0]);
		}
	}

	@Test
	void z02JoinAndQuit() throws IOException {
		// The setup player joins while no hub exists and then sets it at 3 70 5; the second player
		// joins after that.
		String out = run("perm Alice zLobby.setup", "join Alice", "move Alice 3 70 5", "chat Alice /sethub",
				"join Bob", "show Bob", "quit Bob");
		has(out, "[Alice] " + NOHUB, "[Bob] » Willkommen, Bob!", "[Bob] » Du benoetigst Hilfe? /hilfe",
				"Bob: world 3.0 70.0 5.0", "slot 0: COMPASS » Navigator", "slot 1: BLAZE_ROD » Spieler | Sichtbar",
				"slot 3: ENDER_PEARL » Enderpearl", "slot 7: PAPER » Vote", "slot 8: REDSTONE_COMPARATOR » Settings",
				"health 20.0 food 30 scale 2.0");
		// Only the player who joined before /sethub gets the hub-missing reply; the later joiner
		// lands at the hub instead.
		assertFalse(out.contains("[Bob] " + NOHUB));
		// The server's own join and quit broadcasts must not appear.
		assertFalse(out.contains("joined the game") || out.contains("left the game"), out);
	}

	@Test
	void z03ScoreboardAndTabList() throws IOException {
		// Seeds the points file so the scoreboard has 42 coins to show.
		write("plugins/PointsAPI/points.yml", "Alice: 42\n");
		has(run("join Alice", "show Alice"), "scoreboard YOURSERVER.DE", "  7 Name: Alice", "  5 Online: 1/20",
				"  3 Coins: 42", "  1 Teamspeak: ", "  0   ts.yourname.de",
				"tab  YOURSERVER.DE  |  Teamspeak: Bald! Derzeit Online: 1 / 20 Brauchst du Hilfe? /hilfe");
	}

	@Test
	void z04Sethub() throws IOException {
		// The player without zLobby.setup tries first, then the admin sets the hub, then the
		// console tries.
		String out = run("perm Alice zLobby.setup", "join Alice", "join Bob", "chat Bob /sethub",
				"move Alice 3 70 5", "chat Alice /sethub", "console sethub");
		// The last expected line is the console's refusal; hub.yml must hold the admin's position
		// and facing.
		has(out, "[Alice] zLobby » Du hast den Hub gesetzt!", "[Bob] z" + NOPERM, "Bist du behindert oder so ???");
		has(read("plugins/zLobby/hub.yml"), "X: 3.0", "Y: 70.0", "Z: 5.0", "Yaw: 0.0", "Pitch: 0.0", "Worldname: world");
	}

	@Test
	void z05Hub() throws IOException {
		// The first /hub runs before any hub exists, and the hub is then set at 3 70 5.
		List<String> lines = new ArrayList<>(Arrays.asList("perm Alice zLobby.setup", "join Alice", "chat Alice /hub",
				"move Alice 3 70 5", "chat Alice /sethub"));
		// Each of the four command names is tried from 9 64 9, so only a working teleport brings
		// the player back to the hub.
		for (String cmd : new String[] { "hub", "l", "lobby", "schniekelobby" }) {
			lines.addAll(Arrays.asList("move Alice 9 64 9", "chat Alice /" + cmd, "show Alice"));
		}
		String out = run(lines.toArray(new String[0]));
		has(out, "Alice issued server command: /hub\n[Alice] " + NOHUB + "\n");
		// Five pieces: the output before the first show, plus one for each command name.
		assertEquals(5, shows(out).length, out);
		for (int i = 1; i < 5; i++) {
			has(shows(out)[i], "Alice: world 3.0 70.0 5.0 yaw 0.0");
		}
	}

	@Test
	void z06Setwarp() throws IOException {
		// 10 64 20 becomes warp 1; a bare /setwarp must get the usage line, and a player without
		// permission the refusal.
		String out = run("perm Alice zLobby.setup", "join Alice", "join Bob", "move Alice 10 64 20",
				"chat Alice /setwarp 1", "chat Alice /setwarp", "chat Bob /setwarp 1");
		has(out, "[Alice] zLobby » Warp 1 wurde gesetzt.", "[Alice] zLobby » » /setwarp <1-6>", "[Bob] z" + NOPERM);
		// Only warp 6 adds the finish hint, so setting warp 1 must not.
		assertFalse(out.contains("Nun beende"));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/zLobby/config.yml"));
		assertEquals(10.0, cfg.getDouble("Config.SetSpawn.1.X"));
		assertEquals(64.0, cfg.getDouble("Config.SetSpawn.1.Y"));
		assertEquals(20.0, cfg.getDouble("Config.SetSpawn.1.Z"));
		assertEquals("world", cfg.getString("Config.SetSpawn.1.Welt"));
		// Writing a warp keeps the other defaults in the same file, such as the prefix.
		assertEquals("Lobby", cfg.getString("Config.Prefix"));
	}

	@Test
	void z07ZLobbyAndFinish() throws IOException {
		// A prewritten config holding only a custom prefix, which the plug-in must keep and use.
		write("plugins/zLobby/config.yml", "Config:\n  Prefix: Hub\n");
		String out = run("perm Alice zLobby.setup", "join Alice", "join Bob", "chat Alice /zLobby", "chat Bob /zLobby",
				"chat Bob /finish", "chat Alice /finish", "join Alice", "chat Alice /list");
		// The admin gets the setup steps, the other player gets the refusal with Hub glued
		// straight onto the text, and /finish kicks only the admin.
		has(out, "[Alice]     1.) Edit /plugins/zLobby/config.yml", "[Alice]     2.) Type '/sethub'",
				"[Alice]     3.) Type '/setwarp <1-6>'", "[Alice]     4.) Type '/finish' and enjoy :)",
				"[Bob] HubDu hast keine Rechte fuer diesen Befehl.", "[Alice] kicked: > All Settings saved! Please rejoin.");
		// The refused /finish must not kick its sender.
		assertFalse(out.contains("[Bob] kicked"));
		// After the kick the plug-in is enabled again; the rejoined admin's /list counts both
		// players under the Hub prefix.
		has(after(out, "[Alice] kicked"), "zLobby >> Das Plugin wurde geladen und aktiviert.", "[Alice] » Willkommen, Alice!",
				"[Alice] Hub » 2/20 Spieler sind derzeit Online.");
	}

	@Test
	void z08Navigator() throws IOException {
		// a fresh server folder: this is the plug-in's first start
		String out = run("perm Alice zLobby.setup", "join Alice", "move Alice 10 64 20", "chat Alice /setwarp 1",
				"move Alice 3 70 3", "chat Alice /sethub", "move Alice 0 64 0", "use Alice 0", "show Alice",
				"click Alice 2", "show Alice", "use Alice 0", "click Alice 13", "show Alice");
		// s[1] holds the menu opened by the compass, s[2] the result of the warp 1 click and s[3]
		// the result of the spawn click.
		String[] s = shows(out);
		// The menu click must be cancelled so the item stays in the menu.
		has(s[1], "Alice: world 0.0 64.0 0.0", "open: Navigation", "open slot 2: DIAMOND_PICKAXE Freebuild",
				"open slot 6: ANVIL 1vs1", "open slot 10: BED BedWars", "open slot 13: NETHER_STAR Spawn",
				"open slot 16: CHEST SkyWars", "open slot 20: FISHING_ROD FFA", "open slot 24: GOLD_BOOTS JumpLeague",
				"open slot 26: STAINED_GLASS_PANE", "cancelled");
		// Slot 2 leads to warp 1, set at 10 64 20.
		has(s[2], "Alice: world 10.0 64.0 20.0");
		// Slot 13 leads to the hub at 3 70 3, not to the world spawn at 0 64 0.
		has(s[3], "Alice: world 3.0 70.0 3.0");
	}

	@Test
	void z09PlayerHide() throws IOException {
		// Slot 1 toggles: the first use hides both other players and swaps the item, and the
		// second use shows them again.
		String[] s = shows(run("join Alice", "join Bob", "join Carol", "use Alice 1", "show Alice", "use Alice 1", "show Alice"));
		has(s[1], "slot 1: STICK » Spieler | Versteckt", "hidden: Bob Carol");
		has(s[2], "slot 1: BLAZE_ROD » Spieler | Sichtbar");
		assertFalse(s[2].contains("hidden:"), s[2]);
	}

	@Test
	void z10Enderpearl() throws IOException {
		// The pearl is thrown at tick 0, and shows follow after 1, 100 and 101 ticks.
		String[] s = shows(run("join Alice", "use Alice 3", "throw Alice", "wait 1", "show Alice", "wait 99", "show Alice",
				"wait 1", "show Alice"));
		// During the cooldown, slot 3 holds a placeholder item.
		has(s[1], "slot 3: FIREWORK_CHARGE Warte einwenig ...");
		has(s[2], "slot 3: FIREWORK_CHARGE Warte einwenig ...");
		// The pearl returns between 100 and 101 ticks after the throw.
		has(s[3], "slot 3: ENDER_PEARL » Enderpearl");
	}

	@Test
	void z11Vote() throws IOException {
		// The vote line fills in the server name, and the vote link follows on its own line.
		has(run("join Alice", "use Alice 7"), "[Alice] [Lobby¦] Vote jetzt fuer YOURSERVER.DE !\n[Alice] http://www.vote4.me/");
	}

	@Test
	void z12SettingsMenu() throws IOException {
		// Slot 8 opens the settings menu with its four sub-menus.
		has(run("join Alice", "use Alice 8", "show Alice"), "open: Settings", "open slot 10: MONSTER_EGG Pets",
				"open slot 12: IRON_BOOTS Boots", "open slot 14: REDSTONE Settings", "open slot 16: BLAZE_POWDER Partikel");
	}

	@Test
	void z13Particles() throws IOException {
		// after `Partikel aus`, Noteboots play NOTE on a walk; a still running particle task would play over it
		// Feuerwerk needs its permission
		String out = run("perm Alice particles.feuerwerk", "join Alice", "join Bob", "use Alice 8",
				"click Alice 16", "show Alice", "click Alice 2", "wait 1", "show Alice",
				"use Alice 8", "click Alice 16", "click Alice 8", "use Alice 8", "click Alice 12", "click Alice 4",
				"move Alice 3 64 3", "wait 5", "show Alice", "use Bob 8", "click Bob 16", "click Bob 2", "wait 1", "show Bob");
		// s[1] holds the particle menu; s[2] the firework effect and the removal reply; s[3] the
		// boot effect after particles are off, and the other player's refused Feuerwerk; s[4] that
		// player's show with no effect.
		String[] s = shows(out);
		has(s[1], "open: Partikel", "open slot 2: FIREWORK Feuerwerk", "open slot 8: BARRIER Partikel aus");
		has(s[2], "effect FIREWORKS_SPARK", "[Alice] Deine Partikel wurden entfernt.");
		has(s[3], "effect NOTE", "[Bob] Lobby Du hast keine Rechte.");
		has(s[4], "effect null");
	}

	@Test
	void z14Boots() throws IOException {
		// Noteboots need no permission, Loveboots at slot 1 do.
		String[] s = shows(run("join Alice", "use Alice 8", "click Alice 12", "show Alice", "click Alice 4",
				"move Alice 3 64 3", "show Alice", "use Alice 8", "click Alice 12", "click Alice 8", "show Alice",
				"use Alice 8", "click Alice 12", "click Alice 1", "show Alice"));
		has(s[1], "open: Boots", "open slot 1: LEATHER_BOOTS Loveboots", "open slot 4: DIAMOND_BOOTS Noteboots",
				"open slot 8: BARRIER No Boots");
		// Wearing Noteboots and walking gives the NOTE effect.
		has(s[2], "boots: DIAMOND_BOOTS Noteboots", "effect NOTE");
		// s[3] runs on through the Loveboots click, which prints the refusal.
		has(s[3], "[Alice] LobbyDu hast keine Rechte.");
		// Boots must be gone both after No Boots and after the refused Loveboots.
		assertFalse(s[3].contains("boots:") || s[4].contains("boots:"), s[3] + s[4]);
	}

	@Test
	void z15Pets() throws IOException {
		// The pig is refused first, then granted through pet.pig, spawned, followed to 10 64 10
		// and removed through No Pets.
		String[] s = shows(run("join Alice", "use Alice 8", "click Alice 10", "show Alice", "click Alice 1", "entities",
				"show Alice", "perm Alice pet.pig", "use Alice 8", "click Alice 10", "click Alice 1", "entities",
				"move Alice 10 64 10", "entities", "use Alice 8", "click Alice 10", "click Alice 8", "show Alice", "entities"));
		has(s[1], "open: Pets", "open slot 1: MONSTER_EGG Pig", "open slot 8: BARRIER No Pets", "[Alice] LobbyDu hast keine Rechte.");
		// Without pet.pig no pig spawns.
		assertFalse(s[1].contains("PIG"), s[1]);
		// The pig spawns at the player's spot and is found at 10 64 10 after the player moves
		// there.
		has(s[2], "PIG Alice world 0.5 64.0 0.5", "PIG Alice world 10.0 64.0 10.0");
		// No Pets removes the pig.
		assertFalse(s[3].contains("PIG"), s[3]);
	}

	@Test
	void z16DoubleJump() throws IOException {
		// Turning double jump on allows flight; a fly attempt launches the player and takes flight
		// away for a while.
		String out = run("join Alice", "use Alice 8", "click Alice 14", "click Alice 1", "show Alice", "fly Alice", "show Alice",
				"wait 39", "show Alice", "wait 1", "show Alice", "use Alice 8", "click Alice 14", "click Alice 3", "show Alice");
		String[] s = shows(out);
		has(s[0], "[Alice] Lobby » Doublejump wurde aktiviert.");
		has(s[1], "flight allowed");
		// The launch velocity ends in 1.0 2.0, and flight is still off after 39 ticks.
		has(s[2], "flight not allowed", "1.0 2.0\n");
		has(s[3], "flight not allowed");
		// Flight is back after 40 ticks, before the menu turns double jump off.
		has(s[4], "flight allowed", "[Alice] Lobby » Doublejump wurde deaktiviert.");
		has(s[5], "flight not allowed");
	}

	@Test
	void z17BuildProtection() throws IOException {
		// The plain player's break and place are cancelled; the op holding zLobby.build builds.
		has(run("join Alice", "op Bob", "perm Bob zLobby.build", "join Bob", "break Alice", "place Alice", "break Bob",
				"place Bob"), "\ncancelled\ncancelled\ndone\ndone\n");
	}

	@Test
	void z18LobbyProtection() throws IOException {
		// The plain player meets every protection, the op only some of them.
		String out = run("join Alice", "op Bob", "join Bob", "hurt Alice", "hunger Alice", "weather world", "drop Alice",
				"pickup Alice STONE", "click Alice 0", "explode world 0 64 0", "die Alice", "hurt Bob", "drop Bob",
				"pickup Bob STONE", "click Bob 7");
		// For the plain player, damage, hunger, weather, drop, pickup and the item click are all
		// cancelled, and the explosion breaks no block. For the op, damage is cancelled, drop and
		// pickup go through, and the item click takes the item.
		has(out, "\ncancelled\ncancelled\ncancelled\ncancelled\ncancelled\ncancelled\n0 blocks break\n",
				"\ncancelled\ndone\ndone\ntaken\n");
		// Death messages are suppressed.
		assertFalse(out.contains("Alice died"), out);
	}

	@Test
	void z19Respawn() throws IOException {
		// The first death happens before any hub exists, so it repeats the hub-missing reply
		// already sent on join.
		String out = run("perm Alice zLobby.setup", "join Alice", "die Alice", "move Alice 7 65 7", "chat Alice /sethub",
				"move Alice 1 64 1", "die Alice", "show Alice");
		has(out, "[Alice] " + NOHUB + "\n[Alice] " + NOHUB + "\n");
		String s = shows(out)[1];
		// After /sethub, a death respawns the player at the hub with the respawn item set, whose
		// pearl sits in slot 4, not slot 3 as on join.
		has(s, "Alice: world 7.0 65.0 7.0", "slot 0: COMPASS » Navigator", "slot 1: BLAZE_ROD » Spieler | Sichtbar",
				"slot 4: ENDER_PEARL » Enderpearl", "slot 7: PAPER » Vote", "slot 8: REDSTONE_COMPARATOR » Settings");
		// Without zLobby.joinitems or op, slots 3 and 5 stay empty.
		assertFalse(s.contains("slot 3:") || s.contains("slot 5:"), s);
	}

	@Test
	void z20UnknownCommand() throws IOException {
		// An unknown command gets the plug-in's reply in place of the server's.
		String out = run("join Alice", "chat Alice /foo");
		has(out, "[Alice] Lobby » Den Befehl /foo gibt es nicht.");
		assertFalse(out.contains("Unknown command"), out);
	}

	@Test
	void z21CommandBlocker() throws IOException {
		String out = run("join Alice", "op Bob", "join Bob", "chat Alice /pl", "chat Alice /help", "chat Alice /rl",
				"chat Alice /ncp", "chat Bob /pl", "chat Alice /pl x");
		// Each blocked form, /pl with an argument included, is answered on the line right after
		// the issue line.
		for (String cmd : new String[] { "pl", "help", "rl", "pl x" }) {
			has(out, "Alice issued server command: /" + cmd + "\n[Alice] Du musst ein Administator sein um diesen Befehl zu nutzen!\n");
		}
		// /ncp gets an anti-cheat reply instead, while the op sees the real plugin list.
		has(out, "[Alice] Haben wir doch AAC oder Spartan oder DAC?", "[Bob] Plugins (3): PointsAPI, TitleAPI, zLobby");
		assertFalse(out.contains("[Alice] Plugins") || out.contains("Help:") || out.contains("Reload complete"), out);
		// Exactly one enable message shows that /rl did not reload the plug-in.
		assertEquals(1, out.split("Das Plugin wurde geladen").length - 1, out);
	}

	@Test
	void z22Ping() throws IOException {
		// The number after join sets the player's ping; only zLobby.ping may ask for it.
		String out = run("perm Alice zLobby.ping", "join Alice 42", "join Bob 7", "chat Alice /ping", "chat Bob /ping");
		has(out, "[Alice] Lobby » Dein Ping: 42 ms.", "[Bob] " + NOPERM);
		assertFalse(out.contains("[Bob] Lobby » Dein Ping"), out);
	}

	@Test
	void z23Coins() throws IOException {
		write("plugins/PointsAPI/points.yml", "Alice: 42\n");
		// A player with no entry in points.yml has 0 coins.
		has(run("join Alice", "join Bob", "chat Alice /coins", "chat Bob /coins"), "[Alice] Lobby » 42\n", "[Bob] Lobby » 0\n");
	}

	@Test
	void z24List() throws IOException {
		// 2/20 counts both online players against a maximum of 20.
		has(run("join Alice", "join Bob", "chat Alice /list"), "[Alice] Lobby » 2/20 Spieler sind derzeit Online.");
	}

	@Test
	void z25Hilfe() throws IOException {
		// The help lists coins, list, ping and hub, in that order, under the server name, using
		// the Messages.Help texts.
		has(run("join Alice", "chat Alice /hilfe"), "[Alice] YOURSERVER.DE\n[Alice] /coins | Zeigt deine Coins an.\n"
				+ "[Alice] /list | Zeigt an wieviele Spieler online sind.\n[Alice] /ping | Zeit deine Verbindung zum Server an.\n"
				+ "[Alice] /hub | So gelangst du zum Spawn.\n");
	}

	@Test
	void z26ChatRanks() throws IOException {
		// Each chat line carries the sender's rank: no rank permission gives Spieler, rank.owner
		// gives Owner and rank.premium gives Premium.
		has(run("perm Bob rank.owner", "perm Carol rank.premium", "join Alice", "join Bob", "join Carol", "chat Alice hi",
				"chat Bob hi", "chat Carol hi"), "[Alice] Spieler Alice » hi\n", "[Bob] Spieler Alice » hi\n",
				"[Alice] Owner Bob » hi\n", "[Alice] Premium Carol » hi\n");
	}

	@Test
	void z27JumpPads() throws IOException {
		// A stone plate is set at 5 64 5, and the player stands beside it first.
		String[] s = shows(run("join Alice", "setblock world 5 64 5 STONE_PLATE", "move Alice 3 64 3", "show Alice",
				"move Alice 5 64 5", "show Alice"));
		// Off the plate, no velocity is given.
		has(s[1], "velocity 0.0 0.0 0.0");
		// On the plate, the launch has Y 1.0 and forward 2.0, and the teleport sound plays.
		has(s[2], "Alice: world 5.0 64.0 5.0", "1.0 2.0\n", "sound ENDERMAN_TELEPORT");
	}

	@Test
	void z28Disable() throws IOException {
		// A pig is spawned, then /finish kicks the player and reloads the plug-in.
		String out = run("perm Alice pet.pig", "perm Alice zLobby.setup", "join Alice", "use Alice 8", "click Alice 10",
				"click Alice 1", "entities", "chat Alice /finish", "entities");
		has(out, "PIG Alice world 0.5 64.0 0.5");
		// Disabling removes the pet, so no pig is listed after the kick.
		assertFalse(after(out, "[Alice] kicked").contains("PIG"), out);
	}

	// Rules and branches the jobs rest on

	@Test
	void buildNeedsPermissionAndOp() throws IOException {
		// an op holds every permission, so op alone builds; zLobby.build without op does not
		has(run("op Bob", "perm Carol zLobby.build", "join Bob", "join Carol", "break Bob", "place Bob", "break Carol",
				"place Carol"), "\ndone\ndone\ncancelled\ncancelled\n");
	}

	@Test
	void nonOpAntiCheatCommandsAlsoGetUnknownLine() throws IOException {
		// For a non-op, /ncp and the other anti-cheat names get both the unknown-command line and
		// a line naming other checks; /PLUGINS in capitals is still blocked.
		String out = run("join Alice", "op Bob", "join Bob", "chat Alice /ncp", "chat Alice /PLUGINS", "chat Alice /aac",
				"chat Alice /spartan", "chat Alice /dac", "chat Bob /ncp");
		has(out, "/ncp\n[Alice] Lobby » Den Befehl /ncp gibt es nicht.\n[Alice] Haben wir doch AAC oder Spartan oder DAC?\n",
				"/PLUGINS\n[Alice] Du musst ein Administator sein um diesen Befehl zu nutzen!\n",
				"[Alice] Haben wir doch NCP oder Spartan oder DAC?", "[Alice] Haben wir NCP oder AAC oder doch DAC?",
				"[Alice] Haben wir NCP oder Spartan oder doch AAC?", "[Bob] Lobby » Den Befehl /ncp gibt es nicht.");
		// The op gets only the unknown-command line.
		assertFalse(out.contains("[Bob] Haben wir"), out);
	}

	@Test
	void unknownCommandNamesFirstWordAndSparesKnownOnes() throws IOException {
		// /foo bar names only /foo; /LIST and /L are recognised in any case, /L being a hub alias.
		String out = run("join Alice", "chat Alice /foo bar", "chat Alice /LIST", "chat Alice /L");
		has(out, "[Alice] Lobby » Den Befehl /foo gibt es nicht.\n", "[Alice] Lobby » 1/20 Spieler sind derzeit Online.",
				"Alice issued server command: /L\n[Alice] " + NOHUB);
		// A known command must never get the unknown reply.
		assertFalse(out.contains("Den Befehl /LIST") || out.contains("Den Befehl /L "), out);
	}

	@Test
	void chatKeepsPercentLiterallyAndOpIsOwner() throws IOException {
		// Percent signs stay literal, so the message text is never used as a format string; an op
		// ranks as Owner.
		has(run("join Alice", "op Bob", "join Bob", "chat Alice 50%s 100% %n", "chat Bob hi"),
				"[Bob] Spieler Alice » 50%s 100% %n\n", "[Alice] Owner Bob » hi\n");
	}

	@Test
	void setwarp6TellsToFinishAndEachWarpItemLeadsToItsWarp() throws IOException {
		// Warps 2 to 6 are set at n 64 0, so each has its own x.
		List<String> lines = new ArrayList<>(Arrays.asList("perm Alice zLobby.setup", "join Alice"));
		for (int n = 2; n <= 6; n++) {
			lines.addAll(Arrays.asList("move Alice " + n + " 64 0", "chat Alice /setwarp " + n));
		}
		int[] slots = { 6, 16, 10, 20, 24 }; // 1vs1 = warp 2, SkyWars 3, BedWars 4, FFA 5, JumpLeague 6
		for (int slot : slots) {
			// Each menu click starts from 9 64 9, so the show proves the warp's own position.
			lines.addAll(Arrays.asList("move Alice 9 64 9", "use Alice 0", "click Alice " + slot, "show Alice"));
		}
		String out = run(lines.toArray(new String[0]));
		// Setting the sixth warp is followed directly by the finish hint.
		has(out, "[Alice] zLobby » Warp 6 wurde gesetzt.\n[Alice] zLobby » Nun beende das Setup mit /finish.\n");
		for (int n = 2; n <= 6; n++) {
			has(out, "[Alice] zLobby » Warp " + n + " wurde gesetzt.");
			// Warp n's show is piece n-1, because warp 2 gives the first show: for n = 2 that is
			// s[1], with x 2.0.
			has(shows(out)[n - 1], "Alice: world " + n + ".0 64.0 0.0");
		}
	}

	@Test
	void respawnGivesNickAndSchildWithJoinitemsOrOp() throws IOException {
		// The hub file is written before start, so respawns land at 7 65 7.
		write("plugins/zLobby/hub.yml", "X: 7.0\nY: 65.0\nZ: 7.0\nYaw: 0.0\nPitch: 0.0\nWorldname: world\n");
		// One player holds zLobby.joinitems, the other is op; both die and must get the Nick and
		// Schild items.
		String[] s = shows(run("perm Bob zLobby.joinitems", "op Carol", "join Bob", "join Carol", "die Bob", "die Carol",
				"show Bob", "show Carol"));
		for (int i = 1; i <= 2; i++) {
			has(s[i], "world 7.0 65.0 7.0", "slot 3: NAME_TAG » Nick", "slot 4: ENDER_PEARL » Enderpearl",
					"slot 5: EYE_OF_ENDER » Schild");
		}
	}
}

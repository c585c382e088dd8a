/*
 * Drives the ProJoinSound plugin end to end through org.bukkit.Server. Each test gets a fresh
 * server that loads the plugin from target/classes, with Alex already joined and no config.yml
 * left from before. Players and the console keep each message and sound they receive in got, so
 * tests compare those lists and the config.yml written under target/ProJoinSound. Commands go in
 * as typed lines through Server.run, and the helpers read the file back as text or as one pitch
 * value.
 */
package com.brirolio.projoinsound;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProJoinSoundTest {
	static final String USAGE = "/pjs set join|quit type|pitch VALUE, /pjs reload, /pjs help";
	File cfg = new File("target/ProJoinSound/config.yml");
	Server srv;
	Player alex;

	@Before
	public void start() throws Exception {
		// Deleting first means the plugin loads with no config.yml, even if an earlier run left
		// one behind.
		clean();
		srv = new Server();
		srv.load(new File("target/classes"));
		alex = srv.join("Alex");
	}

	@After
	public void clean() {
		cfg.delete();
		// The folder goes after the file because File.delete removes only an empty directory.
		cfg.getParentFile().delete();
	}

	String read() throws Exception {
		return new String(Files.readAllBytes(cfg.toPath()), UTF_8);
	}

	double pitch(String type) {
		return YamlConfiguration.loadConfiguration(cfg).getDouble("ProJoinSound." + type + ".Pitch");
	}

	static String last(CommandSender sender) {
		// Gives the newest entry the sender got; with nothing received, the index is -1 and get
		// throws.
		return sender.got.get(sender.got.size() - 1);
	}

	@Test
	public void startWritesDefaultsAndKeepsValues() throws Exception {
		assertEquals("# ProJoinSound v.1.0\n\nProJoinSound:\n  Join:\n    SoundType: ENTITY_PLAYER_LEVELUP\n    Pitch: 1.25\n"
				+ "  Quit:\n    SoundType: ENTITY_PLAYER_LEVELUP\n    Pitch: 0.75\n", read());
		srv.run(alex, "/pjs set quit pitch 0.5");
		// A second server loading the same folder reads the saved file back, so the pitch has to
		// survive a restart and not live only in memory.
		new Server().load(new File("target/classes"));
		assertEquals(0.5, pitch("Quit"), 0);
	}

	@Test
	public void everyOnlinePlayerHearsJoinAndQuit() throws Exception {
		Player bea = srv.join("Bea");
		srv.quit("Alex");
		String join = "sound ENTITY_PLAYER_LEVELUP 10.0 1.25", quit = "sound ENTITY_PLAYER_LEVELUP 10.0 0.75";
		// The quit event fires while Alex is still online, so he gets his own join, Bea's join and
		// his own quit. Bea joined later and missed the first join.
		assertEquals(Arrays.asList(join, join, quit), alex.got);
		assertEquals(Arrays.asList(join, quit), bea.got);
	}

	@Test
	public void setTypeSavesAValidSoundOnly() throws Exception {
		srv.run(alex, "/pjs set join type block_anvil_land");
		// Index 0 is Alex's own join sound, and the test expects setting the type to play the new
		// sound once at pitch 1.0.
		assertEquals("sound BLOCK_ANVIL_LAND 10.0 1.0", alex.got.get(1));
		assertTrue(read().contains("SoundType: BLOCK_ANVIL_LAND"));
		// Bea's join uses the new type but keeps the configured join pitch of 1.25.
		assertEquals("sound BLOCK_ANVIL_LAND 10.0 1.25", last(srv.join("Bea")));
		srv.run(alex, "/pjs set quit type nope");
		assertTrue(last(alex).startsWith("[ProJoinSound] Error: 'nope'"));
		assertTrue(read().contains("Quit:\n    SoundType: ENTITY_PLAYER_LEVELUP"));
	}

	@Test
	public void setPitchSavesAndBoundsIt() throws Exception {
		srv.run(alex, "/pjs set join pitch 1.5");
		assertEquals("sound ENTITY_PLAYER_LEVELUP 10.0 1.5", alex.got.get(1));
		assertEquals(1.5, pitch("Join"), 0);
		srv.run(alex, "/pjs set quit pitch 2.5");
		// The test expects the out-of-range value 2.5 to store 1.0.
		assertEquals(1.0, pitch("Quit"), 0);
		srv.run(alex, "/pjs set quit pitch loud");
		assertEquals("Error: Überprüfe deine Eingabe 'loud'.", last(alex));
		// Turning LEVELUP into X makes both stored sound names invalid. After reload, even the
		// valid pitch 0.5 is rejected and echoed back.
		Files.write(cfg.toPath(), read().replace("LEVELUP", "X").getBytes(UTF_8));
		srv.run(alex, "/pjs reload");
		srv.run(alex, "/pjs set quit pitch 0.5");
		assertEquals("Error: Überprüfe deine Eingabe '0.5'.", last(alex));
	}

	@Test
	public void reloadTakesAHandEdit() throws Exception {
		// In the defaults only the join pitch is 1.25, so this rewrites just that value on disk.
		Files.write(cfg.toPath(), read().replace("1.25", "0.5").getBytes(UTF_8));
		srv.run(alex, "/pjs reload");
		assertEquals("sound ENTITY_PLAYER_LEVELUP 10.0 0.5", last(srv.join("Bea")));
	}

	@Test
	public void helpEndsWithNameAndVersion() {
		srv.run(alex, "/projoinsound ?");
		assertEquals("ProJoinSound v.1.0", last(alex));
	}

	@Test
	public void usageForBareUnknownAndShortCommandsAndTheConsole() {
		// A bare command, an unknown subcommand and a set with too few words each get the usage
		// line.
		for (String line : new String[] { "/pjs", "/pjs foo", "/pjs set join" }) {
			srv.run(alex, line);
			assertEquals(USAGE, last(alex));
		}
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The console's messages are caught from System.out, and the saved stream is put back
		// before the assertion.
		System.setOut(new PrintStream(buf));
		srv.run(srv.console, "/pjs help");
		System.setOut(out);
		// The error line has no CONSOLE prefix, so it reaches System.out directly, while the usage
		// goes through the console sender, which prefixes its name.
		assertEquals("Error: That command is not supported for the console yet!\nCONSOLE: " + USAGE + "\n", buf.toString());
	}
}

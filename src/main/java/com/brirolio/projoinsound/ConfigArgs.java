/*
 * Parses one command call into a set, reload or help action and applies it to the plugin's config.
 * Each call walks a fixed chain: startConfig reads args[0], handleSet args[1], handleJoin or
 * handleQuit args[2], and handleType or handlePitch args[3]. Each level checks the length before
 * indexing the next. The config key is built from "Join" or "Quit", so both events share the same
 * type and pitch code.
 */
package com.brirolio.projoinsound;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ConfigArgs {
	Plugin plgn;
	Player plyr;
	String[] args;

	public ConfigArgs(Plugin dasPlugin, Player plyr, String[] args) {
		this.plgn = dasPlugin;
		this.plyr = plyr;
		this.args = args;
	}
	
	boolean startConfig() {
		switch (args[0]) {
		case "set":
			if (args.length > 1) {
				return handleSet();
			}
			break;
		case "reload":
			return reloadConfig();
		case "help":
			return showHelp();
		case "?":
			return showHelp();
		}
		
		return false;
	}

	/**
	 * A "join" with no third argument falls through into "quit", whose identical length check also
	 * fails, so the result is false.
	 */
	private boolean handleSet() {
		switch (args[1]) {
		case "join":
			if (args.length > 2) {
				return handleJoin();
			}
		case "quit":
			if (args.length > 2) {
				return handleQuit();
			}
		}
		
		return false;
	}
	
	private boolean handleJoin() {
		switch (args[2]) {
		case "type":
			if (args.length > 3) {
				return handleType("Join");
			}
		case "pitch":
			if (args.length > 3) {
				return handlePitch("Join");
			}
		}
		
		return false;
	}

	private boolean handleQuit() {
		switch (args[2]) {
		case "type":
			if (args.length > 3) {
				return handleType("Quit");
			}
		case "pitch":
			if (args.length > 3) {
				return handlePitch("Quit");
			}
		}
		
		return false;
	}
	
	private boolean handleType(String type) {
		// Upper-casing lets "block_anvil_land" match the constant BLOCK_ANVIL_LAND; an unknown
		// name throws in valueOf before anything is saved.
		String sound = args[3].toUpperCase();
		
		try {
			Sound s = Sound.valueOf(sound);
			plyr.playSound(plyr.getLocation(), s, 10.0f, 1.0f);
			
			plgn.getConfig().set("ProJoinSound." + type + ".SoundType", s.toString());
			plgn.saveConfig();
			
			plyr.sendMessage("[ProJoinSound] Success! Changed sound to " + sound + ".");
		} catch (Exception e) {
			plyr.sendMessage("[ProJoinSound] Error: '" + args[3] + "' is not a valid sound. Use BLOCK_NOTE_PLING instead of block.note.pling or ENTITY_WOLF_AMBIENT instead of entity.wolf.ambient.");
		}
		
		
		// True even for an invalid name, since the player already received an error message.
		return true;
	}	
	
	private boolean handlePitch(String type) {		
		try {
			// The stored sound is read first, so a missing or unknown type aborts before the pitch
			// is saved; a non-numeric pitch is caught the same way.
			Sound sound = Sound.valueOf((String) plgn.getConfig().get("ProJoinSound." + type + ".SoundType"));
			float pitch = Float.parseFloat(args[3]);
			// Out-of-range input is replaced rather than rejected, e.g. 3.0 is stored as 1.0.
			if (pitch > 2f || pitch < 0f)
				pitch = 1.0f;
			
			plgn.getConfig().set("ProJoinSound." + type + ".Pitch", pitch);
			
			plgn.saveConfig();
			plyr.playSound(plyr.getLocation(), sound, 10.0f, pitch);
			
			plyr.sendMessage("[ProJoinSound] Success! Changed pitch to " + pitch + ".");
		} catch (Exception e) {
			plyr.sendMessage("Error: Überprüfe deine Eingabe '" + args[3] + "'.");
		}

		return true;
	}
	
	private boolean reloadConfig() {
		plgn.reloadConfig();
		
		plyr.sendMessage("[ProJoinSound] Reloaded config.yml!");
		
		return true;
	}
	
	private boolean showHelp() {
		plyr.sendMessage("Configuration examples:");
		plyr.sendMessage("/pjs set join type block_anvil_land");
		plyr.sendMessage("/pjs set quit type entity_wolf_ambient");
		plyr.sendMessage("/pjs set join pitch 1.5");
		plyr.sendMessage("/pjs set quit pitch 0.75");
		plyr.sendMessage(plgn.getDescription().getName() + " v." + plgn.getDescription().getVersion());
		
		return true;
	}
}

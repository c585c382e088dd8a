// Stand-in for the Bukkit API: a player prints and keeps each message and sound that reaches them.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) {
		super(name);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound + " " + volume + " " + pitch);
	}
}

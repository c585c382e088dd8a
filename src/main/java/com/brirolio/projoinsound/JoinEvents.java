/*
 * Plays a configured sound to everyone online whenever a player joins or quits. Each handler reads
 * its own SoundType and Pitch keys on every event, so values saved by the set command apply
 * without a reload. Both handlers pass them to one shared broadcast loop.
 */
package com.brirolio.projoinsound;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class JoinEvents implements Listener {
	Plugin plgn;
	
	public JoinEvents(Plugin dasPlugin) {
		this.plgn = dasPlugin;
		
		// Registering in the constructor means creating the object is enough to activate its
		// handlers.
		dasPlugin.getServer().getPluginManager().registerEvents(this, dasPlugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent evt) {
		String s = plgn.getConfig().getString("ProJoinSound.Join.SoundType");
		double pitch = plgn.getConfig().getDouble("ProJoinSound.Join.Pitch");
		Sound sound = Sound.valueOf(s);
		
		playSound(sound, pitch);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent evt) {
		String s = plgn.getConfig().getString("ProJoinSound.Quit.SoundType");
		double pitch = plgn.getConfig().getDouble("ProJoinSound.Quit.Pitch");
		Sound sound = Sound.valueOf(s);
		
		playSound(sound, pitch);
	}
	
	private void playSound(Sound sound, double pitch) {
		for (Player reciever : Bukkit.getOnlinePlayers()) {
			// Each receiver hears the sound at its own location.
			reciever.playSound(reciever.getLocation(), sound, 10.0f, (float) pitch);
		}
	}
}

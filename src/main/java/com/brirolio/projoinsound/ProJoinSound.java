/*
 * On enable, prepares the config first, then creates the join/quit listener and binds the command
 * executor, so the handlers run only after the defaults exist.
 */
package com.brirolio.projoinsound;

import org.bukkit.plugin.java.JavaPlugin;

public class ProJoinSound extends JavaPlugin {

	private Commands commands = new Commands(this);

	@Override
	public void onEnable() {
		super.onEnable();

		initConfig();
		new JoinEvents(this);

		getCommand(commands.cmd1).setExecutor(commands);		
	}

	private void initConfig() {
		reloadConfig();
		
		getConfig().options().header("ProJoinSound v." + this.getDescription().getVersion());
		getConfig().addDefault("ProJoinSound.Join.SoundType", "ENTITY_PLAYER_LEVELUP");
		getConfig().addDefault("ProJoinSound.Join.Pitch", 1.25);
		getConfig().addDefault("ProJoinSound.Quit.SoundType", "ENTITY_PLAYER_LEVELUP");
		getConfig().addDefault("ProJoinSound.Quit.Pitch", 0.75);
		
		// Missing keys are copied into the loaded config, so the save below fills the file while
		// keeping values already set.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
	}

}

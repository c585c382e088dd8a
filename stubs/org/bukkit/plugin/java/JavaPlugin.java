// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Unlike Bukkit, the name is not lowercased first.
		return getServer().commands.get(name);
	}
}

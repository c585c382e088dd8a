// Stand-in for the Bukkit API: a plugin with its server, plugin.yml and config.yml in its data folder.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public abstract class Plugin {
	Server server;
	PluginDescriptionFile desc;
	File file;
	YamlConfiguration config;

	public void init(Server server, YamlConfiguration yml, File dir) {
		this.server = server;
		this.desc = new PluginDescriptionFile(yml);
		this.file = new File(dir, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return desc;
	}

	/**
	 * Gives null until reloadConfig runs, unlike Bukkit, which loads the config on first call.
	 */
	public YamlConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

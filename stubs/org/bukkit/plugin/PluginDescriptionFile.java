// Stand-in for the Bukkit API: a plugin's plugin.yml.
package org.bukkit.plugin;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public class PluginDescriptionFile {
	final ConfigurationSection yml;

	/**
	 * Unlike Bukkit, nothing here rejects a missing name or version.
	 */
	public PluginDescriptionFile(ConfigurationSection yml) {
		this.yml = yml;
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getVersion() {
		return yml.getString("version");
	}
}

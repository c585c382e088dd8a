// Stand-in for a Minecraft server: loads a plugin's jar (or class folder) and reads lines until input ends:
// "join NAME", "quit NAME", "NAME /pjs ..." for a player's command, "/pjs ..." for the console's.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final HashMap<String, Command> commands = new HashMap<>();
	public final CommandSender console = new CommandSender("CONSOLE");
	final LinkedHashMap<String, Player> players = new LinkedHashMap<>();
	final ArrayList<Listener> listeners = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public void load(File jar) throws Exception {
		URLClassLoader ldr = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(ldr.findResource("plugin.yml").openStream()));
		for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
			Command cmd = new Command(name, yml.getString("commands." + name + ".usage"));
			commands.put(name, cmd);
			for (String alias : yml.getStringList("commands." + name + ".aliases"))
				commands.put(alias, cmd);
		}
		JavaPlugin plgn = (JavaPlugin) ldr.loadClass(yml.getString("main")).getConstructor().newInstance();
		plgn.init(this, yml, new File(jar.getAbsoluteFile().getParentFile(), yml.getString("name")));
		plgn.onEnable();
	}

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit ties each registered listener to its
	 * plugin.
	 */
	public void registerEvents(Listener lstnr, Plugin plgn) {
		listeners.add(lstnr);
	}

	void fire(Object evt) throws Exception {
		for (Listener lstnr : listeners)
			for (Method m : lstnr.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == evt.getClass())
					m.invoke(lstnr, evt);
	}

	public Player join(String name) throws Exception {
		Player plyr = new Player(name);
		players.put(name, plyr);
		// The event carries no player here, unlike Bukkit's PlayerJoinEvent, which names the
		// joining player.
		fire(new PlayerJoinEvent());
		return plyr;
	}

	public void quit(String name) throws Exception {
		fire(new PlayerQuitEvent());
		players.remove(name);
	}

	public void run(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		Command cmd = commands.get(words[0].toLowerCase());
		if (cmd == null)
			sender.sendMessage("Unknown command.");
		else
			cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server srv = new Server();
		srv.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			try {
				if (words[0].equals("join"))
					srv.join(words[1]);
				else if (words[0].equals("quit"))
					srv.quit(words[1]);
				else if (words[0].startsWith("/"))
					srv.run(srv.console, line.trim());
				else
					srv.run(srv.players.get(words[0]), words[1]);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
}

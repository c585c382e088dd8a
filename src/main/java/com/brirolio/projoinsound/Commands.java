/*
 * Hands the plugin's one command to a ConfigArgs built from the sending player and the arguments,
 * which does the actual work. Console senders get a printed notice and false.
 */
package com.brirolio.projoinsound;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Commands implements Listener, CommandExecutor {
	Plugin plgn;
	
	public Commands(Plugin dasPlugin) {
		this.plgn = dasPlugin;
	}

	public String cmd1 = "projoinsound";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player plyr = null;
		
		if (sender instanceof Player) 
			plyr = (Player) sender;
		
		if (command.getName().equalsIgnoreCase(cmd1)) {
			if (plyr != null) {
				ConfigArgs conArgs = new ConfigArgs(plgn, plyr, args);
				
				// With no arguments nothing runs and false is returned, which Bukkit treats as
				// wrong usage.
				if (args.length != 0)
					return conArgs.startConfig();
			} else {
				System.out.println("Error: That command is not supported for the console yet!");
				
				return false;
			}
		}
		
		return false;
	}
}

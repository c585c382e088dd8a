// Stand-in for the Bukkit API: the console or a player; prints and keeps each message it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final String name;
	public final List<String> got = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String msg) {
		got.add(msg);
		System.out.println(name + ": " + msg);
	}
}

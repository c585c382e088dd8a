// Stand-in for the Bukkit API: a command from plugin.yml; shows its usage when the executor returns false.
package org.bukkit.command;

public class Command {
	String name, usage;
	CommandExecutor exec;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor exec) {
		this.exec = exec;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if (!exec.onCommand(sender, this, label, args))
			sender.sendMessage(usage.replace("<command>", label));
	}
}

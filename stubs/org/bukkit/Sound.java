// Stand-in for the Bukkit API: the sounds that ProJoinSound names.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, BLOCK_ANVIL_LAND, ENTITY_WOLF_AMBIENT, BLOCK_NOTE_PLING
}

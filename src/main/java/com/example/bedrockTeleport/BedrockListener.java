/*
 * Breaking a block at Y -60 in an overworld sends the player to the matching nether world, and
 * nether portals are kept from forming in overworlds.
 */
package com.example.bedrockTeleport;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.world.PortalCreateEvent;

public class BedrockListener implements Listener {

    private static final int NETHER_CEILING = 127;

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        Player player = e.getPlayer();
        Location blockLoc = e.getBlock().getLocation();

        if (blockLoc.getY() == -60 && blockLoc.getWorld().getEnvironment() == World.Environment.NORMAL) {
            // The nether world is looked up only by name, the current world's name plus "_nether";
            // if it is missing, the player gets a chat message and is not moved.
            World nether = player.getServer().getWorld(player.getWorld().getName() + "_nether");
            if (nether == null) {
                player.sendMessage(ChatColor.RED + "Нижний мир не найден!");
                return;
            }

            // X and Z are kept, and Y is one above the ceiling constant (127 + 1 = 128), which
            // puts the player above the nether roof.
            Location target = new Location(nether, blockLoc.getX(), NETHER_CEILING + 1, blockLoc.getZ());
            player.teleport(target);
        }
    }

    @EventHandler
    public void onPortalCreate(PortalCreateEvent e) {
        if (e.getWorld().getEnvironment() == World.Environment.NORMAL) {
            e.setCancelled(true);
            e.getBlocks().forEach(block -> block.setType(Material.AIR));
        }
    }
}

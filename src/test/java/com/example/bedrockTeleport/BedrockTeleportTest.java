/*
 * Unit tests that run BedrockListener and the plugin's enable step against Mockito mocks, then
 * check teleports, messages, portal cancellation and listener registration through the recorded
 * mock calls.
 */
package com.example.bedrockTeleport;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.List;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.world.*;
import org.junit.Test;

public class BedrockTeleportTest {
    /**
     * Only the environment is stubbed, so these worlds differ by environment and not by name.
     */
    private World world = when(mock(World.class).getEnvironment()).thenReturn(World.Environment.NORMAL).getMock();
    private World nether = when(mock(World.class).getEnvironment()).thenReturn(World.Environment.NETHER).getMock();
    private Block block = mock(Block.class);

    @Test
    public void enable() {
        // Deep stubs make getServer().getPluginManager() return a mock that the verify below can
        // inspect.
        BedrockTeleport plugin = mock(BedrockTeleport.class, RETURNS_DEEP_STUBS);
        doCallRealMethod().when(plugin).onEnable();
        plugin.onEnable();
        verify(plugin.getServer().getPluginManager()).registerEvents(any(BedrockListener.class), eq(plugin));
    }

    @Test
    public void bedrock() {
        Player player = mock(Player.class, RETURNS_DEEP_STUBS);
        when(player.getWorld().getName()).thenReturn("world");
        when(player.getServer().getWorld("world_nether")).thenReturn(nether, null);
        // Stubbed values are used in order and the last one repeats, so the four breaks see nether
        // y -60, overworld y -59, and then overworld y -60 twice.
        when(block.getLocation()).thenReturn(new Location(nether, 5, -60, 7), new Location(world, 5, -59, 7), new Location(world, 5, -60, 7));
        for (int i = 0; i < 4; i++) {
            new BedrockListener().onBlockBreak(new BlockBreakEvent(block, player));
        }
        // Only the third break should teleport. The fourth gets null from the second getWorld stub
        // and must send the message instead.
        verify(player).teleport(new Location(nether, 5, 128, 7));
        verify(player).teleport(any(Location.class));
        verify(player).sendMessage(ChatColor.RED + "Нижний мир не найден!");
    }

    @Test
    public void portal() {
        PortalCreateEvent e = new PortalCreateEvent(List.of(block), nether, PortalCreateEvent.CreateReason.FIRE);
        new BedrockListener().onPortalCreate(e);
        assertFalse(e.isCancelled());
        e = new PortalCreateEvent(List.of(block), world, PortalCreateEvent.CreateReason.FIRE);
        new BedrockListener().onPortalCreate(e);
        assertTrue(e.isCancelled());
        // Verify expects exactly one call by default, so only the cancelled overworld portal may
        // clear the shared block.
        verify(block).setType(Material.AIR);
    }
}

/*
 * Plugin entry point that registers one BedrockListener when enabled and only logs a line when
 * disabled.
 */
package com.example.bedrockTeleport;

import org.bukkit.plugin.java.JavaPlugin;

public class BedrockTeleport extends JavaPlugin {
    @Override
    public void onEnable() {
        getLogger().info("BedrockTeleport start");
        getServer().getPluginManager().registerEvents(new BedrockListener(), this);
    }

    @Override
    public void onDisable() {
        getLogger().info("BedrockTeleport stop");
    }
}

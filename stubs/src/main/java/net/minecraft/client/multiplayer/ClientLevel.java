// Stand-in for Minecraft's ClientLevel: shares the server level's blocks, block entities and entities
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(Level server) { super(true, server); }
}

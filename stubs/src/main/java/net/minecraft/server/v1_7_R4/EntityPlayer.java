// Stand-in for the Minecraft server, not the real one: ping is in ms.
package net.minecraft.server.v1_7_R4;

public class EntityPlayer {

    public int ping;
}

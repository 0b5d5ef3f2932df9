// Stand-in for the server, not the real one: an op holds every permission, any other player none.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final String name;
    private final boolean op;
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name, int ping, boolean op) {
        this.name = name;
        this.op = op;
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public String getName() {
        return name;
    }
}

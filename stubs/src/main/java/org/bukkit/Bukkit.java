// Stand-in for the server API, not the real one.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Player getPlayer(String name) {
        return server.players.get(name);
    }
}

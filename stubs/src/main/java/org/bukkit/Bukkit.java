// Stand-in of the server API, written for this project: not the real one.
package org.bukkit;

public final class Bukkit {
    static Server server;

    /** The server that loaded the plug-in last. */
    public static Server getServer() {
        return server;
    }
}

// Stand-in of the server API, written for this project: not the real one.
package org.bukkit;

public enum Material {
    AIR, STONE, FIRE
}

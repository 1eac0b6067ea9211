package com.melnoria.ManiacCommands;

public interface ObjectHolder {
    /**
     * Every implementing class reads this one shared instance as main.
     */
    public static final ManiacCommands main = new ManiacCommands();
    public static final maniacListener listener = new maniacListener(main);

}

package com.melnoria.ManiacCommands;

public interface ObjectHolder 
{
	/**
	 * Interface fields are static final: every implementer shares this single Main.
	 */
	Main main = new Main();
}

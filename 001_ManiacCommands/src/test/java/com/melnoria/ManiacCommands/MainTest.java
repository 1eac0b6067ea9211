/*
 * Drives the ManiacCommands plug-in end to end through the server in org.bukkit. Each test loads
 * the plug-in fresh, types console lines through run, and compares the printed lines those lines
 * add to the log. A player starts with no permissions, so "perm" lines must come before the
 * commands they allow. Eggsplosion has two flags: a per-player one toggled by "eggsplosion" and a
 * global one toggled by "eggsplosion all". Egg landings then show how many chickens each
 * combination of flags spawns.
 */
package com.melnoria.ManiacCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plug-in from its plugin.yml as the stand-in server does, then types console lines.
 */
class MainTest
{
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own server, log,
	 * players and permissions.
	 */
	Server server = new Server();

	@BeforeEach
	void load() throws Exception
	{
		server.load(getClass().getClassLoader());
		// The global flag is reached statically rather than through this server, so it is cleared
		// here; otherwise a test could see a flag an earlier one left on.
		ObjectHolder.main.eggsplosion = false;
	}

	List<String> run(String... lines)
	{
		int from = server.log.size();
		for (String line : lines)
			server.console(line);
		// subList is a view of the live log; copying it keeps the result fixed while later lines
		// print.
		return List.copyOf(server.log.subList(from, server.log.size()));
	}

	long count(List<String> out, String prefix)
	{
		return out.stream().filter(line -> line.startsWith(prefix)).count();
	}

	@Test
	void enabledPluginTogglesByCommandAndSpawnsAChickenByListener()
	{
		// Steve stands at (0, 64, 0) facing +z over flat air, so his sight runs the full 50 blocks
		// and the egg lands at z 50.
		assertEquals(List.of("[to Steve] EggSplosion activated!", "Steve's egg lands at (0.0, 65.0, 50.0)",
				"spawned CHICKEN at (0.0, 65.0, 50.0)"),
				run("perm Steve ManiacCommands.eggsplosion", "Steve maniac eggsplosion", "egg Steve"));
	}

	@Test
	void eggsplosionTogglesOwnFlag()
	{
		assertEquals(List.of("[to Steve] EggSplosion activated!", "[to Steve] EggSplosion deactivated!"),
				run("perm Steve ManiacCommands.eggsplosion", "Steve maniac eggsplosion", "Steve maniac eggsplosion"));
	}

	@Test
	void eggsplosionAllFlipsGlobalFlagAndBroadcasts()
	{
		assertEquals(List.of("[broadcast] Eggsplosion activated!"),
				run("perm Steve ManiacCommands.eggsplosionall", "Steve maniac eggsplosion all"));
		assertTrue(ObjectHolder.main.eggsplosion);
		assertEquals(List.of("[broadcast] Eggsplosion deactivated!"), run("Steve maniac eggsplosion all"));
		// The console is refused the global toggle here.
		assertEquals(List.of("You don't have permission to do that."), run("console maniac eggsplosion all"));
	}

	@Test
	void pulseStrikesAlongEightLines()
	{
		List<String> expected = new ArrayList<String>();
		// assertEquals compares ordered lists, so these directions must follow the order in which
		// pulse strikes.
		int[][] lines = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {-1, 1}, {1, -1}};
		for (int[] line : lines)
			for (int out = 5; out <= 7; out++)
				expected.add(String.format("lightning at (%d.0, 64.0, %d.0)", line[0] * out, line[1] * out));
		assertEquals(expected, run("perm Steve ManiacCommands.pulse", "Steve maniac pulse 3"));
	}

	@Test
	void pulseRadiusMustBeFrom1To50()
	{
		run("perm Steve ManiacCommands.pulse");
		for (String radius : new String[] {"0", "51"})
			assertEquals(List.of("[to Steve] You must use a radius between 1 and 50."), run("Steve maniac pulse " + radius));
		assertEquals(8, count(run("Steve maniac pulse 1"), "lightning at"));
		// The count is eight lines times the radius: a radius of 1 gives 8 strikes and 50 gives
		// 400.
		assertEquals(400, count(run("Steve maniac pulse 50"), "lightning at"));
	}

	@Test
	void eggSpawnsOneChickenPerFlagThatIsOn()
	{
		run("perm Steve ManiacCommands.*", "Steve maniac eggsplosion", "Steve maniac eggsplosion");
		assertEquals(0, count(run("egg Steve"), "spawned CHICKEN"), "both flags off");
		run("Steve maniac eggsplosion", "Steve maniac eggsplosion all");
		assertEquals(2, count(run("egg Steve"), "spawned CHICKEN"), "own flag and global flag on");
		// Alex never toggled his own flag, so only the global flag spawns a chicken.
		assertEquals(1, count(run("egg Alex"), "spawned CHICKEN"), "shooter with no entry counts as off");
	}
}

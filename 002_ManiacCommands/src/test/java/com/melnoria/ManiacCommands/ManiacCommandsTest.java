/*
 * Exercises each ManiacCommands subcommand through the server in org.bukkit by typing console
 * lines and comparing the printed lines they add to the log. Beside the egg toggles under the
 * short form "es", it covers pulse lightning, firewave fire blocks and drill explosions. It also
 * checks the range limits on their numbers, the permission node each needs including the
 * ManiacCommands.* wildcard, and the usage line shown for an unmatched subcommand. alongEightLines
 * builds the expected output in the plug-in's order of directions and distances.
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
class ManiacCommandsTest {
    /**
     * Axis directions come first, then diagonals; the expected lists follow this order, so it has
     * to match how the plug-in walks the lines.
     */
    private static final int[][] LINES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {-1, 1}, {1, -1}};

    Server server = new Server();

    @BeforeEach
    void load() throws Exception {
        server.load(getClass().getClassLoader());
        // Cleared before each test because the global flag is reached statically and would
        // otherwise outlive a test.
        ObjectHolder.main.eggsplosion = false;
    }

    List<String> run(String... lines) {
        int from = server.log.size();
        for (String line : lines)
            server.console(line);
        // The copy keeps the result fixed while later lines keep appending to the live log.
        return List.copyOf(server.log.subList(from, server.log.size()));
    }

    long count(List<String> out, String prefix) {
        return out.stream().filter(line -> line.startsWith(prefix)).count();
    }

    /** One line of the format per block from..to out along each of the eight lines, as pulse walks them. */
    List<String> alongEightLines(int from, int to, String format) {
        List<String> expected = new ArrayList<String>();
        // For each direction, out runs from..to, so the list holds 8 × (to − from + 1) lines; for
        // example, 5..7 gives 24.
        for (int[] line : LINES)
            for (int out = from; out <= to; out++)
                expected.add(String.format(format, line[0] * out, line[1] * out));
        return expected;
    }

    @Test
    void enabledPluginTogglesByCommandAndSpawnsAChickenByListener() {
        assertEquals(List.of("[to Steve] EggSplosion activated!", "Steve's egg lands at (0.0, 65.0, 50.0)",
                "spawned CHICKEN at (0.0, 65.0, 50.0)"),
                run("perm Steve ManiacCommands.eggsplosion", "Steve maniac es", "egg Steve"));
    }

    @Test
    void esTogglesOwnFlag() {
        assertEquals(List.of("[to Steve] EggSplosion activated!", "[to Steve] EggSplosion deactivated!"),
                run("perm Steve ManiacCommands.eggsplosion", "Steve maniac es", "Steve maniac es"));
    }

    @Test
    void esAllFlipsGlobalFlagAndBroadcasts() {
        assertEquals(List.of("[broadcast] Eggsplosion activated!"),
                run("perm Steve ManiacCommands.eggsplosionall", "Steve maniac es all"));
        assertTrue(ObjectHolder.main.eggsplosion);
        assertEquals(List.of("[broadcast] Eggsplosion deactivated!"), run("Steve maniac es all"));
    }

    @Test
    void pulseStrikesAlongEightLines() {
        // A radius of 3 yields strikes 5, 6 and 7 blocks out at ground height, because the player
        // stands at (0, 64, 0).
        assertEquals(alongEightLines(5, 7, "lightning at (%d.0, 64.0, %d.0)"),
                run("perm Steve ManiacCommands.pulse", "Steve maniac pulse 3"));
    }

    @Test
    void firewaveSetsTheEightLinesOnFire() {
        // A range of 2 sets the blocks 1 and 2 out on each line, which makes 16 fire blocks at y
        // 64.
        List<String> expected = alongEightLines(1, 2, "block (%d, 64, %d) set to FIRE");
        assertEquals(expected, run("perm Steve ManiacCommands.firewave", "Steve maniac fw 2"));
        // The long name firewave gives the same blocks as fw.
        assertEquals(expected, run("Steve maniac firewave 2"));
    }

    @Test
    void drillBlowsUpTheTargetBlockOncePerRange() {
        // Pitch 90 looks straight down, so the eye at y 65.62 passes through air down to the first
        // stone at y 63. A power-4 explosion clears y 59 to 67 in that column, so the next look
        // finds stone at 58, then at 53. Each range step goes 5 blocks deeper.
        assertEquals(List.of("explosion of power 4.0 at (0.0, 63.0, 0.0)", "explosion of power 4.0 at (0.0, 58.0, 0.0)",
                "explosion of power 4.0 at (0.0, 53.0, 0.0)"),
                run("perm Steve ManiacCommands.drill", "tp Steve 0 64 0 0 90", "Steve maniac drill 3"));
    }

    @Test
    void permissionNodeOrWildcardIsNeeded() {
        // With no node at all, Steve gets only the permission message.
        assertEquals(List.of("[to Steve] You don't have permission to do that."), run("Steve maniac pulse 3"));
        List<String> out = run("perm Alex ManiacCommands.*", "Alex maniac es", "Alex maniac es all", "Alex maniac pulse 1",
                "Alex maniac fw 1", "Alex maniac drill 1");
        assertEquals(List.of("[to Alex] EggSplosion activated!", "[broadcast] Eggsplosion activated!"), out.subList(0, 2));
        // A range of 1 gives 8 strikes, 8 fire blocks and one explosion.
        assertEquals(List.of(8L, 8L, 1L), List.of(count(out, "lightning"), count(out, "block"), count(out, "explosion")));
    }

    @Test
    void rangeMustBeFrom1To50() {
        run("perm Steve ManiacCommands.drill", "perm Steve ManiacCommands.firewave");
        // fw 0 is refused with the same range message as drill.
        for (String line : new String[] {"drill 0", "drill 51", "fw 0"})
            assertEquals(List.of("[to Steve] You must enter a range between 1 and 50."), run("Steve maniac " + line));
        assertEquals(1, count(run("Steve maniac drill 1"), "explosion"));
        // There is one explosion per range step, from 1 up to 50.
        assertEquals(50, count(run("Steve maniac drill 50"), "explosion"));
    }

    @Test
    void consoleFlipsGlobalFlagWithoutPermission() {
        // The console needs no node for the global toggle here.
        assertEquals(List.of("[broadcast] Eggsplosion activated!"), run("console maniac es all"));
        assertTrue(ObjectHolder.main.eggsplosion);
    }

    @Test
    void unmatchedSubcommandShowsUsage() {
        // The usage line from plugin.yml comes back whenever the arguments match no form.
        assertEquals(List.of("[to Steve] /maniac es [all] | pulse <radius> | firewave|fw <range> | drill <range>"),
                run("Steve maniac nothing"));
    }
}

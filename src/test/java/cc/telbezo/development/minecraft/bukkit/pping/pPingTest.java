/*
 * Runs the stub server end to end: each test feeds console lines through System.in, captures what
 * is printed through System.out and compares it, colour codes included. One call to start is one
 * whole server run: it loads the plug-in from classes, enables it, plays the lines and disables
 * it. The config saved under plugins/pPing outlives a run, and the last test relies on that across
 * two runs.
 */
package cc.telbezo.development.minecraft.bukkit.pping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Each test starts the stand-in server in target/ on the plug-in.
public class pPingTest {

    private static final String ENABLED = "\u00a7a\u00a7lpPing enabled.\n";
    private static final Path CONFIG = Paths.get("plugins/pPing/config.yml");

    @Before
    public void removeConfig() throws Exception {
        // Without this, a config left by an earlier test would change the next test's messages.
        Files.deleteIfExists(CONFIG);
    }

    private static String start(final String... lines) throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server reads until System.in ends, so the joined lines are the whole session.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server.main(new String[] {"classes"});
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void enablesAndWritesTheDefaultConfig() throws Exception {
        assertEquals(ENABLED, start());
        assertArrayEquals(Files.readAllBytes(Paths.get("classes/config.yml")), Files.readAllBytes(CONFIG));
    }

    @Test
    public void answersAPlayersOwnPing() throws Exception {
        assertEquals(ENABLED + "[Steve] \u00a7aYour ping, Steve, is \u00a7e42 ms\u00a7a.\n", start("join Steve 42 op", "Steve: ping"));
    }

    @Test
    public void answersAnotherPlayersPingOrThatHeIsNotOnline() throws Exception {
        // aLEX finds Alex because the player map ignores case; the last /ping is the usage line
        // sent when the command returns false.
        assertEquals(ENABLED + "[Steve] \u00a7aAlex's ping is \u00a7e7 ms\u00a7a.\n[Steve] \u00a7cPlayer not online.\n[Steve] /ping\n",
                start("join Steve 42 op", "join Alex 7", "Steve: ping aLEX", "Steve: ping Notch"));
    }

    @Test
    public void refusesAPlayerWithoutThePermission() throws Exception {
        // Alex joins without op, so the stub denies him every permission.
        assertEquals(ENABLED + "[Alex] \u00a7cYou do not have permission to do that.\n", start("join Alex 7", "Alex: ping"));
    }

    @Test
    public void answersTheUsageToTheConsoleOrToMoreThanOneName() throws Exception {
        assertEquals(ENABLED + "/ping\n[Steve] /ping\n", start("join Steve 42 op", "ping", "Steve: ping Steve Steve"));
    }

    @Test
    public void usesAMessageChangedInTheConfigAtTheNextStart() throws Exception {
        start();
        // Keys absent from this file still come from the bundled defaults.
        Files.write(CONFIG, "ping-self: '&9%player%: %ping%'\n".getBytes("UTF-8"));
        assertEquals(ENABLED + "[Steve] \u00a79Steve: 42\n", start("join Steve 42 op", "Steve: ping"));
    }
}

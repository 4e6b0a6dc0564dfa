package dev.ghostbusters.esp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the plug-in, driven as players and the console drive it. */
class GhostBustersESPTest {

    private static final String PREFIX = "\u00A78[\u00A7bGhostBusters\u00A78] ";

    @TempDir
    Path root;

    @Test
    void enableWritesConfigAndStartsAndDisableRestoresWhatWasChanged() throws Exception {
        TestServer s = new TestServer(root);
        assertEquals(40, s.savedConfig().getInt("honeypot.check-interval", 0));
        s.run("join alice", "spawn zombie 0 40 0", "tick 101", "cmd console gbesp status");
        assertTrue(s.output.contains("[console]   \u00A77Entity hiding: \u00A7aON"));
        Player alice = s.player("alice");
        Entity zombie = s.entity("zombie-1");
        assertFalse(alice.canSee(zombie));
        assertFalse(s.fakeBlocks("alice").isEmpty());

        s.console.disable();
        s.run("tick 3");
        assertTrue(alice.canSee(zombie));
        assertTrue(s.fakeBlocks("alice").isEmpty());
    }

    @Test
    void hidesEntitiesBehindBlocksButNotInSightOrRidden() throws Exception {
        TestServer s = new TestServer(root);
        s.run("join alice", "spawn zombie 0 40 0", "spawn zombie 5 64 0", "spawn zombie 3 40 0", "ride alice zombie-3", "tick 3");
        Player alice = s.player("alice");
        assertTrue(alice.canSee(s.entity("zombie-1")));
        s.run("tick 1");
        assertFalse(alice.canSee(s.entity("zombie-1")));
        assertTrue(alice.canSee(s.entity("zombie-2")));
        assertTrue(alice.canSee(s.entity("zombie-3")));
    }

    @Test
    void joinPlacesAHoneypotBelowAndComingCloseReplacesIt() throws Exception {
        TestServer s = new TestServer(root);
        s.configure("honeypot.debug", true);
        s.run("join alice", "tick 100");
        assertTrue(s.fakeBlocks("alice").isEmpty());
        s.run("tick 1");
        Set<Block> first = s.fakeBlocks("alice");
        TestServer.Assignment placed = s.assignments().get(0);
        double distance = Math.hypot(placed.x(), placed.z());
        assertTrue(distance >= 38 && distance <= 60, "distance " + distance);
        assertTrue(first.stream().allMatch(b -> b.y() < 64));

        s.run("tp alice " + placed.x() + " " + (placed.y() + 5) + " " + placed.z(), "tick 46");
        assertEquals(2, s.assignments().size());
        Set<Block> second = s.fakeBlocks("alice");
        assertFalse(second.isEmpty());
        Set<Block> left = new HashSet<>(first);
        left.removeAll(second);
        assertTrue(left.stream().allMatch(b -> s.player("alice").getSentBlocks().get(b) == b.getType()));
    }

    @Test
    void breakingTheHoneypotClearsItAndPlacesANewOne() throws Exception {
        TestServer s = new TestServer(root);
        s.configure("honeypot.debug", true);
        s.run("join alice", "tick 101");
        Set<Block> first = s.fakeBlocks("alice");

        s.run("break alice 0 63 0", "tick 60");
        assertEquals(first, s.fakeBlocks("alice"));
        assertEquals(1, s.assignments().size());

        Block cell = first.iterator().next();
        s.run("break alice " + cell.x() + " " + cell.y() + " " + cell.z(), "tick 2");
        assertEquals(first, s.fakeBlocks("alice"));
        s.run("tick 1");
        assertTrue(s.fakeBlocks("alice").isEmpty());
        s.run("tick 57");
        assertTrue(s.fakeBlocks("alice").isEmpty());
        s.run("tick 1");
        assertFalse(s.fakeBlocks("alice").isEmpty());
    }

    @Test
    void toggleFlipsEachLayerAndSavesIt() throws Exception {
        TestServer s = new TestServer(root);
        s.run("join alice", "spawn zombie 0 40 0", "tick 101");
        Entity zombie = s.entity("zombie-1");

        s.run("cmd console gbesp toggle entities", "cmd console gbesp toggle honeypots", "tick 3");
        assertTrue(s.output.contains("[console] " + PREFIX + "\u00A7cDisabled \u00A77entity hiding\u00A7c."));
        assertTrue(s.output.contains("[console] " + PREFIX + "\u00A7cDisabled \u00A77honeypots\u00A7c."));
        assertFalse(s.savedConfig().getBoolean("enabled", true));
        assertFalse(s.savedConfig().getBoolean("honeypot.enabled", true));
        assertTrue(s.player("alice").canSee(zombie));
        assertTrue(s.fakeBlocks("alice").isEmpty());

        s.run("cmd console gbesp toggle entities", "cmd console gbesp toggle honeypots", "tick 41");
        assertTrue(s.output.contains("[console] " + PREFIX + "\u00A7aEnabled \u00A77entity hiding\u00A7a."));
        assertTrue(s.savedConfig().getBoolean("enabled", false));
        assertTrue(s.savedConfig().getBoolean("honeypot.enabled", false));
        assertFalse(s.player("alice").canSee(zombie));
        assertFalse(s.fakeBlocks("alice").isEmpty());
    }

    @Test
    void statusReportsEachLayer() throws Exception {
        TestServer s = new TestServer(root);
        s.run("cmd console gbesp toggle honeypots", "cmd console gbesp status");
        assertTrue(s.output.contains("[console]   \u00A77Entity hiding: \u00A7aON"));
        assertTrue(s.output.contains("[console]   \u00A77Honeypots:     \u00A7cOFF"));
    }

    @Test
    void reloadAppliesTheEditedFile() throws Exception {
        TestServer s = new TestServer(root);
        s.configure("honeypot.enabled", false, "messages.reloaded", "&aDone");
        assertEquals("[console] \u00A7aDone", s.output.get(s.output.size() - 1));
        s.run("join bob", "tick 141");
        assertTrue(s.player("bob").getSentBlocks().isEmpty());
    }

    @Test
    void refusesNonOperatorsGivesHelpAndCompletes() throws Exception {
        TestServer s = new TestServer(root);
        s.run("join alice", "cmd alice gbesp status");
        assertEquals(List.of("[alice] " + PREFIX + "\u00A7cYou do not have permission to use this command."), s.output.subList(1, s.output.size()));

        s.run("op alice", "cmd alice gbesp", "cmd alice gbesp toggle", "cmd alice gbesp bogus");
        assertEquals(3, s.output.stream().filter(l -> l.equals("[alice] " + PREFIX + "\u00A77Commands:")).count());

        s.output.clear();
        s.run("tab alice gbesp ", "tab alice gbesp toggle ", "tab alice gbesp status x");
        assertEquals(List.of("toggle status reload", "entities honeypots", ""), s.output);
    }
}

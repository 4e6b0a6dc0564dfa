package dev.ghostbusters.esp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EntityHidingRulesTest {

    @TempDir
    Path root;

    @Test
    void oneOccludingSampleDoesNotHideButTwoDo() throws Exception {
        TestServer s = new TestServer(root);
        // Seen from the eye at (0, 65.62, 0), both lines are sampled 1.94 blocks apart: one wall
        // takes the fourth sample, two walls the fourth and fifth.
        s.run("join alice",
              "spawn zombie 15.5 64 0.5", "fill 7 64 -1 7 66 1 STONE",
              "spawn zombie 0.5 64 15.5", "fill -1 64 7 1 66 7 STONE", "fill -1 64 9 1 66 9 STONE",
              "tick 4");
        Player alice = s.player("alice");
        assertTrue(alice.canSee(s.entity("zombie-1")));
        assertFalse(alice.canSee(s.entity("zombie-2")));
    }

    @Test
    void aHiddenEntityIsShownAgainWhenItMovesIntoViewRejoinsOrTheViewerChangesWorld() throws Exception {
        TestServer s = new TestServer(root);
        s.run("join alice", "join bob 15.5 64 0.5", "spawn zombie 15.5 64 0.5", "fill 7 64 -1 9 66 1 STONE", "tick 4");
        Player alice = s.player("alice");
        assertFalse(alice.canSee(s.player("bob")));
        assertFalse(alice.canSee(s.entity("zombie-1")));

        // Alice stays in her chunk while bob walks out from behind the wall.
        s.run("tp bob 0.5 64 15.5", "tick 4");
        assertTrue(alice.canSee(s.player("bob")));
        assertFalse(alice.canSee(s.entity("zombie-1")));

        s.run("tp bob 15.5 64 0.5", "tick 4");
        assertFalse(alice.canSee(s.player("bob")));
        s.run("quit bob", "tick 4", "join bob 0.5 64 15.5", "tick 4");
        assertTrue(alice.canSee(s.player("bob")));

        s.run("tp alice 0 64 0 world_nether", "tick 4", "tp alice 20 64 0", "tick 4");
        assertTrue(alice.canSee(s.entity("zombie-1")));
    }
}

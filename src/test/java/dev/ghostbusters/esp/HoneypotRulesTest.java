package dev.ghostbusters.esp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ghostbusters.esp.honeypot.HoneypotSchematic;
import dev.ghostbusters.esp.honeypot.PlayerHoneypot;
import dev.ghostbusters.esp.honeypot.SchematicLibrary;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HoneypotRulesTest {

    @TempDir
    Path root;

    @Test
    void rotationTurnsOffsetsAroundY() {
        HoneypotSchematic schematic = new HoneypotSchematic("one", 1, 1, 1, new int[][]{{2, 7, 5, 9}});
        assertArrayEquals(new int[]{2, 7, 5, 9}, schematic.rotated(0)[0]);
        assertArrayEquals(new int[]{-5, 7, 2, 9}, schematic.rotated(1)[0]);
        assertArrayEquals(new int[]{-2, 7, -5, 9}, schematic.rotated(2)[0]);
        assertArrayEquals(new int[]{5, 7, -2, 9}, schematic.rotated(3)[0]);
    }

    @Test
    void breakMatchesItsBlocksExactlyOrWithinOneBlockAround() {
        HoneypotSchematic schematic = new HoneypotSchematic("two", 3, 1, 1, new int[][]{{0, 0, 0, 1}, {2, 0, 0, 1}});
        PlayerHoneypot hp = new PlayerHoneypot(new Location(null, 10, -20, 10), schematic, 0);
        assertTrue(hp.contains(12, -20, 10));
        assertFalse(hp.contains(11, -20, 10));
        assertTrue(hp.isWithinBoundingBox(11, -20, 10));
        assertTrue(hp.isWithinBoundingBox(13, -21, 11));
        assertTrue(hp.isWithinBoundingBox(9, -19, 9));
        assertFalse(hp.isWithinBoundingBox(14, -20, 10));
        assertFalse(hp.isWithinBoundingBox(10, -22, 10));
        assertFalse(hp.isWithinBoundingBox(10, -20, 8));
    }

    /** Anchors all lie at y 10; the fill shapes the ground between the player and them. */
    private boolean placed(String name, String fill) throws Exception {
        TestServer s = new TestServer(root.resolve(name));
        s.configure("honeypot.min-y", 10, "honeypot.max-y", 11);
        s.run(fill, "join alice", "tick 101");
        return !s.fakeBlocks("alice").isEmpty();
    }

    @Test
    void placementNeedsABlockAboveTheAnchorAndThreeOccludingOnTheLine() throws Exception {
        assertTrue(placed("thick", "fill -100 20 -100 100 63 100 AIR"));
        assertFalse(placed("thin", "fill -100 12 -100 100 63 100 AIR"));
        assertFalse(placed("open", "fill -100 11 -100 100 11 100 AIR"));
    }

    @Test
    void placementNeedsTheWholeFootprintInLoadedChunks() throws Exception {
        TestServer s = new TestServer(root);
        s.configure("honeypot.min-distance", 300, "honeypot.max-distance", 300);
        s.run("join alice", "tick 101");
        assertTrue(s.fakeBlocks("alice").isEmpty());

        // Bob loads the chunks within 8 of his own, 300 blocks east of alice.
        s.run("join bob 300 64 0", "tick 40");
        Set<Block> placed = s.fakeBlocks("alice");
        assertFalse(placed.isEmpty());
        assertTrue(placed.stream().allMatch(b -> Math.abs((b.x() >> 4) - (300 >> 4)) <= 8 && Math.abs(b.z() >> 4) <= 8));
    }

    @Test
    void refreshesOnAHorizontalMovePastRefreshDistanceAndOnAWorldChange() throws Exception {
        TestServer s = new TestServer(root);
        s.configure("honeypot.debug", true);
        s.run("join alice", "tick 101", "tp alice 29 64 0", "tick 40");
        assertEquals(1, s.assignments().size());
        Set<Block> first = s.fakeBlocks("alice");

        int mark = s.output.size();
        s.run("tp alice 31 64 0", "tick 40");
        assertEquals(2, s.assignments().size());
        List<String> sent = s.output.subList(mark, s.output.size());
        for (Block b : first)
            assertTrue(sent.contains("[alice] block " + b.x() + " " + b.y() + " " + b.z() + " " + b.getType()), "restored " + b);

        s.run("tp alice 31 64 0 world_nether", "tick 40");
        assertEquals(3, s.assignments().size());
        World nether = s.console.server.getWorld("world_nether");
        Set<Block> third = s.fakeBlocks("alice");
        assertFalse(third.isEmpty());
        assertTrue(third.stream().allMatch(b -> b.world() == nether));
    }

    @Test
    void airRowsOfASchematicShowTheRealBlock() throws Exception {
        List<HoneypotSchematic> all = SchematicLibrary.all();
        List<HoneypotSchematic> saved = new ArrayList<>(all);
        all.removeIf(schematic -> !schematic.name.equals("Post-Raid Shell"));
        try {
            TestServer s = new TestServer(root);
            s.configure("honeypot.debug", true);
            s.run("join alice", "tick 101");
            TestServer.Assignment placed = s.assignments().get(0);
            Player alice = s.player("alice");
            Set<Block> holes = new HashSet<>();
            for (int[] b : all.get(0).rotated(placed.rotation()))
                if (b[3] == Material.AIR.ordinal())
                    holes.add(alice.getWorld().getBlockAt(placed.x() + b[0], placed.y() + b[1], placed.z() + b[2]));
            assertEquals(5, holes.size());
            for (Block hole : holes) assertEquals(hole.getType(), alice.getSentBlocks().get(hole));
        } finally {
            all.clear();
            all.addAll(saved);
        }
    }
}

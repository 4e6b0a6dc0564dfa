package dev.ghostbusters.esp.honeypot;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An active honeypot assigned to one player.
 * Stores the resolved world-space block positions so lookups are O(1) per block.
 */
public class PlayerHoneypot {

    /** World-space anchor (local origin → anchor). */
    public final Location anchor;
    /** Which schematic template was used. */
    public final HoneypotSchematic schematic;
    /** Rotation index 0–3 (0°/90°/180°/270° around Y axis). */
    public final int rotation;
    /** The rotated block offsets for this instance. */
    public final int[][] rotatedBlocks;
    /** Fast contains() check — packed to a long (x:26, y:12, z:26 bits). */
    public final Set<Long> blockPositions;

    // World-space bounding box used for fallback ghost-block detection
    private final int minX, maxX, minY, maxY, minZ, maxZ;

    public PlayerHoneypot(Location anchor, HoneypotSchematic schematic, int rotation) {
        // Cloned so later changes to the caller's Location cannot move this honeypot.
        this.anchor         = anchor.clone();
        this.schematic      = schematic;
        this.rotation       = rotation;
        this.rotatedBlocks  = schematic.rotated(rotation);
        // Two slots per block exceeds the default 0.75 load factor, so the set does not resize
        // while it is filled.
        this.blockPositions = new HashSet<>(rotatedBlocks.length * 2);

        int ax = anchor.getBlockX(), ay = anchor.getBlockY(), az = anchor.getBlockZ();
        int mnX=Integer.MAX_VALUE, mxX=Integer.MIN_VALUE;
        int mnY=Integer.MAX_VALUE, mxY=Integer.MIN_VALUE;
        int mnZ=Integer.MAX_VALUE, mxZ=Integer.MIN_VALUE;

        for (int[] b : rotatedBlocks) {
            int wx = ax + b[0], wy = ay + b[1], wz = az + b[2];
            blockPositions.add(pack(wx, wy, wz));
            if (wx<mnX) mnX=wx; if (wx>mxX) mxX=wx;
            if (wy<mnY) mnY=wy; if (wy>mxY) mxY=wy;
            if (wz<mnZ) mnZ=wz; if (wz>mxZ) mxZ=wz;
        }
        // Expand by 1 block in every direction to catch ghost blocks
        minX=mnX-1; maxX=mxX+1;
        minY=mnY-1; maxY=mxY+1;
        minZ=mnZ-1; maxZ=mxZ+1;
    }

    public boolean contains(int x, int y, int z) { return blockPositions.contains(pack(x, y, z)); }

    /** True if the position is inside the expanded bounding box (catches ghost blocks). */
    public boolean isWithinBoundingBox(int x, int y, int z) {
        return x>=minX && x<=maxX && y>=minY && y<=maxY && z>=minZ && z<=maxZ;
    }

    public World getWorld() { return anchor.getWorld(); }

    /**
     * x and z keep their low 26 bits (-33,554,432 to 33,554,431) and y its low 12 bits (-2048 to
     * 2047). Values outside these ranges wrap and can collide. Masking stops sign bits from
     * spilling into other fields, and 26+12+26 = 64 bits.
     */
    private static long pack(int x, int y, int z) {
        return ((long)(x & 0x3FFFFFF) << 38)
             | ((long)(y & 0xFFF)     << 26)
             |  (long)(z & 0x3FFFFFF);
    }
}

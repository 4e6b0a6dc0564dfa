package dev.ghostbusters.esp.honeypot;

/**
 * A pre-defined structure made of standard Minecraft building blocks.
 *
 * Blocks are stored as {dx, dy, dz, materialOrdinal} relative to the anchor.
 */
public class HoneypotSchematic {

    public final String name;
    public final int[][] blocks;   // {dx, dy, dz, Material.ordinal()}
    public final int width, height, depth;

    public HoneypotSchematic(String name, int width, int height, int depth, int[][] blocks) {
        this.name   = name;
        this.width  = width;
        this.height = height;
        this.depth  = depth;
        this.blocks = blocks;
    }

    /** Returns blocks rotated 0/90/180/270 degrees around Y around the local origin. */
    public int[][] rotated(int rotation) {
        // Rotation 0 returns the stored array itself, so callers must not modify the result.
        if (rotation == 0) return blocks;
        int[][] result = new int[blocks.length][4];
        for (int i = 0; i < blocks.length; i++) {
            int dx = blocks[i][0], dy = blocks[i][1], dz = blocks[i][2], mat = blocks[i][3];
            int rdx, rdz;
            switch (rotation) {
                // Example: offset (2, y, 5) becomes (-5, y, 2) for rotation 1. dy and the material
                // are never changed, and any value outside 1..3 leaves the offsets as they are.
                case 1  -> { rdx = -dz; rdz =  dx; }           // 90° CW
                case 2  -> { rdx = -dx; rdz = -dz; }           // 180°
                case 3  -> { rdx =  dz; rdz = -dx; }           // 270° CW
                default -> { rdx =  dx; rdz =  dz; }           // 0° (no-op)
            }
            result[i] = new int[]{ rdx, dy, rdz, mat };
        }
        return result;
    }
}

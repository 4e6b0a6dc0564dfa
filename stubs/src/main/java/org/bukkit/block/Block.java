// Stand-in for the Bukkit server API, not a real server: one cell of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public record Block(World world, int x, int y, int z) {

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Material getType() { return world.getTypeAt(x, y, z); }

    public BlockData getBlockData() { return getType().createBlockData(); }
}

// Stand-in for the Bukkit server API, not a real server: the block types that the plug-in
// and the flat world name.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    // Full opaque blocks
    STONE(true), SMOOTH_STONE(true), COBBLESTONE(true), MOSSY_COBBLESTONE(true), DIRT(true), GRAVEL(true),
    STONE_BRICKS(true), CRACKED_STONE_BRICKS(true), MOSSY_STONE_BRICKS(true),
    DEEPSLATE_BRICKS(true), CRACKED_DEEPSLATE_BRICKS(true), POLISHED_DEEPSLATE(true),
    OAK_PLANKS(true), CRIMSON_PLANKS(true), WARPED_PLANKS(true), STRIPPED_OAK_LOG(true),
    OBSIDIAN(true), GLOWSTONE(true), NETHERRACK(true), NETHER_BRICKS(true), NETHER_WART_BLOCK(true),
    SOUL_SAND(true), MAGMA_BLOCK(true), PURPUR_BLOCK(true), END_STONE_BRICKS(true), BOOKSHELF(true),
    FURNACE(true), CRAFTING_TABLE(true), BARREL(true), DISPENSER(true), OBSERVER(true),
    // Blocks that light and sight pass
    AIR(false), WATER(false), LAVA(false), CHEST(false), ENDER_CHEST(false), TORCH(false), WALL_TORCH(false),
    REDSTONE_TORCH(false), REDSTONE_WALL_TORCH(false), LADDER(false), VINE(false), COBWEB(false),
    IRON_BARS(false), STONE_SLAB(false), STONE_BRICK_SLAB(false), OAK_SLAB(false), DEEPSLATE_BRICK_SLAB(false),
    POLISHED_DEEPSLATE_SLAB(false), DEEPSLATE_BRICK_STAIRS(false), RED_CARPET(false), IRON_DOOR(false),
    IRON_TRAPDOOR(false), SPAWNER(false), HOPPER(false), CAMPFIRE(false), CANDLE(false), END_ROD(false),
    LECTERN(false), PURPLE_BED(false), ENCHANTING_TABLE(false), WHITE_SHULKER_BOX(false),
    PURPLE_SHULKER_BOX(false), CYAN_SHULKER_BOX(false), PISTON(false);

    private final boolean occluding;

    Material(boolean occluding) { this.occluding = occluding; }

    public boolean isAir() { return this == AIR; }

    public boolean isOccluding() { return occluding; }

    public BlockData createBlockData() { return new BlockData(this); }
}

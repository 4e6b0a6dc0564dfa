/*
 * Builds a fixed catalogue of block structures and keeps them in one static list that all() hands
 * out. Each structure is a named set of {x, y, z, Material ordinal} rows. The static initializer
 * calls build() once, when the class is first initialized. build() fills a local list for each
 * structure with nested loops: a floor, a ring of perimeter walls, then hand-placed items. add()
 * wraps the finished array, its name and three size numbers in a HoneypotSchematic and appends it
 * to ALL. Rows are only appended, never checked or deduplicated, so one coordinate can appear more
 * than once, in the order the code adds it.
 */
package dev.ghostbusters.esp.honeypot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * Every member is static, and nothing in the class creates an instance; callers read the catalogue
 * through all().
 */
public class SchematicLibrary {

    /**
     * add() fills this in the order build() runs, so index 0 is Flooded Ruins and the last entry
     * is Vanilla Dungeon. It must stay declared above the static block: static initializers run in
     * textual order, and moving it below would leave it null when build() first calls add().
     */
    private static final List<HoneypotSchematic> ALL = new ArrayList<>();

    /**
     * Returns the live backing list itself, not a copy, so any add, remove or reorder done by one
     * caller changes what every later caller sees.
     */
    public static List<HoneypotSchematic> all() { return ALL; }

    // Compact block list helper: { x, y, z, ordinal }
    private static int[][] b(Object... entries) {
        // Integer division drops trailing arguments that do not make a full group of four; with 9
        // arguments count is 2 and the ninth is ignored.
        int count = entries.length / 4;
        int[][] result = new int[count][4];
        for (int i = 0; i < count; i++) {
            // The cast to int unboxes an Integer argument. Any other type, including a Material
            // placed in a coordinate slot, throws ClassCastException, and a null throws
            // NullPointerException.
            result[i][0] = (int) entries[i * 4];
            result[i][1] = (int) entries[i * 4 + 1];
            result[i][2] = (int) entries[i * 4 + 2];
            // Stores the constant's position in Material's declaration order, not its name, so
            // these numbers only mean the same block against the same Material enum. The same
            // holds for every ordinal() call in build().
            result[i][3] = ((Material) entries[i * 4 + 3]).ordinal();
        }
        return result;
    }

    /**
     * Wraps the array with the given name and size numbers and appends it to ALL; nothing here
     * checks for duplicate names or for rows lying outside w, h, d.
     */
    private static void add(String name, int w, int h, int d, int[][] blocks) {
        ALL.add(new HoneypotSchematic(name, w, h, d, blocks));
    }

    static {
        // Runs once during class initialization, which the JVM performs under its own lock, so a
        // thread calling all() waits until ALL is fully populated.
        build();
    }

    /**
     * Each structure lives in its own brace block, so names such as blocks, chest or wall can be
     * reused without clashing. Every block gathers rows in an ArrayList and converts it with
     * toArray(new int[0][]), which allocates an int[][] of exactly the list's size.
     */
    private static void build() {
        // ── 1. Flooded Ruins ───────────────────────────────────────────────
        // Flooded chamber: cracked stone brick walls, two layers of water over the floor,
        // chests floating above the water line and cobwebs near the top.
        {
            // Flooded Ruins totals 477 rows: 13 × 9 = 117 floor rows, 40 perimeter cells × 5 wall
            // layers = 200, 11 × 7 interior cells × 2 water layers = 154, plus 3 chests and 3
            // cobwebs.
            List<int[]> blocks = new ArrayList<>();
            Material wall = Material.CRACKED_STONE_BRICKS;
            Material floor = Material.STONE_BRICKS;
            Material water = Material.WATER;
            Material chest = Material.CHEST;
            Material cob = Material.COBWEB;

            // Room shell: 13×6×9
            for (int x = 0; x <= 12; x++)
                for (int z = 0; z <= 8; z++) {
                    // Every cell of the footprint, perimeter included, gets its floor row at y = 0
                    // before the wall test below.
                    blocks.add(new int[]{x, 0, z, floor.ordinal()});
                    // A cell is on the perimeter when either coordinate sits at its minimum or
                    // maximum. For a 13 × 9 footprint that is 2·13 + 2·9 − 4 = 40 cells, with each
                    // corner counted once.
                    if (x == 0 || x == 12 || z == 0 || z == 8) {
                        for (int y = 1; y <= 5; y++) blocks.add(new int[]{x, y, z, wall.ordinal()});
                    }
                }
            // Water filling the interior at y=1 and y=2
            for (int x = 1; x <= 11; x++)
                for (int z = 1; z <= 7; z++) {
                    // The water loops stop one short of each wall (x 1..11, z 1..7), so no water
                    // row shares a cell with a wall row.
                    blocks.add(new int[]{x, 1, z, water.ordinal()});
                    blocks.add(new int[]{x, 2, z, water.ordinal()});
                }
            // Chests raised above the water
            blocks.add(new int[]{2, 3, 2, chest.ordinal()});
            // All three chests sit at y = 3, one layer above the top water layer at y = 2.
            blocks.add(new int[]{2, 3, 6, chest.ordinal()});
            blocks.add(new int[]{10, 3, 4, chest.ordinal()});
            // Cobwebs above water
            for (int[] pos : new int[][]{{3, 5, 3}, {7, 5, 5}, {9, 5, 2}}) blocks.add(new int[]{pos[0], pos[1], pos[2], cob.ordinal()});
            // Passes 12, 6, 8: the highest x and z indices written (12 and 8) and the number of y
            // layers, 0 through 5.
            add("Flooded Ruins", 12, 6, 8, blocks.toArray(new int[0][]));
        }

        // ── 2. Creeper Strike ──────────────────────────────────────────────
        // Bombed-out stone rubble with a gravel crater centre; looks weather-worn.
        // Uses stone bricks, cracked stone bricks, gravel.
        {
            // Creeper Strike pairs a circular floor with a square wall ring, so the two shapes do
            // not line up at the corners.
            List<int[]> blocks = new ArrayList<>();
            Material creeperStone        = Material.STONE_BRICKS;
            Material creeperCrackedStone = Material.CRACKED_STONE_BRICKS;
            Material creeperGravel       = Material.GRAVEL;
            Material creeperChest        = Material.CHEST;
            Material creeperNetherrack   = Material.NETHERRACK;

            // Circular rubble floor (radius 4)
            for (int x = 0; x <= 8; x++)
                for (int z = 0; z <= 8; z++) {
                    // The squared terms use int arithmetic; only the square root is taken in
                    // double. For (4, 0) the sum is 16 and dist is exactly 4.0, which fails the
                    // strict test below, so the disc leaves out that cell and the three other edge
                    // midpoints.
                    double dist = Math.sqrt((x-4)*(x-4) + (z-4)*(z-4));
                    if (dist < 4.0) {
                        // Gravel fills cells with dist below 2, which means squared distance 0, 1
                        // or 2: the 3 × 3 block centred on (4, 4). The rest of the disc is stone
                        // bricks.
                        blocks.add(new int[]{x, 0, z, (dist < 2 ? creeperGravel : creeperStone).ordinal()});
                    }
                }
            // Irregular crumbling walls (varying heights)
            for (int x = 0; x <= 8; x++)
                for (int z = 0; z <= 8; z++) {
                    // These wall columns stand on the square's edges, mostly outside the disc. A
                    // corner such as (0, 0) has squared distance 32, so it has no floor row under
                    // it.
                    if (x == 0 || x == 8 || z == 0 || z == 8) {
                        // Height follows (x + z) mod 3. At (0, 0) the result is 0, giving a 2-high
                        // stub; at (0, 1) it is 1, giving a 4-high column.
                        int height = ((x + z) % 3 == 0 ? 2 : 4);
                        for (int y = 1; y <= height; y++) {
                            // Only the y = 1 layer uses cracked bricks; every layer above it uses
                            // plain stone bricks.
                            blocks.add(new int[]{x, y, z, (y < 2 ? creeperCrackedStone : creeperStone).ordinal()});
                        }
                    }
                }
            // Exposed netherrack chunk (dark explosion scorch)
            blocks.add(new int[]{1, 1, 1, creeperNetherrack.ordinal()});
            // (1, 1, 1) has no floor row beneath it, since 9 + 9 = 18 is not below 16. (6, 1, 6),
            // at squared distance 8, sits on the stone part of the disc.
            blocks.add(new int[]{6, 1, 6, creeperGravel.ordinal()});
            // Chest in debris pile
            blocks.add(new int[]{3, 1, 5, creeperChest.ordinal()});
            // Passes 9, 5, 9: the count of x and z positions 0 through 8 and the count of y layers
            // 0 through 4, which the 4-high columns reach.
            add("Creeper Strike", 9, 5, 9, blocks.toArray(new int[0][]));
        }

        // ── 3. Burnt Outpost ───────────────────────────────────────────────
        // Small burnt shelter: stone brick floor, stripped log walls with slab tops and a campfire.
        // Fire themed — campfire, lava patch.
        {
            // Burnt Outpost has a 7 × 5 stone brick floor and a perimeter of two log layers topped
            // by a slab layer.
            List<int[]> blocks = new ArrayList<>();
            Material wood     = Material.STRIPPED_OAK_LOG;
            Material slab     = Material.OAK_SLAB;
            Material chest    = Material.CHEST;
            Material campfire = Material.CAMPFIRE;
            Material lava     = Material.LAVA;

            // Shell: 7×4×5
            for (int x = 0; x <= 6; x++)
                for (int z = 0; z <= 4; z++) {
                    blocks.add(new int[]{x, 0, z, Material.STONE_BRICKS.ordinal()});
                    if (x == 0 || x == 6 || z == 0 || z == 4) {
                        // The ternary picks the slab only for the top layer: y = 1 and y = 2 use
                        // stripped oak logs, and y = 3 uses oak slabs.
                        for (int y = 1; y <= 3; y++) blocks.add(new int[]{x, y, z, (y == 3 ? slab : wood).ordinal()});
                    }
                }
            // Campfire centre
            blocks.add(new int[]{2, 1, 2, campfire.ordinal()});
            // Chests against walls
            blocks.add(new int[]{4, 1, 1, chest.ordinal()});
            // The chests at z = 1 and z = 3 sit one cell inside the walls at z = 0 and z = 4. The
            // lava patch at (5, 1, 3) is directly east of the second chest.
            blocks.add(new int[]{4, 1, 3, chest.ordinal()});
            // Lava patch
            blocks.add(new int[]{5, 1, 3, lava.ordinal()});
            // Passes 7, 4, 5: the counts of x positions 0..6, y layers 0..3 and z positions 0..4.
            add("Burnt Outpost", 7, 4, 5, blocks.toArray(new int[0][]));
        }

        // ── 4. Ransacked Stash ─────────────────────────────────────────────
        // Plundered deepslate stash: scattered chests, an ender chest, an iron door and cobwebs.
        {
            // Ransacked Stash uses deepslate bricks for both floor and walls: 11 × 7 floor rows
            // plus 32 perimeter cells × 3 layers.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.DEEPSLATE_BRICKS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material door     = Material.IRON_DOOR;
            Material cob      = Material.COBWEB;

            // 11×4×7
            for (int x = 0; x <= 10; x++)
                for (int z = 0; z <= 6; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 10 || z == 0 || z == 6) {
                        for (int y = 1; y <= 3; y++) {
                            blocks.add(new int[]{x, y, z, stone.ordinal()});
                        }
                    }
                }
            // Chests scattered
            for (int[] c : new int[][]{{2,1,2},{4,1,4},{7,1,1},{8,1,5}})
                blocks.add(new int[]{c[0], c[1], c[2], chest.ordinal()});
            // Ender chest front corner
            blocks.add(new int[]{9, 1, 5, entchest.ordinal()});
            // Broken doorway
            blocks.add(new int[]{5, 1, 0, door.ordinal()});
            // Cobwebs (ransacked = abandoned)
            blocks.add(new int[]{3, 3, 3, cob.ordinal()});
            // Both cobwebs sit at y = 3, the level of the top wall layer.
            blocks.add(new int[]{7, 3, 5, cob.ordinal()});
            // The iron door at (5, 1, 0) lies on the z = 0 wall row, which already holds a
            // deepslate row for that cell; both rows stay in the array, the door after the wall.
            // Passes 10, 4, 6: top x and z indices and the count of y layers 0..3.
            add("Ransacked Stash", 10, 4, 6, blocks.toArray(new int[0][]));
        }

        // ── 5. Caved-In Base ──────────────────────────────────────────────
        // Partially collapsed base — gravel pile fills the west half.
        // Two chests and a spawner sit behind the cave-in.
        {
            // Caved-In Base is a 15 × 11 stone brick shell with 4-high walls. A gravel field
            // covers the west part and the loot sits east of it.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material gravel   = Material.GRAVEL;
            Material chest    = Material.CHEST;
            Material spawner  = Material.SPAWNER;

            // Base 15×5×11
            for (int x = 0; x <= 14; x++)
                for (int z = 0; z <= 10; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 14 || z == 0 || z == 10) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Massive gravel collapse filling interior near entrance
            for (int x = 1; x <= 7; x++)
                for (int z = 1; z <= 9; z++) {
                    // The first gravel layer covers x 1..7 across the full interior depth, z 1..9,
                    // which gives 63 rows.
                    blocks.add(new int[]{x, 1, z, gravel.ordinal()});
                    // A second layer goes where x + z is divisible by 3. Each x sees nine
                    // consecutive z values, so exactly 3 per column match, 21 extra rows, e.g. (1,
                    // 2, 2), (2, 2, 1) and (3, 2, 3).
                    if ((x+z) % 3 == 0) blocks.add(new int[]{x, 2, z, gravel.ordinal()});
                }
            // Chests behind collapse (hard to reach)
            blocks.add(new int[]{11, 1, 3, chest.ordinal()});
            // Both chests and the spawner sit at x ≥ 11, at least four cells east of the last
            // gravel column at x = 7.
            blocks.add(new int[]{11, 1, 7, chest.ordinal()});
            // Spawner deeper in
            blocks.add(new int[]{12, 1, 5, spawner.ordinal()});
            // Passes 14, 5, 10: top x and z indices and the count of y layers 0..4.
            add("Caved-In Base", 14, 5, 10, blocks.toArray(new int[0][]));
        }

        // ── 6. Main Base ───────────────────────────────────────────────────
        {
            // In Main Base, wall and floor both resolve to STONE_BRICKS, so the 21 × 16 shell is
            // one material, with walls 7 high.
            List<int[]> blocks = new ArrayList<>();
            Material wall    = Material.STONE_BRICKS;
            Material floor   = Material.STONE_BRICKS;
            Material chest   = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material bookcase = Material.BOOKSHELF;
            Material enchant  = Material.ENCHANTING_TABLE;
            Material crafting = Material.CRAFTING_TABLE;
            Material furnace  = Material.FURNACE;
            Material torch    = Material.TORCH;

            // 21×8×16 shell
            for (int x = 0; x <= 20; x++)
                for (int z = 0; z <= 15; z++) {
                    blocks.add(new int[]{x, 0, z, floor.ordinal()});
                    if (x == 0 || x == 20 || z == 0 || z == 15) {
                        for (int y = 1; y <= 7; y++) blocks.add(new int[]{x, y, z, wall.ordinal()});
                    }
                }
            // Chest row along west wall
            for (int i = 0; i < 8; i++) blocks.add(new int[]{1, 1, i+1, chest.ordinal()});
            // The ender chest at z = 10 leaves z = 9 empty between it and the last of the eight
            // chests at z 1..8.
            blocks.add(new int[]{1, 1, 10, entchest.ordinal()});
            // Enchanting alcove on east wall
            blocks.add(new int[]{18, 1, 7, enchant.ordinal()});
            // Two shelf rows at z = 5 and z = 9 run x 16..19, and one extra shelf is stacked at x
            // = 16 on each row. The enchanting table at (18, 1, 7) lies midway between the rows,
            // two cells from each.
            for (int[] bk : new int[][]{{16,1,5},{17,1,5},{18,1,5},{19,1,5},{16,1,9},{17,1,9},{18,1,9},{19,1,9},{16,2,5},{16,2,9}})
                blocks.add(new int[]{bk[0], bk[1], bk[2], bookcase.ordinal()});
            // Workbench + furnaces along the north wall
            blocks.add(new int[]{10, 1, 1, crafting.ordinal()});
            // The furnaces take x 12, 13 and 14 on z = 1, which leaves x = 11 empty between them
            // and the crafting table at x = 10.
            for (int i = 0; i < 3; i++) blocks.add(new int[]{12+i, 1, 1, furnace.ordinal()});
            // Wall torches
            for (int[] t : new int[][]{{5,2,0},{10,2,0},{15,2,0},{5,2,15},{10,2,15}})
                blocks.add(new int[]{t[0], t[1], t[2], torch.ordinal()});

            // Every torch coordinate has z = 0 or z = 15, the wall rows, so each torch shares its
            // cell with an earlier stone brick row. Passes 20, 8, 15: top x and z indices and the
            // count of y layers 0..7.
            add("Main Base", 20, 8, 15, blocks.toArray(new int[0][]));
        }

        // ── 7. Vault Room ──────────────────────────────────────────────────
        {
            // Vault Room is a 9 × 9 obsidian floor with 4-high obsidian walls and six chests at x
            // = 1, z 1..6.
            List<int[]> blocks = new ArrayList<>();
            Material obs     = Material.OBSIDIAN;
            Material chest   = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material bars    = Material.IRON_BARS;

            // 9×5×9 obsidian fortress
            for (int x = 0; x <= 8; x++)
                for (int z = 0; z <= 8; z++) {
                    blocks.add(new int[]{x, 0, z, obs.ordinal()});
                    if (x == 0 || x == 8 || z == 0 || z == 8) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, obs.ordinal()});
                    }
                }
            // 6 chests along west interior
            for (int i = 0; i < 6; i++) blocks.add(new int[]{1, 1, i+1, chest.ordinal()});
            // Ender chest
            blocks.add(new int[]{7, 1, 4, entchest.ordinal()});
            // Entrance bars
            for (int y = 2; y <= 3; y++)
                for (int z = 3; z <= 5; z++)
                    blocks.add(new int[]{0, y, z, bars.ordinal()});

            // The iron bar rows at x = 0, y 2..3, z 3..5 lie on the west wall, so each of those
            // six cells holds an obsidian row followed by a bars row. Passes 8, 5, 8: top x and z
            // indices and the count of y layers 0..4.
            add("Vault Room", 8, 5, 8, blocks.toArray(new int[0][]));
        }

        // ── 8. Farm Annex ──────────────────────────────────────────────────
        {
            // Farm Annex is a 17 × 7 smooth stone box with 3-high walls. In the storage loop, i
            // runs 0..5 and z is i + 1, except at i = 5 where it is held at 5. Even i gives a
            // chest, so z 1..5 get chest, barrel, chest, barrel, chest, and z = 5 then also gets a
            // barrel row after its chest.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.SMOOTH_STONE;
            Material chest    = Material.CHEST;
            Material barrel   = Material.BARREL;
            Material crafting = Material.CRAFTING_TABLE;
            Material furnace  = Material.FURNACE;
            Material carpet   = Material.RED_CARPET;

            // 17×4×7 warehouse
            for (int x = 0; x <= 16; x++)
                for (int z = 0; z <= 6; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 16 || z == 0 || z == 6) {
                        for (int y = 1; y <= 3; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Chests and barrels alternating along west storage wall
            for (int i = 0; i < 6; i++)
                blocks.add(new int[]{1,1,i==5?5:i+1, i%2==0?chest.ordinal():barrel.ordinal()});
            // Crafting nook in east
            blocks.add(new int[]{14, 1, 1, crafting.ordinal()});
            // The crafting table and both furnaces stand at x = 14. The carpet line ends at x =
            // 13, directly west of the furnace at (14, 1, 3).
            blocks.add(new int[]{14, 1, 3, furnace.ordinal()});
            blocks.add(new int[]{14, 1, 5, furnace.ordinal()});
            // Red carpet path down centre
            for (int x = 2; x <= 13; x++) blocks.add(new int[]{x, 1, 3, carpet.ordinal()});

            // Passes 16, 4, 6: top x and z indices and the count of y layers 0..3.
            add("Farm Annex", 16, 4, 6, blocks.toArray(new int[0][]));
        }

        // ── 9. Guard Post ──────────────────────────────────────────────────
        {
            // Guard Post's floor layer is stone brick slabs rather than full blocks, and its walls
            // rise 5 high.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material slab     = Material.STONE_BRICK_SLAB;
            Material chest    = Material.CHEST;
            Material ladder   = Material.LADDER;

            // Watchtower 7×6×7 with ladder column access
            for (int x = 0; x <= 6; x++)
                for (int z = 0; z <= 6; z++) {
                    blocks.add(new int[]{x, 0, z, slab.ordinal()});
                    if (x == 0 || x == 6 || z == 0 || z == 6) {
                        for (int y = 1; y <= 5; y++) {
                            // arrow-slit gaps at y=3, z=2 and z=4
                            boolean slit = (y == 3) && (z == 2 || z == 4);
                            // The slit test can only match on the west and east walls, because the
                            // north and south rows have z = 0 or z = 6. That leaves four gaps: (0,
                            // 3, 2), (0, 3, 4), (6, 3, 2) and (6, 3, 4).
                            if (!slit) blocks.add(new int[]{x, y, z, stone.ordinal()});
                        }
                    }
                }
            // Ladder column at west wall
            for (int y = 1; y <= 5; y++) blocks.add(new int[]{0, y, 3, ladder.ordinal()});
            // Chests on the ground floor
            blocks.add(new int[]{5, 1, 5, chest.ordinal()});
            blocks.add(new int[]{5, 1, 3, chest.ordinal()});

            // The ladder column at (0, 1..5, 3) is on the west wall between the two west slits, so
            // each of its five cells also holds a stone brick row added earlier. Passes 6, 6, 6:
            // top x and z indices and the count of y layers 0..5.
            add("Guard Post", 6, 6, 6, blocks.toArray(new int[0][]));
        }

        // ── 10. Deep Bunker ────────────────────────────────────────────────
        {
            // Deep Bunker is a 19 × 13 deepslate brick shell with 5-high walls.
            List<int[]> blocks = new ArrayList<>();
            Material deep     = Material.DEEPSLATE_BRICKS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material spawner  = Material.SPAWNER;
            Material bars     = Material.IRON_BARS;
            Material trapdoor = Material.IRON_TRAPDOOR;

            // 19×6×13 deep bunker
            for (int x = 0; x <= 18; x++)
                for (int z = 0; z <= 12; z++) {
                    blocks.add(new int[]{x, 0, z, deep.ordinal()});
                    if (x == 0 || x == 18 || z == 0 || z == 12) {
                        for (int y = 1; y <= 5; y++) blocks.add(new int[]{x, y, z, deep.ordinal()});
                    }
                }
            // 12 storage chests along west wall
            for (int i = 0; i < 12; i++) blocks.add(new int[]{1, 1, i+1, chest.ordinal()});
            // Ender chest
            blocks.add(new int[]{17, 1, 6, entchest.ordinal()});
            // Spawners at extremes
            for (int[] sp : new int[][]{{14,1,2},{14,1,10}}) {
                // The cage loops run dx and dz over −1..1 and dy over 0..2, skipping only the
                // column where dx = dz = 0. Each spawner therefore gets 8 × 3 = 24 bar rows
                // spanning y 1..3, and nothing is placed in the two cells directly above it. For
                // (14, 1, 2) the bars fill x 13..15, z 1..3.
                blocks.add(new int[]{sp[0], sp[1], sp[2], spawner.ordinal()});
                // Cage it with iron bars
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = 0; dy <= 2; dy++)
                        for (int dz = -1; dz <= 1; dz++)
                            if (!(dx == 0 && dz == 0))
                                blocks.add(new int[]{sp[0]+dx, sp[1]+dy, sp[2]+dz, bars.ordinal()});
            }
            // Trapdoor entrance in the north wall
            blocks.add(new int[]{9, 1, 0, trapdoor.ordinal()});

            // The trapdoor at (9, 1, 0) is on the north wall row and follows that cell's deepslate
            // row. Passes 18, 6, 12: top x and z indices and the count of y layers 0..5.
            add("Deep Bunker", 18, 6, 12, blocks.toArray(new int[0][]));
        }

        // ── 11. First Night Base ───────────────────────────────────────────
        {
            // First Night Base has a dirt floor and perimeter walls of dirt at y = 1 and oak
            // planks at y = 2.
            List<int[]> blocks = new ArrayList<>();
            Material dirt    = Material.DIRT;
            Material planks  = Material.OAK_PLANKS;
            Material chest   = Material.CHEST;
            Material furnace = Material.FURNACE;
            Material crafting = Material.CRAFTING_TABLE;

            // 7×3×6 starter shelter — the simplest knockout base
            for (int x = 0; x <= 6; x++)
                for (int z = 0; z <= 5; z++) {
                    blocks.add(new int[]{x, 0, z, dirt.ordinal()});
                    if (x == 0 || x == 6 || z == 0 || z == 5) {
                        for (int y = 1; y <= 2; y++)
                            blocks.add(new int[]{x, y, z, y==2?planks.ordinal():dirt.ordinal()});
                    }
                }
            // Chests along back wall
            blocks.add(new int[]{1, 1, 1, chest.ordinal()});
            blocks.add(new int[]{1, 1, 3, chest.ordinal()});
            // Furnace + workbench on right
            blocks.add(new int[]{5, 1, 2, furnace.ordinal()});
            blocks.add(new int[]{4, 1, 2, crafting.ordinal()});

            // Passes 6, 3, 5: top x and z indices and the count of y layers 0..2.
            add("First Night Base", 6, 3, 5, blocks.toArray(new int[0][]));
        }

        // ── 12. Cave Convert ───────────────────────────────────────────────
        {
            // Cave Convert lays its stone floor in a separate loop before the wall loop, so all 12
            // × 8 floor rows come first in the array.
            List<int[]> blocks = new ArrayList<>();
            Material cave    = Material.STONE;
            Material planks  = Material.OAK_PLANKS;
            Material chest   = Material.CHEST;
            Material furnace = Material.FURNACE;
            Material spawner = Material.SPAWNER;
            Material bars    = Material.IRON_BARS;

            // Natural cave feel 12×4×8 — irregular walls
            for (int x = 0; x <= 11; x++)
                for (int z = 0; z <= 7; z++) blocks.add(new int[]{x, 0, z, cave.ordinal()});
            for (int x = 0; x <= 11; x++)
                for (int z = 0; z <= 7; z++) {
                    if (x == 0 || x == 11 || z == 0 || z == 7) {
                        // The gap test drops whole wall columns where x + z is a multiple of 5. On
                        // this ring that is seven cells: (0, 0), (0, 5), (5, 0), (10, 0), (11, 4),
                        // (3, 7) and (8, 7).
                        if ((x+z)%5 != 0) { // gaps for organic cave entrances
                            for (int y = 1; y <= 3; y++) blocks.add(new int[]{x, y, z, cave.ordinal()});
                        }
                    }
                }
            // Planks patches in a couple spots
            for (int[] w : new int[][]{{3,1,0},{4,1,0},{5,1,7},{6,1,7}})
                blocks.add(new int[]{w[0],w[1],w[2], planks.ordinal()});
            // Chests as main loot
            blocks.add(new int[]{2, 1, 2, chest.ordinal()});
            blocks.add(new int[]{8, 1, 5, chest.ordinal()});
            // Furnace + spawner at back
            blocks.add(new int[]{9, 1, 3, furnace.ordinal()});
            // The spawner at (10, 1, 6) is diagonal to the bar column at x = 9, z = 5, which rises
            // through y 1..3.
            blocks.add(new int[]{10, 1, 6, spawner.ordinal()});
            // Iron bar column beside the spawner
            for (int y = 1; y <= 3; y++)
                blocks.add(new int[]{9, y, 5, bars.ordinal()});

            // None of the four plank cells is a gap, so each plank row follows a stone wall row at
            // the same spot. Passes 11, 4, 7: top x and z indices and the count of y layers 0..3.
            add("Cave Convert", 11, 4, 7, blocks.toArray(new int[0][]));
        }

        // ── 13. Dugout Shack ───────────────────────────────────────────────
        {
            // Dugout Shack is all dirt: a 9 × 5 floor with 2-high walls. The chest and the furnace
            // sit at opposite ends of the middle row, z = 2.
            List<int[]> blocks = new ArrayList<>();
            Material dirt     = Material.DIRT;
            Material chest    = Material.CHEST;
            Material furnace  = Material.FURNACE;

            // 9×3×5 dugout
            for (int x = 0; x <= 8; x++)
                for (int z = 0; z <= 4; z++) {
                    blocks.add(new int[]{x, 0, z, dirt.ordinal()});
                    if (x == 0 || x == 8 || z == 0 || z == 4) {
                        for (int y = 1; y <= 2; y++) blocks.add(new int[]{x, y, z, dirt.ordinal()});
                    }
                }
            blocks.add(new int[]{1, 1, 2, chest.ordinal()});
            blocks.add(new int[]{7, 1, 2, furnace.ordinal()});

            // Passes 8, 3, 4: top x and z indices and the count of y layers 0..2.
            add("Dugout Shack", 8, 3, 4, blocks.toArray(new int[0][]));
        }

        // ── 14. Hillside Burrow ────────────────────────────────────────────
        {
            List<int[]> blocks = new ArrayList<>();
            Material dirt    = Material.DIRT;
            Material stone   = Material.STONE;
            Material planks  = Material.OAK_PLANKS;
            Material chest   = Material.CHEST;
            Material crafting = Material.CRAFTING_TABLE;

            // 10×4×7 tunnel room into hillside — mixed dirt/stone/gravel look
            for (int x = 0; x <= 9; x++)
                for (int z = 0; z <= 6; z++) {
                    // The floor pattern checks (x + z) mod 3 first, then x parity. So (0, 0) is
                    // stone, (1, 0) gravel, (2, 0) dirt and (3, 0) stone again.
                    Material m = (x+z)%3==0 ? stone : (x%2==0 ? dirt : Material.GRAVEL);
                    blocks.add(new int[]{x, 0, z, m.ordinal()});
                    if (x == 0 || x == 9 || z == 0 || z == 6) {
                        for (int y = 1; y <= 3; y++) {
                            // Wall layers 1 and 2 follow x parity, dirt on even x and stone on odd
                            // x; the y = 3 layer is always oak planks.
                            Material wm = y==3 ? planks : (x%2==0 ? dirt : stone);
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                }
            blocks.add(new int[]{2, 1, 2, chest.ordinal()});
            blocks.add(new int[]{2, 1, 4, chest.ordinal()});
            blocks.add(new int[]{7, 1, 3, crafting.ordinal()});

            // Passes 9, 4, 6: top x and z indices and the count of y layers 0..3.
            add("Hillside Burrow", 9, 4, 6, blocks.toArray(new int[0][]));
        }

        // ── 15. Post-Raid Shell ────────────────────────────────────────────
        {
            // Post-Raid Shell's floor has cracked stripes on x 0, 3, 6, 9, 12 and 15. Its walls
            // alternate cracked bricks on even y and plain on odd y.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material cracked  = Material.CRACKED_STONE_BRICKS;
            Material lava     = Material.LAVA;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;

            // Large collapsed raid victim 16×5×11
            for (int x = 0; x <= 15; x++)
                for (int z = 0; z <= 10; z++) {
                    blocks.add(new int[]{x, 0, z, (x%3==0 ? cracked : stone).ordinal()});
                    if (x == 0 || x == 15 || z == 0 || z == 10) {
                        for (int y = 1; y <= 4; y++) {
                            blocks.add(new int[]{x, y, z, (y%2==0 ? cracked : stone).ordinal()});
                        }
                    }
                }
            // Holes in floor
            for (int[] hole : new int[][]{{4,0,3},{4,0,4},{5,0,3},{10,0,7},{11,0,7}})
                blocks.add(new int[]{hole[0], hole[1], hole[2], Material.AIR.ordinal()});
            // Lava slick in one corner
            blocks.add(new int[]{3, 1, 8, lava.ordinal()});
            // Scattered looted chests
            for (int i = 0; i < 4; i++) blocks.add(new int[]{6+i*2, 1, 2, chest.ordinal()});
            // One surviving ender chest
            blocks.add(new int[]{13, 1, 8, entchest.ordinal()});

            // The AIR rows are added after the full floor, so each of the five hole cells holds a
            // floor row followed by an AIR row. The four chests land at x 6, 8, 10 and 12 on z =
            // 2. Passes 15, 5, 10: top x and z indices and the count of y layers 0..4.
            add("Post-Raid Shell", 15, 5, 10, blocks.toArray(new int[0][]));
        }

        // ── 16. Looted Vault ───────────────────────────────────────────────
        {
            // Looted Vault is a 9 × 7 obsidian shell with 3-high walls.
            List<int[]> blocks = new ArrayList<>();
            Material obs    = Material.OBSIDIAN;
            Material chest  = Material.CHEST;
            Material spawner = Material.SPAWNER;

            // Smashed vault 9×4×7 — results of a successful raid
            for (int x = 0; x <= 8; x++)
                for (int z = 0; z <= 6; z++) {
                    blocks.add(new int[]{x, 0, z, obs.ordinal()});
                    if (x == 0 || x == 8 || z == 0 || z == 6) {
                        for (int y = 1; y <= 3; y++) {
                            // blast hole in east wall
                            boolean breach = (x==8 && y<=2 && z>=2 && z<=4);
                            // The breach skips the east wall (x = 8) at y 1..2 for z 2..4, six
                            // cells, so only the y = 3 layer remains above the opening.
                            if (!breach) blocks.add(new int[]{x, y, z, obs.ordinal()});
                        }
                    }
                }
            blocks.add(new int[]{2, 1, 2, chest.ordinal()});
            blocks.add(new int[]{2, 1, 4, chest.ordinal()});
            blocks.add(new int[]{5, 1, 5, chest.ordinal()});
            blocks.add(new int[]{6, 1, 1, spawner.ordinal()});

            // Passes 8, 4, 6: top x and z indices and the count of y layers 0..3.
            add("Looted Vault", 8, 4, 6, blocks.toArray(new int[0][]));
        }

        // ── 17. Evacuation Scene ───────────────────────────────────────────
        {
            // Evacuation Scene is a plain 13 × 9 stone brick box with 4-high walls; every other
            // block is a single placement on the y = 1 layer.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material crafting = Material.CRAFTING_TABLE;
            Material furnace  = Material.FURNACE;

            // "Everything left behind" scene 13×5×9 — open floor, items spread out
            for (int x = 0; x <= 12; x++)
                for (int z = 0; z <= 8; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 12 || z == 0 || z == 8) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Chests spread across open floor looking abandoned mid-pack
            for (int[] c : new int[][]{{2,1,2},{4,1,2},{6,1,6},{8,1,6},{10,1,4}})
                blocks.add(new int[]{c[0], c[1], c[2], chest.ordinal()});
            blocks.add(new int[]{11, 1, 7, entchest.ordinal()});
            blocks.add(new int[]{5, 1, 4, crafting.ordinal()});
            blocks.add(new int[]{7, 1, 4, furnace.ordinal()});
            blocks.add(new int[]{7, 1, 2, furnace.ordinal()});

            // Passes 12, 5, 8: top x and z indices and the count of y layers 0..4.
            add("Evacuation Scene", 12, 5, 8, blocks.toArray(new int[0][]));
        }

        // ── 18. Redstone Lab ───────────────────────────────────────────────
        {
            // Redstone Lab is a 15 × 11 smooth stone shell with 5-high walls and no ceiling rows.
            // Its three glowstone rows at y = 5 sit level with the top wall layer.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.SMOOTH_STONE;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material crafting = Material.CRAFTING_TABLE;
            Material observer = Material.OBSERVER;
            Material piston   = Material.PISTON;
            Material glowstone = Material.GLOWSTONE;

            // 15×6×11 tech lab
            for (int x = 0; x <= 14; x++)
                for (int z = 0; z <= 10; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 14 || z == 0 || z == 10) {
                        for (int y = 1; y <= 5; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Glowstone ceiling lighting
            for (int[] g : new int[][]{{4,5,3},{8,5,5},{12,5,8}})
                blocks.add(new int[]{g[0], g[1], g[2], glowstone.ordinal()});
            // Observer array in main area
            for (int i = 0; i < 4; i++)
                blocks.add(new int[]{2+i*3, 1, 2, observer.ordinal()});
            // Pistons
            blocks.add(new int[]{3, 1, 5, piston.ordinal()});
            // The observer loop places four observers at x 2, 5, 8 and 11 on z = 2. The pistons,
            // at (3, 1, 5) and (7, 1, 7), are off that row.
            blocks.add(new int[]{7, 1, 7, piston.ordinal()});
            // Chest storage
            for (int i = 0; i < 4; i++) blocks.add(new int[]{1+i*2, 1, 8, chest.ordinal()});
            // Ender chests
            blocks.add(new int[]{12, 1, 2, entchest.ordinal()});
            // The chest loop fills x 1, 3, 5 and 7 on z = 8. Both ender chests share x = 12 and
            // leave z = 3 between them.
            blocks.add(new int[]{12, 1, 4, entchest.ordinal()});
            // Workbench
            blocks.add(new int[]{10, 1, 6, crafting.ordinal()});

            // Passes 14, 6, 10: top x and z indices and the count of y layers 0..5.
            add("Redstone Lab", 14, 6, 10, blocks.toArray(new int[0][]));
        }

        // ── 19. Auto Farm Control Room ─────────────────────────────────────
        {
            // Auto Farm Control Room is an 11 × 9 stone brick shell with 4-high walls.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material chest    = Material.CHEST;
            Material hopper   = Material.HOPPER;
            Material barrel   = Material.BARREL;
            Material disp     = Material.DISPENSER;

            // 11×5×9 automation hub
            for (int x = 0; x <= 10; x++)
                for (int z = 0; z <= 8; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 10 || z == 0 || z == 8) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Hopper row — typical of hopper-fed storage systems
            for (int x = 1; x <= 8; x++) blocks.add(new int[]{x, 1, 4, hopper.ordinal()});
            // Storage: raised chests along the east wall, barrels on the west
            for (int z = 1; z <= 7; z++) {
                // These chests sit at y = 2 on the east interior column x = 9, one layer up, and
                // no row is placed under them at y = 1.
                blocks.add(new int[]{9, 2, z, chest.ordinal()});
            }
            for (int z = 1; z <= 3; z++) {
                // The barrels fill z 1..3 of x = 1. The hopper row at z = 4 starts at x = 1, next
                // to the last barrel.
                blocks.add(new int[]{1, 1, z, barrel.ordinal()});
            }
            // Dispensers for item cannons
            blocks.add(new int[]{5, 1, 1, disp.ordinal()});
            // Both dispensers sit at x = 5, three cells either side of the hopper row at z = 4.
            blocks.add(new int[]{5, 1, 7, disp.ordinal()});

            // Passes 10, 5, 8: top x and z indices and the count of y layers 0..4.
            add("Auto Farm Control Room", 10, 5, 8, blocks.toArray(new int[0][]));
        }

        // ── 20. Spawner Farm ───────────────────────────────────────────────
        {
            // Spawner Farm is a 19 × 9 stone shell with 4-high walls and a water channel along z =
            // 4.
            List<int[]> blocks = new ArrayList<>();
            Material stone   = Material.STONE;
            Material slab    = Material.STONE_SLAB;
            Material spawner = Material.SPAWNER;
            Material chest   = Material.CHEST;
            Material water   = Material.WATER;

            // 19×5×9 spawner grinder design
            for (int x = 0; x <= 18; x++)
                for (int z = 0; z <= 8; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 18 || z == 0 || z == 8) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Two spawner pens
            blocks.add(new int[]{2, 2, 4, spawner.ordinal()});
            // Both spawners sit at y = 2, directly above cells of the y = 1 water channel.
            blocks.add(new int[]{10, 2, 4, spawner.ordinal()});
            // Water channel
            for (int x = 1; x <= 17; x++) blocks.add(new int[]{x, 1, 4, water.ordinal()});
            // Collection end
            for (int z = 1; z <= 7; z++) blocks.add(new int[]{17, 1, z, slab.ordinal()});
            // The slab column at x = 17 crosses the channel at z = 4. So (17, 1, 4) ends up with
            // three rows in order: water, slab, then this chest. (16, 1, 4) gets water, then a
            // chest.
            blocks.add(new int[]{17, 1, 4, chest.ordinal()});
            blocks.add(new int[]{16, 1, 4, chest.ordinal()});

            // Passes 18, 5, 8: top x and z indices and the count of y layers 0..4.
            add("Spawner Farm", 18, 5, 8, blocks.toArray(new int[0][]));
        }

        // ── 21. Nether Refugee ─────────────────────────────────────────────
        {
            List<int[]> blocks = new ArrayList<>();
            Material netherBrick = Material.NETHER_BRICKS;
            Material soul        = Material.SOUL_SAND;
            Material magma       = Material.MAGMA_BLOCK;
            Material chest       = Material.CHEST;
            Material entchest    = Material.ENDER_CHEST;
            Material warpedPlanks  = Material.WARPED_PLANKS;
            Material crimsonPlanks = Material.CRIMSON_PLANKS;

            // 11×5×9 Nether-themed hideout
            for (int x = 0; x <= 10; x++)
                for (int z = 0; z <= 8; z++) {
                    // Floor stripes alternate by x parity: soul sand on even x, magma on odd x.
                    blocks.add(new int[]{x, 0, z, (x%2==0 ? soul : magma).ordinal()});
                    if (x == 0 || x == 10 || z == 0 || z == 8) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, netherBrick.ordinal()});
                    }
                }
            // Plank colour follows the parity of x: x = 3 and 5 give crimson, x = 4 and 6 give
            // warped.
            for (int[] w : new int[][]{{3,1,2},{4,1,2},{5,1,6},{6,1,6}})
                blocks.add(new int[]{w[0],w[1],w[2], w[0]%2==0 ? warpedPlanks.ordinal() : crimsonPlanks.ordinal()});
            blocks.add(new int[]{1, 1, 3, chest.ordinal()});
            blocks.add(new int[]{8, 1, 5, chest.ordinal()});
            blocks.add(new int[]{9, 1, 7, entchest.ordinal()});
            blocks.add(new int[]{5, 1, 4, Material.NETHER_WART_BLOCK.ordinal()});

            // Passes 10, 5, 8: top x and z indices and the count of y layers 0..4.
            add("Nether Refugee", 10, 5, 8, blocks.toArray(new int[0][]));
        }

        // ── 22. End Outpost ────────────────────────────────────────────────
        {
            // End Outpost has an end stone brick floor and 3-high purpur walls.
            List<int[]> blocks = new ArrayList<>();
            Material purpur      = Material.PURPUR_BLOCK;
            Material endstone    = Material.END_STONE_BRICKS;
            Material endRod      = Material.END_ROD;
            Material chest       = Material.CHEST;
            Material entchest    = Material.ENDER_CHEST;
            Material obsidian    = Material.OBSIDIAN;

            // 10×4×8 end outpost — purpur and end stone
            for (int x = 0; x <= 9; x++)
                for (int z = 0; z <= 7; z++) {
                    blocks.add(new int[]{x, 0, z, endstone.ordinal()});
                    if (x == 0 || x == 9 || z == 0 || z == 7) {
                        for (int y = 1; y <= 3; y++) blocks.add(new int[]{x, y, z, purpur.ordinal()});
                    }
                }
            // End rod spires
            for (int[] r : new int[][]{{2,2,2},{7,2,5},{4,2,6}})
                blocks.add(new int[]{r[0], r[1], r[2], endRod.ordinal()});
            // Chest positions
            for (int[] c : new int[][]{{1,1,1},{7,1,1},{1,1,6},{7,1,6}})
                blocks.add(new int[]{c[0], c[1], c[2], chest.ordinal()});
            // Obsidian pillar focal point
            for (int y = 0; y <= 2; y++)
                blocks.add(new int[]{4, y, 3, obsidian.ordinal()});
            // Comes after the pillar rows, (4, 0..2, 3), so this ender chest replaces the
            // pillar's middle block.
            blocks.add(new int[]{4, 1, 3, entchest.ordinal()});

            // The obsidian pillar starts at y = 0, so (4, 0, 3) holds an end stone row followed by
            // obsidian. The end rods at y = 2 have no row directly beneath them. Passes 9, 4, 7:
            // top x and z indices and the count of y layers 0..3.
            add("End Outpost", 9, 4, 7, blocks.toArray(new int[0][]));
        }

        // ── 23. Overgrown Ruin ─────────────────────────────────────────────
        {
            List<int[]> blocks = new ArrayList<>();
            Material cracked   = Material.CRACKED_STONE_BRICKS;
            Material mossy     = Material.MOSSY_STONE_BRICKS;
            Material vines     = Material.VINE;
            Material chest     = Material.CHEST;
            Material spawner   = Material.SPAWNER;
            Material water     = Material.WATER;

            // 14×6×10 overgrown ruin — mossy, wet, ancient
            for (int x = 0; x <= 13; x++)
                for (int z = 0; z <= 9; z++) {
                    // The floor is mossy where x is divisible by 3 (x 0, 3, 6, 9, 12) and cracked
                    // elsewhere. Wall layers are mossy on even y and cracked on odd y.
                    Material floor = x%3==0 ? mossy : cracked;
                    blocks.add(new int[]{x, 0, z, floor.ordinal()});
                    if (x == 0 || x == 13 || z == 0 || z == 9) {
                        for (int y = 1; y <= 5; y++) {
                            Material wm = y%2==0 ? mossy : cracked;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                }
            // Scattered vines
            for (int[] v : new int[][]{{3,3,0},{6,4,0},{9,2,9},{2,5,5},{11,3,3}})
                blocks.add(new int[]{v[0], v[1], v[2], vines.ordinal()});
            // Two separate chests = separate adventurer deaths
            blocks.add(new int[]{2, 1, 2, chest.ordinal()});
            blocks.add(new int[]{2, 1, 7, chest.ordinal()});
            // Three vine rows, (3, 3, 0), (6, 4, 0) and (9, 2, 9), lie on wall rows and follow a
            // brick row at the same cell. (2, 5, 5) and (11, 3, 3) are interior.
            blocks.add(new int[]{11, 1, 4, spawner.ordinal()});
            // Flooded spot
            blocks.add(new int[]{5, 1, 5, water.ordinal()});

            // Passes 13, 6, 9: top x and z indices and the count of y layers 0..5.
            add("Overgrown Ruin", 13, 6, 9, blocks.toArray(new int[0][]));
        }

        // ── 24. Library Cache ──────────────────────────────────────────────
        {
            // Library Cache is a 12 × 8 stone brick shell with 4-high walls, lined with two-high
            // bookshelves on three sides.
            List<int[]> blocks = new ArrayList<>();
            Material stone    = Material.STONE_BRICKS;
            Material bookcase = Material.BOOKSHELF;
            Material enchant  = Material.ENCHANTING_TABLE;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material lectern  = Material.LECTERN;
            Material candle   = Material.CANDLE;

            // 12×5×8 library
            for (int x = 0; x <= 11; x++)
                for (int z = 0; z <= 7; z++) {
                    blocks.add(new int[]{x, 0, z, stone.ordinal()});
                    if (x == 0 || x == 11 || z == 0 || z == 7) {
                        for (int y = 1; y <= 4; y++) blocks.add(new int[]{x, y, z, stone.ordinal()});
                    }
                }
            // Bookshelf walls (two rows high)
            for (int z = 1; z <= 6; z++) {
                // The side shelves at x = 1 and x = 10 cover z 1..6. The back row at z = 1 covers
                // only x 2..9, so the corner cells at z = 1 get one shelf row per layer, not two.
                blocks.add(new int[]{1, 1, z, bookcase.ordinal()});
                blocks.add(new int[]{1, 2, z, bookcase.ordinal()});
                blocks.add(new int[]{10, 1, z, bookcase.ordinal()});
                blocks.add(new int[]{10, 2, z, bookcase.ordinal()});
            }
            for (int x = 2; x <= 9; x++) {
                blocks.add(new int[]{x, 1, 1, bookcase.ordinal()});
                blocks.add(new int[]{x, 2, 1, bookcase.ordinal()});
            }
            // Enchanting table in the middle
            blocks.add(new int[]{5, 1, 4, enchant.ordinal()});
            // Lecterns and chests
            blocks.add(new int[]{3, 1, 5, lectern.ordinal()});
            blocks.add(new int[]{8, 1, 5, lectern.ordinal()});
            blocks.add(new int[]{2, 1, 4, chest.ordinal()});
            blocks.add(new int[]{9, 1, 4, chest.ordinal()});
            // The chests at x = 2 and x = 9 on z = 4 sit directly in front of the side shelves.
            // The ender chest at (5, 1, 6) is two cells south of the enchanting table at (5, 1,
            // 4).
            blocks.add(new int[]{5, 1, 6, entchest.ordinal()});
            // Candles around enchanting setup
            for (int[] c : new int[][]{{4,1,3},{6,1,3},{4,1,5},{6,1,5}})
                blocks.add(new int[]{c[0], c[1], c[2], candle.ordinal()});

            // The four candles are the diagonal neighbours of the enchanting table at (5, 1, 4).
            // Passes 11, 5, 7: top x and z indices and the count of y layers 0..4.
            add("Library Cache", 11, 5, 7, blocks.toArray(new int[0][]));
        }

        // ── 25. Panic Room ─────────────────────────────────────────────────
        {
            // Panic Room is a 6 × 6 obsidian floor with 3-high obsidian walls.
            List<int[]> blocks = new ArrayList<>();
            Material obs     = Material.OBSIDIAN;
            Material chest   = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material torch   = Material.TORCH;

            // Tiny 6×4×6 obsidian room
            for (int x = 0; x <= 5; x++)
                for (int z = 0; z <= 5; z++) {
                    blocks.add(new int[]{x, 0, z, obs.ordinal()});
                    if (x == 0 || x == 5 || z == 0 || z == 5) {
                        for (int y = 1; y <= 3; y++) blocks.add(new int[]{x, y, z, obs.ordinal()});
                    }
                }
            // Only chests, an ender chest and a torch — panic room
            blocks.add(new int[]{1, 1, 1, chest.ordinal()});
            blocks.add(new int[]{1, 1, 3, chest.ordinal()});
            blocks.add(new int[]{3, 1, 3, entchest.ordinal()});
            // The torch at (2, 2, 0) is on the north wall row, so that cell also holds an earlier
            // obsidian row.
            blocks.add(new int[]{2, 2, 0, torch.ordinal()});

            // Passes 5, 4, 5: top x and z indices and the count of y layers 0..3.
            add("Panic Room", 5, 4, 5, blocks.toArray(new int[0][]));
        }

        // ── 26. Crystal PvP Main Base ──────────────────────────────────────
        {
            // Crystal PvP Main Base builds floor, walls and ceiling in three separate passes, so
            // the array holds all 23 × 19 = 437 floor rows first.
            List<int[]> blocks = new ArrayList<>();
            Material polished    = Material.POLISHED_DEEPSLATE;
            Material cracked     = Material.CRACKED_DEEPSLATE_BRICKS;
            Material floor       = Material.POLISHED_DEEPSLATE_SLAB;
            Material ceiling     = Material.DEEPSLATE_BRICKS;
            Material chest       = Material.CHEST;
            Material entchest    = Material.ENDER_CHEST;
            Material barrel      = Material.BARREL;
            Material crafting    = Material.CRAFTING_TABLE;
            Material glowstone   = Material.GLOWSTONE;

            // 23×10×19 cavernous crystal PvP base
            // Floor
            for (int x = 0; x <= 22; x++)
                for (int z = 0; z <= 18; z++) blocks.add(new int[]{x, 0, z, floor.ordinal()});
            // Walls — layered deepslate
            for (int x = 0; x <= 22; x++)
                for (int z = 0; z <= 18; z++) {
                    if (x == 0 || x == 22 || z == 0 || z == 18) {
                        for (int y = 1; y <= 9; y++) {
                            // Cracked bricks go where x + y + z is a multiple of 5, which shifts
                            // the pattern by one cell per layer. At (0, 1, 4) the sum is 5, so
                            // cracked; at (0, 2, 4) it is 6, so polished.
                            Material wm = (x+y+z)%5==0 ? cracked : polished;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                }
            // Full ceiling with a glowstone grid
            for (int x = 0; x <= 22; x++)
                for (int z = 0; z <= 18; z++) {
                    // The ceiling covers the whole footprint, so each perimeter cell at y = 9
                    // holds a wall row and then a ceiling row. Glowstone goes where x and z are
                    // both multiples of 5: x 0, 5, 10, 15, 20 by z 0, 5, 10, 15, twenty cells.
                    Material cm = (x%5==0 && z%5==0) ? glowstone : ceiling;
                    blocks.add(new int[]{x, 9, z, cm.ordinal()});
                }
            // Chest corridor on west wall
            for (int z = 1; z <= 17; z++)
                for (int y = 1; y <= 3; y++)
                    blocks.add(new int[]{1, y, z, chest.ordinal()});
            // Ender chests throughout
            for (int[] ec : new int[][]{{5,1,1},{10,1,1},{15,1,1},{20,1,5},{20,1,13},{11,1,9}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});
            // Barrel row
            for (int z = 2; z <= 8; z++)
                blocks.add(new int[]{21, 1, z, barrel.ordinal()});
            // The barrel runs along x = 21 cover z 2..8 and 10..16 and leave z = 9 open, the same
            // z as the crafting tables at x 8, 12 and 16. The west corridor holds 17 × 3 = 51
            // chests.
            for (int z = 10; z <= 16; z++)
                blocks.add(new int[]{21, 1, z, barrel.ordinal()});
            // Crafting table quick access
            for (int[] ct : new int[][]{{8,1,9},{12,1,9},{16,1,9}})
                blocks.add(new int[]{ct[0], ct[1], ct[2], crafting.ordinal()});

            // Passes 22, 10, 18: top x and z indices and the count of y layers 0..9.
            add("Crystal PvP Main Base", 22, 10, 18, blocks.toArray(new int[0][]));
        }

        // ── 27. Deepslate Vault ────────────────────────────────────────────
        {
            // Deepslate Vault gives each perimeter cell a wall column up to y = 7 and then, in the
            // same iteration, a glowstone row at y = 7, so the top ring holds both. The interior
            // ceiling at y = 7 follows in its own loop.
            List<int[]> blocks = new ArrayList<>();
            Material ds          = Material.DEEPSLATE_BRICKS;
            Material dsCracked   = Material.CRACKED_DEEPSLATE_BRICKS;
            Material chest       = Material.CHEST;
            Material entchest    = Material.ENDER_CHEST;
            Material barrel      = Material.BARREL;
            Material water       = Material.WATER;
            Material glowstone   = Material.GLOWSTONE;

            // 15×8×15 deep cavern base
            for (int x = 0; x <= 14; x++)
                for (int z = 0; z <= 14; z++) {
                    blocks.add(new int[]{x, 0, z, ds.ordinal()});
                    if (x == 0 || x == 14 || z == 0 || z == 14) {
                        for (int y = 1; y <= 7; y++) {
                            // Cracked bricks go where x + z + y is a multiple of 4; for example
                            // (0, 1, 3) sums to 4.
                            Material wm = (x+z+y)%4==0 ? dsCracked : ds;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                    // Glowstone ceiling strips
                    if (x == 0 || x == 14 || z == 0 || z == 14)
                        blocks.add(new int[]{x, 7, z, glowstone.ordinal()});
                }
            // Ceiling closing off
            for (int x = 1; x <= 13; x++)
                for (int z = 1; z <= 13; z++)
                    blocks.add(new int[]{x, 7, z, ds.ordinal()});
            // Chest walls
            for (int z = 1; z <= 13; z++)
                for (int y = 1; y <= 4; y++)
                    blocks.add(new int[]{1, y, z, chest.ordinal()});
            // The second chest wall starts at x = 2 because the first already covers x = 1, z = 1.
            // Together they give 13 × 4 + 12 × 4 = 100 chest rows.
            for (int x = 2; x <= 13; x++)
                for (int y = 1; y <= 4; y++)
                    blocks.add(new int[]{x, y, 1, chest.ordinal()});
            // Water wall along the south side
            for (int x = 1; x <= 13; x++)
                for (int y = 1; y <= 6; y++)
                    blocks.add(new int[]{x, y, 13, water.ordinal()});
            // Ender chests
            for (int[] ec : new int[][]{{7,1,7},{3,1,10},{11,1,10}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});
            // Barrels near the ceiling
            for (int[] br : new int[][]{{4,6,4},{10,6,4},{4,6,10},{10,6,10}})
                blocks.add(new int[]{br[0], br[1], br[2], barrel.ordinal()});

            // The water wall at z = 13 also spans x = 1, so (1, 1..4, 13) holds a chest row
            // followed by a water row. Passes 14, 8, 14: top x and z indices and the count of y
            // layers 0..7.
            add("Deepslate Vault", 14, 8, 14, blocks.toArray(new int[0][]));
        }

        // ── 28. L-Shaped Compound ──────────────────────────────────────────
        {
            // Wing A covers x 0..14, z 0..10 and Wing B covers x 10..24, z 6..16. They overlap on
            // x 10..14, z 6..10, where cells get floor and ceiling rows from both wings, and each
            // wing's wall line crosses the other's interior.
            List<int[]> blocks = new ArrayList<>();
            Material dsBrick  = Material.DEEPSLATE_BRICKS;
            Material dsCracked = Material.CRACKED_DEEPSLATE_BRICKS;
            Material slab     = Material.DEEPSLATE_BRICK_SLAB;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material barrel   = Material.BARREL;
            Material furnace  = Material.FURNACE;
            Material glowstone = Material.GLOWSTONE;

            // Two overlapping wings: Wing A (west): 15×9×11; Wing B (east): 15×9×11
            // Wing A
            for (int x = 0; x <= 14; x++)
                for (int z = 0; z <= 10; z++) {
                    blocks.add(new int[]{x, 0, z, slab.ordinal()});
                    if (x == 0 || x == 14 || z == 0 || z == 10) {
                        for (int y = 1; y <= 8; y++) {
                            // (x · z + y) mod 6 picks cracked bricks. Along x = 0 or z = 0 the
                            // product is 0, so only the y = 6 layer is cracked there.
                            Material wm = (x*z+y)%6==0 ? dsCracked : dsBrick;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                    // The ceiling row is added for every cell, perimeter included, so each wall
                    // column's y = 8 cell holds a wall row and then a ceiling row. Wing A's
                    // glowstone falls on x 0, 4, 8, 12 by z 0, 4, 8.
                    blocks.add(new int[]{x, 8, z, (x%4==0&&z%4==0) ? glowstone.ordinal() : dsBrick.ordinal()});
                }
            // Wing B
            for (int x = 10; x <= 24; x++)
                for (int z = 6; z <= 16; z++) {
                    blocks.add(new int[]{x, 0, z, slab.ordinal()});
                    if (x == 10 || x == 24 || z == 6 || z == 16) {
                        for (int y = 1; y <= 8; y++) {
                            Material wm = (x+z+y)%5==0 ? dsCracked : dsBrick;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                    // Wing B's ceiling uses multiples of 5 instead: x 10, 15, 20 by z 10, 15, six
                    // glowstone cells.
                    blocks.add(new int[]{x, 8, z, (x%5==0&&z%5==0) ? glowstone.ordinal() : dsBrick.ordinal()});
                }
            // Chests in Wing A
            for (int z = 1; z <= 9; z++)
                for (int y = 1; y <= 3; y++)
                    blocks.add(new int[]{1, y, z, chest.ordinal()});
            // Chests in Wing B
            for (int z = 7; z <= 15; z++)
                for (int y = 1; y <= 3; y++)
                    blocks.add(new int[]{23, y, z, chest.ordinal()});
            // Ender chests
            for (int[] ec : new int[][]{{7,1,5},{17,1,11},{20,1,15}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});
            // Barrels where the wings overlap
            for (int x = 11; x <= 14; x++)
                blocks.add(new int[]{x, 1, 7, barrel.ordinal()});
            // Furnaces
            for (int[] f : new int[][]{{3,1,1},{4,1,1},{5,1,1}})
                blocks.add(new int[]{f[0], f[1], f[2], furnace.ordinal()});

            // The overlap barrels run x 11..14 on z = 7, so the one at (14, 1, 7) lands on Wing
            // A's east wall line. The chest walls sit at x = 1 (z 1..9) and x = 23 (z 7..15),
            // three high. Passes 24, 9, 16: top x and z indices and the count of y layers 0..8.
            add("L-Shaped Compound", 24, 9, 16, blocks.toArray(new int[0][]));
        }

        // ── 29. Tall Storage Tower ─────────────────────────────────────────
        {
            // Tall Storage Tower stacks four identical 11 × 11 storeys, all in deepslate bricks.
            List<int[]> blocks = new ArrayList<>();
            Material ds        = Material.DEEPSLATE_BRICKS;
            Material dsSlab    = Material.DEEPSLATE_BRICK_SLAB;
            Material chest     = Material.CHEST;
            Material entchest  = Material.ENDER_CHEST;
            Material ladder    = Material.LADDER;
            Material glowstone = Material.GLOWSTONE;

            // 11×16×11 tall storage tower with 4 floors
            int floorH = 4;
            for (int floor = 0; floor < 4; floor++) {
                // Storeys repeat every floorH = 4 layers, so fy is 0, 4, 8 and 12, and the top
                // wall layer reaches 12 + 3 = 15.
                int fy = floor * floorH;
                // Floor plate
                for (int x = 0; x <= 10; x++)
                    for (int z = 0; z <= 10; z++) {
                        // Only storey 0 uses full blocks; storeys 1 to 3 use slab plates at y = 4,
                        // 8 and 12.
                        blocks.add(new int[]{x, fy, z, (floor==0 ? ds : dsSlab).ordinal()});
                        // Perimeter walls for this floor
                        if (x == 0 || x == 10 || z == 0 || z == 10) {
                            // Walls fill fy + 1 through fy + 3. On odd storeys (1 and 3) the
                            // ceiling row is then added at fy + 3, which is 7 or 15, across all 11
                            // × 11 cells, so perimeter cells there get a wall row followed by a
                            // ceiling row. Glowstone lands where x and z are both 0, 3, 6 or 9,
                            // sixteen per ceiling.
                            for (int y = fy+1; y <= fy+3; y++)
                                blocks.add(new int[]{x, y, z, ds.ordinal()});
                        }
                        // Ceiling on every second floor
                        if (floor % 2 == 1)
                            blocks.add(new int[]{x, fy+3, z, (x%3==0&&z%3==0) ? glowstone.ordinal() : ds.ordinal()});
                    }
                // Chest walls on each floor
                for (int z = 1; z <= 9; z++) {
                    // The chest columns at x = 1 and x = 9 run z 1..9 on each storey's first layer
                    // (y 1, 5, 9 and 13): 18 per storey, 72 in all.
                    blocks.add(new int[]{1, fy+1, z, chest.ordinal()});
                    blocks.add(new int[]{9, fy+1, z, chest.ordinal()});
                }
                // Ender chest in the centre of every second floor
                if (floor % 2 == 0)
                    blocks.add(new int[]{5, fy+1, 5, entchest.ordinal()});
            }
            // Ladder column on the north wall spanning all floors
            for (int y = 1; y <= 15; y++)
                blocks.add(new int[]{5, y, 0, ladder.ordinal()});

            // Ender chests land at (5, 1, 5) and (5, 9, 5). The ladder at z = 0 is on the north
            // wall line, so each ladder cell also holds a wall row, or a floor plate row at y = 4,
            // 8 and 12. Passes 10, 16, 10: top x and z indices and the count of y layers 0..15.
            add("Tall Storage Tower", 10, 16, 10, blocks.toArray(new int[0][]));
        }

        // ── 30. Flooded Deepslate Ruin ─────────────────────────────────────
        {
            // Flooded Deepslate Ruin is a 21 × 16 shell on a polished deepslate slab floor, with
            // 6-high walls.
            List<int[]> blocks = new ArrayList<>();
            Material ds        = Material.DEEPSLATE_BRICKS;
            Material dsCracked = Material.CRACKED_DEEPSLATE_BRICKS;
            Material floor     = Material.POLISHED_DEEPSLATE_SLAB;
            Material water     = Material.WATER;
            Material chest     = Material.CHEST;
            Material entchest  = Material.ENDER_CHEST;
            Material barrel    = Material.BARREL;

            // 21×7×16 ancient flooded ruin — like the flooded ruins but deepslate
            for (int x = 0; x <= 20; x++)
                for (int z = 0; z <= 15; z++) {
                    blocks.add(new int[]{x, 0, z, floor.ordinal()});
                    if (x == 0 || x == 20 || z == 0 || z == 15) {
                        for (int y = 1; y <= 6; y++) {
                            // The cracked choice depends only on x + z, so each wall column is
                            // cracked or plain at every height; (0, 3) and (3, 0) are cracked all
                            // the way up.
                            Material wm = (x+z)%3==0 ? dsCracked : ds;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                }
            // Open water covering the interior
            for (int x = 1; x <= 19; x++)
                for (int z = 1; z <= 14; z++)
                    blocks.add(new int[]{x, 1, z, water.ordinal()});
            // Water column in the middle
            for (int y = 3; y <= 6; y++) blocks.add(new int[]{10, y, 7, water.ordinal()});
            // Raised chest and barrel stacks along the side walls
            for (int z = 1; z <= 14; z++) {
                for (int y = 3; y <= 5; y++) {
                    // Chests go on every even z (2..14) and barrels on every z divisible by 3 (3,
                    // 6, 9, 12), each stacked y 3..5. That gives 21 chests and 12 barrels, and at
                    // z = 6 and z = 12 both sides get a stack.
                    if (z%2==0) blocks.add(new int[]{1, y, z, chest.ordinal()});
                    if (z%3==0) blocks.add(new int[]{19, y, z, barrel.ordinal()});
                }
            }
            // Ender chests
            for (int[] ec : new int[][]{{5,3,7},{10,3,2},{15,3,12}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});

            // Water covers only y = 1, while the middle column runs y 3..6 at x 10, z 7, so (10,
            // 2, 7) has no row. The three ender chests also sit at y = 3. Passes 20, 7, 15: top x
            // and z indices and the count of y layers 0..6.
            add("Flooded Deepslate Ruin", 20, 7, 15, blocks.toArray(new int[0][]));
        }

        // ── 31. Wide Low Stash Room ───────────────────────────────────────
        {
            // Wide Low Stash Room is a 29 × 13 polished deepslate room with 4-high walls and a
            // ceiling at y = 4.
            List<int[]> blocks = new ArrayList<>();
            Material polished = Material.POLISHED_DEEPSLATE;
            Material cracked  = Material.CRACKED_DEEPSLATE_BRICKS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material barrel   = Material.BARREL;
            Material glow     = Material.GLOWSTONE;

            // 29×5×13 wide low room
            for (int x = 0; x <= 28; x++)
                for (int z = 0; z <= 12; z++) {
                    blocks.add(new int[]{x, 0, z, polished.ordinal()});
                    if (x == 0 || x == 28 || z == 0 || z == 12) {
                        for (int y = 1; y <= 4; y++) {
                            // Edge cells where x + z is a multiple of 4 use cracked
                            // bricks; the rest of the ring uses polished deepslate, the floor.
                            Material m = (x+z)%4==0 ? cracked : polished;
                            blocks.add(new int[]{x, y, z, m.ordinal()});
                        }
                    }
                    // The ceiling row at y = 4 is added for every cell, so each perimeter column
                    // ends with two rows at y = 4. Glowstone falls on x 0, 6, 12, 18, 24 by z 0,
                    // 6, 12, fifteen cells.
                    blocks.add(new int[]{x, 4, z, (x%6==0&&z%6==0) ? glow.ordinal() : polished.ordinal()});
                }
            // Loot room: chests in long grid + barrels
            for (int x = 1; x <= 27; x++)
                for (int z = 1; z <= 11; z++) {
                    // The chest test is checked first. (6, 6) is even on both axes, so it becomes
                    // a chest even though it also passes the barrel test; (3, 3) and (6, 3) fail
                    // the chest test and become barrels. The grid holds 13 × 5 = 65 chests and 27
                    // − 4 = 23 barrels.
                    if (x%2==0&&z%2==0) blocks.add(new int[]{x, 1, z, chest.ordinal()});
                    else if (x%3==0&&z%3==0) blocks.add(new int[]{x, 1, z, barrel.ordinal()});
                }
            // Wall chest strips
            for (int x = 1; x <= 27; x++) {
                for (int y = 2; y <= 3; y++) {
                    // The strips at z = 1 and z = 11 use y 2..3; the grid never uses those z
                    // values, so the strips add 27 × 2 × 2 = 108 rows without overlap.
                    blocks.add(new int[]{x, y, 1, chest.ordinal()});
                    blocks.add(new int[]{x, y, 11, chest.ordinal()});
                }
            }
            // Ender chests along the centre line
            for (int x = 5; x <= 25; x += 5)
                blocks.add(new int[]{x, 1, 6, entchest.ordinal()});

            // The ender chests land after the grid. (10, 1, 6) and (20, 1, 6) already hold chests
            // and (15, 1, 6) a barrel, so those cells have two rows; x = 5 and x = 25 were empty.
            // Passes 28, 5, 12: top x and z indices and the count of y layers 0..4.
            add("Wide Low Stash Room", 28, 5, 12, blocks.toArray(new int[0][]));
        }

        // ── 32. Split Level Base ──────────────────────────────────────────
        {
            // Split Level Base is a lower 19 × 15 deepslate shell with 5-high walls and a raised
            // platform over its eastern part.
            List<int[]> blocks = new ArrayList<>();
            Material wall     = Material.DEEPSLATE_BRICKS;
            Material cracked  = Material.CRACKED_DEEPSLATE_BRICKS;
            Material stair    = Material.DEEPSLATE_BRICK_STAIRS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material barrel   = Material.BARREL;
            Material glow     = Material.GLOWSTONE;

            // 19×12×15 split level: lower floor and raised platform
            // Lower level floor
            for (int x = 0; x <= 18; x++)
                for (int z = 0; z <= 14; z++) {
                    blocks.add(new int[]{x, 0, z, wall.ordinal()});
                    if (x == 0 || x == 18 || z == 0 || z == 14) {
                        for (int y = 1; y <= 5; y++) {
                            // x*z%7 is read as (x · z) % 7, so the whole x = 0 and z = 0 walls are
                            // cracked (product 0). So are cells such as (7, 14) and (18, 14),
                            // whose products 98 and 252 are multiples of 7.
                            Material m = (x*z%7==0) ? cracked : wall;
                            blocks.add(new int[]{x, y, z, m.ordinal()});
                        }
                    }
                }
            // Raised platform at x=6..18, y=6
            for (int x = 6; x <= 18; x++)
                for (int z = 0; z <= 14; z++) {
                    blocks.add(new int[]{x, 6, z, wall.ordinal()});
                    // The upper ring covers only x = 18, z = 0 and z = 14, so the platform's west
                    // edge at x = 6 gets no wall. All upper walls run y 7..11.
                    if (x == 18 || z == 0 || z == 14) {
                        for (int y = 7; y <= 11; y++)
                            blocks.add(new int[]{x, y, z, wall.ordinal()});
                    }
                }
            // Stairs connecting
            for (int i = 0; i < 5; i++)
                blocks.add(new int[]{5+i, i+1, 7, stair.ordinal()});
            // Lower floor chests
            for (int z = 1; z <= 13; z++) {
                // The stair loop climbs one cell east and one up per step, from (5, 1, 7) to (9,
                // 5, 7), so the last step is directly below the platform row at (9, 6, 7). The
                // lower chests fill x = 1, z 1..13, two high.
                blocks.add(new int[]{1, 1, z, chest.ordinal()});
                blocks.add(new int[]{1, 2, z, chest.ordinal()});
            }
            // Raised area loot
            for (int z = 1; z <= 13; z++) {
                blocks.add(new int[]{17, 7, z, chest.ordinal()});
                // The barrels go on even z, 2 to 12, along x = 7, one cell east of the platform's
                // open edge at x = 6. The raised chest column at x = 17 sits next to the upper
                // east wall.
                if (z%2==0) blocks.add(new int[]{7, 7, z, barrel.ordinal()});
            }
            // Ender chests on both levels
            for (int[] ec : new int[][]{{3,1,7},{12,7,7},{15,7,3},{15,7,11}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});
            // Two glowstone rows sit at y = 5 over the lower floor and two at y = 11 over the
            // platform, each at its level's top wall layer.
            for (int[] g : new int[][]{{4,5,3},{4,5,11},{14,11,3},{14,11,11}})
                blocks.add(new int[]{g[0], g[1], g[2], glow.ordinal()});

            // Passes 18, 12, 14: top x and z indices and the count of y layers 0..11.
            add("Split Level Base", 18, 12, 14, blocks.toArray(new int[0][]));
        }

        // ── 33. Crystal Stash Cave ────────────────────────────────────────
        {
            // Crystal Stash Cave is a round 17 × 17 room, a disc floor inside an 8-high ring wall,
            // built from cell distances to (8, 8).
            List<int[]> blocks = new ArrayList<>();
            Material wall     = Material.DEEPSLATE_BRICKS;
            Material cracked  = Material.CRACKED_DEEPSLATE_BRICKS;
            Material chest    = Material.CHEST;
            Material entchest = Material.ENDER_CHEST;
            Material barrel   = Material.BARREL;
            Material glow     = Material.GLOWSTONE;
            Material water    = Material.WATER;

            // 17×9×17 circular room: round floor inside an outer ring wall
            // Outer shell
            for (int x = 0; x <= 16; x++)
                for (int z = 0; z <= 16; z++) {
                    // The squares use int arithmetic before the square root. Corner cells of the
                    // square reach about 11.3 and are skipped; for example (0, 3) gives √89 ≈
                    // 9.43.
                    double dist = Math.sqrt((x-8)*(x-8)+(z-8)*(z-8));
                    if (dist > 9) continue;
                    blocks.add(new int[]{x, 0, z, wall.ordinal()});
                    // Cells with dist above 7 become ring wall. (0, 8) at 8 is wall, (1, 8) at
                    // exactly 7 is floor only, and (0, 4) at √80 ≈ 8.94 is inside the skip limit
                    // and also wall.
                    if (dist > 7) {
                        for (int y = 1; y <= 8; y++) {
                            Material wm = (x+y+z)%4==0 ? cracked : wall;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                        // This adds a second y = 8 row to every ring cell, because the loop above
                        // already placed one there.
                        blocks.add(new int[]{x, 8, z, wall.ordinal()});
                    }
                }
            // Glowstone ceiling pattern
            for (int[] g : new int[][]{{5,8,5},{11,8,5},{8,8,8},{5,8,11},{11,8,11}})
                blocks.add(new int[]{g[0], g[1], g[2], glow.ordinal()});
            // Chest clusters on the west and east sides
            for (int[] c : new int[][]{{2,1,8},{3,1,8},{2,1,9},{3,1,9},{13,1,7},{14,1,7},{13,1,8},{14,1,8}})
                blocks.add(new int[]{c[0], c[1], c[2], chest.ordinal()});
            // Chests on upper level
            for (int[] c : new int[][]{{2,2,8},{3,2,8},{13,2,7},{14,2,7}})
                blocks.add(new int[]{c[0], c[1], c[2], chest.ordinal()});
            // Barrels at the north and south ends
            for (int[] b : new int[][]{{8,1,2},{8,1,3},{8,1,13},{8,1,14}})
                blocks.add(new int[]{b[0], b[1], b[2], barrel.ordinal()});
            // Ender chests
            for (int[] e : new int[][]{{8,1,8},{4,1,4},{12,1,4},{4,1,12},{12,1,12}})
                blocks.add(new int[]{e[0], e[1], e[2], entchest.ordinal()});
            // Water in the centre
            blocks.add(new int[]{8, 1, 8, water.ordinal()});

            // The water row comes after the ender chest at (8, 1, 8), so that cell holds both, in
            // that order. The interior has no ceiling rows apart from the five glowstone cells at
            // y = 8. Passes 16, 9, 16: top x and z indices and the count of y layers 0..8.
            add("Crystal Stash Cave", 16, 9, 16, blocks.toArray(new int[0][]));
        }

        // ── 34. Duper Room ────────────────────────────────────────────────
        {
            // Duper Room is a 13 × 11 deepslate shell with 6-high walls and a full ceiling at y =
            // 6.
            List<int[]> blocks = new ArrayList<>();
            Material wall     = Material.DEEPSLATE_BRICKS;
            Material hopper   = Material.HOPPER;
            Material chest    = Material.CHEST;
            Material barrel   = Material.BARREL;
            Material entchest = Material.ENDER_CHEST;
            Material observer = Material.OBSERVER;
            Material piston   = Material.PISTON;
            Material glow     = Material.GLOWSTONE;

            // 13×7×11 compact duper room
            for (int x = 0; x <= 12; x++)
                for (int z = 0; z <= 10; z++) {
                    blocks.add(new int[]{x, 0, z, wall.ordinal()});
                    if (x == 0 || x == 12 || z == 0 || z == 10) {
                        for (int y = 1; y <= 6; y++)
                            blocks.add(new int[]{x, y, z, wall.ordinal()});
                    }
                    // The ceiling is written for every cell, perimeter included, so each ring cell
                    // at y = 6 gets a wall row and then this one. Glowstone sits on x 0, 4, 8, 12
                    // by z 0, 4, 8, twelve cells.
                    blocks.add(new int[]{x, 6, z, (x%4==0&&z%4==0) ? glow.ordinal() : wall.ordinal()});
                }
            // Central hopper line
            for (int x = 1; x <= 11; x++)
                blocks.add(new int[]{x, 1, 5, hopper.ordinal()});
            // Raised chests along the east wall, either side of the hopper line
            for (int z = 1; z <= 4; z++)
                blocks.add(new int[]{11, 2, z, chest.ordinal()});
            // The raised chests at x = 11, y = 2 skip z = 5, the row of the hopper line.
            for (int z = 6; z <= 9; z++)
                blocks.add(new int[]{11, 2, z, chest.ordinal()});
            // Barrel supply wall
            for (int z = 1; z <= 9; z++)
                for (int y = 1; y <= 4; y++)
                    blocks.add(new int[]{1, y, z, barrel.ordinal()});
            // Observer clock
            for (int[] o : new int[][]{{4,2,2},{6,2,2},{8,2,2},{4,2,8},{6,2,8},{8,2,8}})
                blocks.add(new int[]{o[0], o[1], o[2], observer.ordinal()});
            // Pistons above the observers
            for (int[] p : new int[][]{{5,3,2},{7,3,2},{5,3,8},{7,3,8}})
                blocks.add(new int[]{p[0], p[1], p[2], piston.ordinal()});
            // Ender chests
            blocks.add(new int[]{6, 1, 5, entchest.ordinal()});
            // The barrel wall covers x = 1, z 1..9, y 1..4 after the hoppers, so (1, 1, 5) holds a
            // hopper row then a barrel row. Likewise (6, 1, 5) holds a hopper row then the centre
            // ender chest.
            blocks.add(new int[]{6, 1, 1, entchest.ordinal()});
            blocks.add(new int[]{6, 1, 9, entchest.ordinal()});

            // The pistons at x 5 and 7 sit one layer above the observers at x 4, 6 and 8, in the
            // gaps between them. Passes 12, 7, 10: top x and z indices and the count of y layers
            // 0..6.
            add("Duper Room", 12, 7, 10, blocks.toArray(new int[0][]));
        }

        // ── 35. End-Game Stash ────────────────────────────────────────────
        {
            // End-Game Stash is a 17 × 15 deepslate room with 7-high walls, built floor first,
            // then walls, then ceiling.
            List<int[]> blocks = new ArrayList<>();
            Material wall       = Material.DEEPSLATE_BRICKS;
            Material cracked    = Material.CRACKED_DEEPSLATE_BRICKS;
            Material polished   = Material.POLISHED_DEEPSLATE;
            Material entchest   = Material.ENDER_CHEST;
            Material purpleShulker = Material.PURPLE_SHULKER_BOX;
            Material cyanShulker   = Material.CYAN_SHULKER_BOX;
            Material whiteShulker  = Material.WHITE_SHULKER_BOX;
            Material bed        = Material.PURPLE_BED;
            Material lectern    = Material.LECTERN;
            Material chest      = Material.CHEST;
            Material barrel     = Material.BARREL;
            Material glow       = Material.GLOWSTONE;

            // 17×8×15 end-game stash room (shulker dominant)
            for (int x = 0; x <= 16; x++)
                for (int z = 0; z <= 14; z++)
                    blocks.add(new int[]{x, 0, z, polished.ordinal()});
            for (int x = 0; x <= 16; x++)
                for (int z = 0; z <= 14; z++) {
                    if (x == 0 || x == 16 || z == 0 || z == 14) {
                        for (int y = 1; y <= 7; y++) {
                            // Cracked bricks go where x + y + z is a multiple of 4; for example
                            // (0, 1, 3) sums to 4.
                            Material wm = (x+y+z)%4==0 ? cracked : wall;
                            blocks.add(new int[]{x, y, z, wm.ordinal()});
                        }
                    }
                }
            // The ceiling covers every cell at y = 7, so each ring cell there holds a wall row
            // then a ceiling row. Glowstone falls on x 0, 5, 10, 15 by z 0, 5, 10, twelve cells.
            for (int x = 0; x <= 16; x++)
                for (int z = 0; z <= 14; z++)
                    blocks.add(new int[]{x, 7, z, (x%5==0&&z%5==0) ? glow.ordinal() : wall.ordinal()});
            // Shulker wall (varying colors)
            for (int z = 1; z <= 13; z++) {
                // Colour cycles with z mod 3: z = 1 is white, 2 purple, 3 cyan, repeating, and
                // each stack is three high at x = 1.
                Material s = z%3==0 ? cyanShulker : (z%3==1 ? whiteShulker : purpleShulker);
                blocks.add(new int[]{1, 1, z, s.ordinal()});
                blocks.add(new int[]{1, 2, z, s.ordinal()});
                blocks.add(new int[]{1, 3, z, s.ordinal()});
            }
            // Opposite wall with shulkers too
            for (int z = 1; z <= 13; z+=2) {
                // The east side gets shulkers only on odd z, 1 through 13: seven columns with
                // purple at y = 1 and cyan at y = 2.
                blocks.add(new int[]{15, 1, z, purpleShulker.ordinal()});
                blocks.add(new int[]{15, 2, z, cyanShulker.ordinal()});
            }
            // Ender chests
            for (int[] ec : new int[][]{{4,1,2},{8,1,2},{12,1,2},{4,1,12},{8,1,12},{12,1,12},{8,1,7}})
                blocks.add(new int[]{ec[0], ec[1], ec[2], entchest.ordinal()});
            // Beds
            for (int[] bd : new int[][]{{13,1,10},{13,1,12},{14,1,10}})
                blocks.add(new int[]{bd[0], bd[1], bd[2], bed.ordinal()});
            // Lecterns
            for (int[] l : new int[][]{{3,1,10},{3,1,12},{5,1,11}})
                blocks.add(new int[]{l[0], l[1], l[2], lectern.ordinal()});
            // Chests & barrels center
            for (int x = 6; x <= 10; x++)
                for (int z = 4; z <= 10; z++) {
                    // The centre grid covers x 6..10, z 4..10: even x (6, 8, 10) gives 21 chests
                    // and odd x (7, 9) gives 14 barrels. Because it runs after the ender chests,
                    // (8, 1, 7) holds an ender chest row followed by a chest row.
                    if (x%2==0) blocks.add(new int[]{x, 1, z, chest.ordinal()});
                    else blocks.add(new int[]{x, 1, z, barrel.ordinal()});
                }

            // Passes 16, 8, 14: top x and z indices and the count of y layers 0..7.
            add("End-Game Stash", 16, 8, 14, blocks.toArray(new int[0][]));
        }

        // ── 36. Vanilla Dungeon ───────────────────────────────────────────
        // The classic mossy cobblestone dungeon: rounded walls,
        // a single spawner in the center, and two chests on opposite sides.
        // Structure: rough circular floor (cobble+mossy mix), walls 3–4 high,
        // rounded ceiling at y=5.
        {
            // Vanilla Dungeon measures from (4.5, 4.5), between cells, so the rounding is
            // symmetric about the centre of the 10 × 10 square rather than about one block.
            List<int[]> blocks = new ArrayList<>();
            Material cobble   = Material.COBBLESTONE;
            Material mossy    = Material.MOSSY_COBBLESTONE;
            Material spawner  = Material.SPAWNER;
            Material chest    = Material.CHEST;

            // Floor: circular, mix of cobble and mossy
            for (int x = 0; x <= 9; x++)
                for (int z = 0; z <= 9; z++) {
                    // Distances use double arithmetic. (0, 2) gives √26.5 ≈ 5.15 and is kept,
                    // while (0, 1) gives √32.5 ≈ 5.70 and is skipped, which rounds off the
                    // corners.
                    double d = Math.sqrt((x-4.5)*(x-4.5) + (z-4.5)*(z-4.5));
                    if (d > 5.2) continue;
                    // (x · 31 + z · 17) mod 3 scatters the moss; (3, 0) gives 93, divisible by 3,
                    // so it is mossy.
                    Material floor = ((x*31+z*17)%3==0) ? mossy : cobble;
                    blocks.add(new int[]{x, 0, z, floor.ordinal()});
                    // Walls: 3–4 high, only on edge cells
                    if (d > 4.2) {
                        // Wall columns go where d exceeds 4.2, such as (0, 4) at ≈ 4.53, while (1,
                        // 4) at ≈ 3.54 is floor only. Height is 3 when x + z is even and 4 when it
                        // is odd.
                        int wallHeight = 3 + ((x+z)%2);
                        for (int y = 1; y <= wallHeight; y++) {
                            // At (0, 4) the sum is 28 + y, and the column is 3 high, so of its
                            // three layers only y = 2 is mossy.
                            Material wallMat = (x*13+z*7+y)%3==0 ? mossy : cobble;
                            blocks.add(new int[]{x, y, z, wallMat.ordinal()});
                        }
                    }
                }
            // Ceiling: rounded cap over the interior at y=5
            for (int x = 1; x <= 8; x++)
                for (int z = 1; z <= 8; z++) {
                    double d = Math.sqrt((x-4.5)*(x-4.5) + (z-4.5)*(z-4.5));
                    // The ceiling keeps cells with d up to 4.5 inside x, z 1..8. (1, 2) at ≈ 4.30
                    // is included and sits over a 4-high wall column; (1, 1) at ≈ 4.95 is left
                    // open.
                    if (d <= 4.5) {
                        Material ceilMat = (x+z)%4==0 ? mossy : cobble;
                        blocks.add(new int[]{x, 5, z, ceilMat.ordinal()});
                    }
                }
            // Central spawner at y=1
            blocks.add(new int[]{4, 1, 4, spawner.ordinal()});
            // Two chests on opposite sides
            blocks.add(new int[]{1, 1, 7, chest.ordinal()});
            blocks.add(new int[]{7, 1, 1, chest.ordinal()});

            // Passes 9, 6, 9: the top x and z indices and the count of y layers 0..5.
            add("Vanilla Dungeon", 9, 6, 9, blocks.toArray(new int[0][]));
        }
    }
}

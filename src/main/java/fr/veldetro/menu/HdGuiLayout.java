/*
 * Converts slot coordinates measured on two large GUI textures into screen pixel offsets. Each
 * lookup divides the stored value by that texture's divisor, subtracts 8 and rounds to the nearest
 * int.
 */
package fr.veldetro.menu;

/**
 * Slot positions measured on the high-resolution GUI textures, scaled down by
 * the matching divisor and shifted to the slot's top-left corner.
 */
public final class HdGuiLayout {
    public static final int CONFIG_TEXTURE_WIDTH = 1122;
    public static final int CONFIG_TEXTURE_HEIGHT = 1402;
    public static final float CONFIG_DIVISOR = 4.0F;

    public static final int INVENTORY_TEXTURE_WIDTH = 1254;
    public static final int INVENTORY_TEXTURE_HEIGHT = 1254;
    public static final float INVENTORY_DIVISOR = 4.5F;

    /**
     * Nine columns per texture: any column index outside 0 to 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final float[] CONFIG_X = {
            208.0F, 289.5F, 370.5F, 451.5F, 533.5F, 614.5F, 696.5F, 777.5F, 860.5F
    };
    /**
     * Ten config rows, so valid indices run from 0 to 9.
     */
    private static final float[] CONFIG_Y = {
            240.0F, 329.0F, 418.0F, 507.0F, 595.5F, 684.0F, 857.5F, 945.5F, 1033.5F, 1153.5F
    };
    private static final float[] INVENTORY_X = {
            228.5F, 320.0F, 412.5F, 504.5F, 597.0F, 689.5F, 781.5F, 874.5F, 968.5F
    };
    /**
     * Seven inventory rows, so valid indices run from 0 to 6.
     */
    private static final float[] INVENTORY_Y = {
            303.0F, 398.0F, 492.0F, 683.0F, 776.5F, 869.0F, 998.5F
    };

    private HdGuiLayout() {
    }

    /**
     * Example: configX(0) is round(208 / 4 - 8), which is 44, and configY(4) is round(148.875 -
     * 8), which is 141.
     */
    public static int configX(int column) { return Math.round(CONFIG_X[column] / CONFIG_DIVISOR - 8.0F); }
    public static int configY(int row) { return Math.round(CONFIG_Y[row] / CONFIG_DIVISOR - 8.0F); }
    /**
     * Example: inventoryX(0) is round(228.5 / 4.5 - 8), about round(42.78), which is 43.
     */
    public static int inventoryX(int column) { return Math.round(INVENTORY_X[column] / INVENTORY_DIVISOR - 8.0F); }
    public static int inventoryY(int row) { return Math.round(INVENTORY_Y[row] / INVENTORY_DIVISOR - 8.0F); }
}

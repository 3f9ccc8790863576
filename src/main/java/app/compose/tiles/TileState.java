/*
 * Three tile states, each fixed at construction with a valued flag; NOT_SELECTED is the only one
 * whose isValued returns false.
 */
package app.compose.tiles;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * State of a tile on the screen.
 *
 */
public enum TileState {

    NOT_SELECTED(false),

    TILE_VALUE(true),

    BLANK_VALUE(true);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant and never changed.
     */
    private final boolean valued;

    TileState(boolean valued) {
        this.valued = valued;
    }

    public boolean isValued() {
        return valued;
    }
}

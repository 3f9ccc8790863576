/*
 * Enum pairing each icon size level with a dimension resource id; getSize returns that id, not
 * pixels, so callers must resolve it through Resources.
 */
package net.weltanex.belotescore.ui.custom;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.weltanex.scrabbleassistant.R;

public enum DialogIconSize {
    NONE(R.dimen.null_size), MINI(R.dimen.dialog_icon_mini_size), DEFAULT(R.dimen.dialog_icon_default_size), BIG(R.dimen.dialog_icon_big_size);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DialogIconSize.values());

    private final int size;

    DialogIconSize(int size) {
        this.size = size;
    }

    public final int getSize() {
        return size;
    }
}

/*
 * Three follow states; lookup holds them as Kotlin EnumEntries built from values().
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FollowStatus {
    WAITING,
    DENIED,
    ACCEPTED;

    private static final EnumEntries<FollowStatus> lookup = EnumEntriesKt.enumEntries(values());
}

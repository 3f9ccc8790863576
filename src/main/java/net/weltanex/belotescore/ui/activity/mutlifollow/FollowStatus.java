package net.weltanex.belotescore.ui.activity.mutlifollow;

import hh.a_2;
import hh.b_2;

/**
 * The constants are listed in declaration order. lookup is built from values(), so reordering them
 * changes what lookup holds.
 */
public enum FollowStatus {
    WAITING,
    DENIED,
    ACCEPTED;

    private static final a_2 lookup = b_2.a(values());
}

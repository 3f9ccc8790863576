/*
 * Raw Comparator that casts both arguments to GamePlayer2, so any other type throws
 * ClassCastException.
 */
package net.weltanex.belotescore.data.models;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.game2.GamePlayer2;

// Orders players by descending score.
public final class GamePlayerScoreComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so scores 10 and 30 sort as 30, then 10.
        return ComparisonsKt.compareValues(((GamePlayer2) second).getScore(), ((GamePlayer2) first).getScore());
    }
}

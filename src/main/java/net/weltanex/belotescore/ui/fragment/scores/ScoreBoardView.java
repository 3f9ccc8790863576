/*
 * Declares the toggleTimer contract for score board views on top of BasePresenter. DefaultImpls
 * adds a static helper that fills in a default lastLevel.
 */
package net.weltanex.belotescore.ui.fragment.scores;

import app.game2.Game2;

import app.view.BasePresenter;

public interface ScoreBoardView extends BasePresenter {

    void toggleTimer(Game2 game, boolean playerCane, long elapsedRealtime,
                     Integer lastLevel);

    abstract class DefaultImpls {
        // Bit 8 of the mask selects the default null lastLevel.
        public static void toggleTimer$default(ScoreBoardView view, Game2 game, boolean playerCane,
                                               long elapsedRealtime, Integer lastLevel, int mask,
                                               Object superCall) {
            // A non-null superCall is refused with UnsupportedOperationException.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleTimer");
            }
            // With mask 8 the passed lastLevel is dropped and null is sent; with mask 0 it passes
            // through unchanged.
            view.toggleTimer(game, playerCane, elapsedRealtime, (mask & 8) != 0 ? null : lastLevel);
        }
    }
}

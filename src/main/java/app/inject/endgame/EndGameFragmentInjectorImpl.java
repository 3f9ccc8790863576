/*
 * Static helpers that write a presenter and SharedPreferences straight into an EndGameFragment's
 * fields, with no null checks.
 */
package app.inject.endgame;

import android.content.SharedPreferences;

import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment;
import net.weltanex.belotescore.ui.fragment.endgame.EndGameView;

public abstract class EndGameFragmentInjectorImpl {

    /**
     * The presenter field is filled with an EndGameView instance.
     */
    public static void setPresenter(EndGameFragment fragments, EndGameView instance) {
        fragments.presenter = instance;
    }

    public static void setPreferences(EndGameFragment fragments, SharedPreferences instance) {
        fragments.sharedPreferences = instance;
    }
}

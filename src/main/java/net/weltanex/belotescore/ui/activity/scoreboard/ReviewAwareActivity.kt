/*
 * Decides when to suggest a review. isReady becomes true once the stored round count since the
 * last review exceeds the configured interval, and onStart resets that count.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import android.content.SharedPreferences
import android.content.res.Resources
import javax.inject.Inject
import app.view.BoardView
import app.view.ViewPresenter
import net.weltanex.scrabbleassistant.R
import app.util2.getRoundCountSinceReview
import app.util2.resetRoundCountSinceReview

abstract class ReviewAwareActivity : ViewPresenter<BoardView>(), ScoreBoardContract {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var resources: Resources

    /**
     * Strictly greater: with an interval of 10, the count must reach 11.
     */
    override fun isReady(): Boolean = sharedPreferences.getRoundCountSinceReview() > resources.getInteger(R.integer.review_suggestion_round_count_interval)

    override fun onStart() {
        sharedPreferences.resetRoundCountSinceReview()
    }

}

package net.weltanex.belotescore.ui.activity.scoreboard

import android.content.SharedPreferences
import android.content.res.Resources
import javax.inject.Inject
import app.view.BoardView
import app.view.ViewPresenter
import net.weltanex.scrabbleassistant.R
import settings.getRoundCountSinceReview
import settings.resetRoundCountSinceReview

abstract class ReviewAwareActivity : ViewPresenter<BoardView>(), ScoreBoardContract {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var resources: Resources

    /**
     * Strictly greater: with an interval of 10, ready only from the 11th round on.
     */
    override val isReady:Boolean get() = sharedPreferences.getRoundCountSinceReview() > resources.getInteger(R.integer.review_suggestion_round_count_interval)

    /**
     * Every start resets the counter, so rounds are counted from the latest start.
     */
    override fun onStart() {
        sharedPreferences.resetRoundCountSinceReview()
    }

}

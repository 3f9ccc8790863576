/*
 * Shows a finished game in a dialog-styled fragment: a podium of up to four players, ordered by
 * rank, with medals and scores, plus a list of top rounds. Inside a RemoteScoreBoardActivity, the
 * activity's current round is shown directly. Otherwise the presenter loads the game by the id
 * held in the arguments and then calls showGame and showRounds back. The host must be an
 * AScrabbleScoreBoardActivity, which is held from onAttach to onDetach and does the sharing and
 * the speaking of a ranking summary. Opening the dialog through showSummary with showScores set
 * makes the summary be spoken as soon as the game is shown.
 */
package net.weltanex.belotescore.ui.fragment.gamesummary

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import app.adapters.GameListAdapter
import app.game2.Game2
import app.game2.ScrabbleRound
import app.gameresults.GameResultsView
import app.gameresults.SummaryView
import app.model2.RankingSummary
import app.ui.binding.GameSummaryBinding
import app.util2.applyBronzeMedal
import app.util2.applyGoldMedal
import app.util2.applySilverMedal
import app.view.BasePresenter
import javax.inject.Inject
import net.weltanex.belotescore.ui.activity.scoreboard.AScrabbleScoreBoardActivity
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import net.weltanex.scrabbleassistant.R

class GameSummaryFragment : Hilt_GameSummaryFragment<GameSummaryBinding, SummaryView>(),
    SummaryView {
    @Inject
    lateinit var presenter: GameResultsView

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Set only by showSummary before the dialog is shown; showGame reads it to decide whether to
     * speak the ranking at once.
     */
    private var shouldShowScores = false
    /**
     * Non-null only between onAttach and onDetach; while it is null, sharing and speaking do
     * nothing.
     */
    private var scoreBoardActivity: AScrabbleScoreBoardActivity<*, *>? = null
    /**
     * One adapter instance is kept for the fragment's lifetime; showGame attaches it and
     * showRounds refills it.
     */
    private val adapter = GameListAdapter()

    override fun createViewModel(): SummaryView {
        return this
    }

    override fun showGame(game: Game2) {
        binding?.apply {
            bestMoves.adapter = adapter
        }
        // The top rounds come back through showRounds, which fills the adapter attached just
        // above.
        presenter.showTopRounds(game.rounds)

        binding?.apply {
            bestMoves.visibility = View.VISIBLE
            bestMoveTitle.visibility = View.VISIBLE
        }

        // Sorting by ascending rank means that with ranks 2, 1, 3 the first row gets the rank-1
        // player. Medals are set only for ranks 1 to 3. With no player list, all rows are left
        // unchanged.
        game.gamePlayerList?.sortedBy { it.rank }?.let { list ->
            rankIcons.forEachIndexed { j, view ->
                list.getOrNull(j)?.rank?.let {
                    setRankIcon(it, view)
                }
            }

            // A row with no player at its index gets null text and shows blank.
            arrayOf(
                binding?.firstPositionName,
                binding?.secondPositionName,
                binding?.thirdPositionName,
                binding?.fourthPositionName
            ).forEachIndexed { i, item ->
                item?.text = list.getOrNull(i)?.player?.name
            }

            arrayOf(
                binding?.firstPositionScore,
                binding?.secondPositionScore,
                binding?.thirdPositionScore,
                binding?.fourthPositionScore
            ).forEachIndexed { i, item ->
                item?.text = list.getOrNull(i)?.score?.toString()
            }

            // The fourth row also needs a podium rank, so with ranks 1, 2, 3, 3 the tied player is
            // shown, but with 1, 2, 3, 4 that row is hidden.
            binding?.thirdPosition?.visibility = if (list.getOrNull(2) != null) View.VISIBLE else View.GONE
            // The fourth position is only shown for a player ranked on the podium
            binding?.fourthPosition?.visibility =
                if (list.getOrNull(3)?.let { it.rank <= 3 } == true) View.VISIBLE else View.GONE

        }

        // The share button goes through onCloseClicked, which asks the host activity to share its
        // assets.
        binding?.endGameShare?.setOnClickListener {
            onCloseClicked(it)
        }

        binding?.endGameSpeak?.setOnClickListener {
            updateScoreBoard(game)
        }

        if (shouldShowScores) updateScoreBoard(game)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameSummaryBinding {
        return GameSummaryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * The flag lives only in this field and is not put in the arguments.
     */
    fun showSummary(manager: FragmentManager, tag: String?, showScores: Boolean) {
        shouldShowScores = showScores
        show(manager, tag)
    }

    private fun updateScoreBoard(
        game: Game2
    ) {
        // Nothing is spoken when the game has no player list or no host is attached.
        game.gamePlayerList?.let { list ->
            scoreBoardActivity?.speak(
                RankingSummary.buildRankingSummary(resources, list)
            )
        }
    }

    override fun showRounds(playerList: List<ScrabbleRound>?) {
        adapter.items = playerList
        // The whole list is refreshed, including a null one.
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host that is not an AScrabbleScoreBoardActivity fails at attach time with a
        // RuntimeException.
        if (context !is AScrabbleScoreBoardActivity<*, *>) {
            throw RuntimeException("$context must implement ScoreBoardActivity")
        }

        scoreBoardActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Score_Transparent_AlertDialogStyle
        )
    }

    override fun onDetach() {
        super.onDetach()

        scoreBoardActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWithLayoutParams(binding?.card, 400)

        // Without an arguments bundle the id is null. If newInstance received a game with no id,
        // the key is missing and getInt returns 0.
        presenter.gameId = arguments?.getInt(GAME_ID)

        val activity = activity
        // A remote scoreboard supplies its current game, so the presenter never loads one. If that
        // round is null, nothing is shown.
        if (activity is RemoteScoreBoardActivity) {
            activity.presenter.round?.let {
                showGame(it)
            }
        } else {
            presenter.loadGame()
        }

        binding?.closeContainer?.setOnClickListener {
            onDismissClicked(it)
        }

        binding?.apply {
            // The speak button appears only when the resource string tag is one of
            // RankingSummary's supported languages.
            endGameSpeak.visibility =
                if (RankingSummary.supportedLanguages.contains(resources.getString(R.string.tag))) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        scoreBoardActivity?.shareAssets()
    }

    /**
     * The image views are looked up once, on first use from showGame, and the same array is reused
     * after that.
     */
    private val rankIcons by lazy {
        arrayOf(
            binding?.firstPositionPicture,
            binding?.secondPositionPicture,
            binding?.thirdPositionPicture,
            binding?.fourthPositionPicture
        )
    }

    private fun setRankIcon(
        rank: Int,
        picture: AppCompatImageView?
    ) {
        // Any rank outside 1 to 3 leaves the picture unchanged.
        when (rank) {
            1 -> picture?.applyGoldMedal()
            2 -> picture?.applySilverMedal()
            3 -> picture?.applyBronzeMedal()
            else -> Unit
        }
    }

    companion object {
        const val GAME_ID = "GAME_ID"

        /**
         * The id is stored only when the game has one; otherwise the arguments bundle stays empty.
         */
        fun newInstance(game: Game2): GameSummaryFragment {
            return GameSummaryFragment().apply { arguments = Bundle().apply {
                game.id?.let {
                    putInt(GAME_ID, it)
                }
            } }
        }
    }
}

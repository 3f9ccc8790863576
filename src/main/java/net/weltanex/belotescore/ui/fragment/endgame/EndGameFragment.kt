/*
 * A dialog lets players enter the tiles they still hold and manual scores at the end of a game,
 * then passes them to the injected presenter to finish the game. onViewCreated reads the Game from
 * the arguments. It builds one empty tile list and one zero score per player, feeds them to two
 * lists of which only one is expanded at a time, and wires the confirm button. Confirm either
 * hands the flattened tiles to presenter.onScoresSaved or runs validateAndEndGame. The presenter
 * answers through the GameRoundsView overrides showRemainingTiles and onScoreDownloaded, and the
 * latter runs the callback set by showWithConfirm.
 */
package net.weltanex.belotescore.ui.fragment.endgame

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.adapters.PlayerScoreAdapter
import app.adapters.RemainingTilesAdapter
import app.jallalor.PlayerScore
import app.jallalor.PlayerTiles
import app.ui.util.dpToPx
import app.inject.endgame.GameRoundsView
import app.game2.Game2
import app.recycler.DividerItemDecoration
import app.tiles2.LetterCount
import app.tiles2.RemainingTile
import app.ui.binding.EndGameFragmentBinding
import app.util2.SettingsStore
import app.util2.animateHeight
import app.util2.expandHeight
import app.util2.setTint
import app.view.BasePresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.EndOfGameRemainingTilesWarningView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class EndGameFragment : Hilt_EndGameFragment<EndGameFragmentBinding, GameRoundsView>(), GameRoundsView {

    companion object {
        /**
         * Stores the game in the arguments under the key "GAME", the same key onViewCreated reads
         * back.
         */
        fun newInstance(game: Game2) = EndGameFragment().apply {
            arguments = Bundle().apply {
                putSerializable("GAME", game)
            }
        }
    }

    /**
     * Returned by createPresenter; the confirm flow calls its onScoresSaved and onEndGame.
     */
    @Inject
    lateinit var presenter: EndGameView

    /**
     * Read through SettingsStore when confirming, to choose between saving scores and validating
     * the end of the game.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    protected val toolbar: Toolbar?
        get() = binding?.fragmentAppBar?.toolbar
    private var adapter : RemainingTilesAdapter? = null
    /**
     * Assigned only when a Game argument is found, so setListHeight and validateAndEndGame must
     * not run before that or they throw.
     */
    lateinit var game: Game
    /**
     * One PlayerTiles per game player, each starting with an empty tile list; the adapter receives
     * this same list instance.
     */
    private var playerEntries: List<PlayerTiles>? = null
    /**
     * Manual scores, one per player, each starting at 0.
     */
    private var playerTotals: List<PlayerScore>? = null

    /**
     * Set only by showWithConfirm; stays null when the dialog is shown with plain show.
     */
    private var onConfirm : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Score_Transparent_AlertDialogStyle)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EndGameFragmentBinding =
        EndGameFragmentBinding.inflate(inflater, container, false)

    /**
     * The fragment serves as its own GameRoundsView for the presenter.
     */
    override fun createViewModel(): GameRoundsView = this

    override fun createPresenter(): BasePresenter = presenter

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWithLayoutParams(binding?.card)

        arguments?.let { arguments ->
            val arg: Game? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("GAME", Game::class.java)
            } else {
                arguments.getSerializable("GAME") as? Game
            }

            arg?.let { parameter ->
                game = parameter

                // A null gamePlayers leaves both player lists null. A null entry makes the !!
                // below throw.
                val players: List<GamePlayer>? = parameter.gamePlayers?.toList()
                playerEntries = players?.map { gamePlayer ->
                    PlayerTiles(gamePlayer!!, ArrayList())
                }
                playerTotals = players?.map { gamePlayer ->
                    PlayerScore(gamePlayer!!, 0)
                }

                adapter = context?.let { RemainingTilesAdapter(it, parameter) }
                binding?.playerRemainingTiles?.adapter = adapter

                val scoreAdapter = PlayerScoreAdapter(requireContext())
                binding?.playerManualInput?.adapter = scoreAdapter
                // The manual score list starts collapsed at height 0 until its expand header is
                // tapped.
                binding?.playerManualInput?.layoutParams?.height = 0

                // set line divider
                ContextCompat.getDrawable(view.context, R.drawable.line_divider)?.let { drawable ->
                    binding?.playerRemainingTiles?.addItemDecoration(DividerItemDecoration(drawable))
                    binding?.playerManualInput?.addItemDecoration(DividerItemDecoration(drawable))
                }

                // notifyDataSetChanged is needed because the items are assigned after the adapter
                // was attached.
                adapter?.items = playerEntries
                adapter?.notifyDataSetChanged()
                scoreAdapter.setPlayers(playerTotals)
                scoreAdapter.notifyDataSetChanged()

                toolbar?.title = resources.getString(R.string.end_of_the_game)
                toolbar?.navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_action_close_24px)
                toolbar?.navigationIcon?.let { navIcon ->
                    navIcon.setTint(ContextCompat.getColor(view.context, R.color.colorOnSurface))
                }
                toolbar?.setNavigationOnClickListener {
                    this.dismiss()
                }
                // Expanding manual input grows that list to fit all players and collapses the
                // tiles list to 0, swapping the arrow icons, so only one list is open at a time.
                binding?.playerManualInputExpand?.setOnClickListener { _ ->
                    setListHeight(binding?.playerManualInput)

                    binding?.playerManualInputIcon?.setImageResource(R.drawable.ic_arrow_upward_24px)

                    binding?.playerRemainingTiles?.let { list ->
                        list.animateHeight(256, 0)
                    }

                    binding?.playerRemainingTilesIcon?.setImageResource(R.drawable.ic_arrow_downward_24px)
                }
                // Mirror of the handler above, with the roles of the two lists swapped.
                binding?.playerRemainingTilesExpand?.setOnClickListener { _ ->
                    setListHeight(binding?.playerRemainingTiles)

                    binding?.playerRemainingTilesIcon?.setImageResource(R.drawable.ic_arrow_upward_24px)

                    binding?.playerManualInput?.let { list ->
                        list.animateHeight(256, 0)
                    }

                    binding?.playerManualInputIcon?.setImageResource(R.drawable.ic_arrow_downward_24px)
                }
                binding?.confirm?.setOnClickListener {
                    // Flattens every player's tile list into one list. Players holding [a, b] and
                    // [c] give [a, b, c]; a missing adapter or items gives an empty list.
                    val remainingTiles: List<LetterCount> =
                        adapter?.items?.map { playerTile -> playerTile.tiles }
                            ?.let { playerTiles ->
                                val tiles = ArrayList<LetterCount>()
                                playerTiles.forEach { entry ->
                                    tiles.addAll(entry)
                                }
                                tiles
                            } ?: emptyList()

                    @Suppress("DEPRECATION")
                    when {
                        // With the setting on, the tiles go to the presenter; otherwise validation
                        // runs directly without them.
                        SettingsStore.isBlockUnavailableLettersInput(sharedPreferences, resources) -> {
                            presenter.onScoresSaved(game, remainingTiles)
                        }
                        else -> {
                            validateAndEndGame()
                        }
                    }
                }
            }
        }
    }

    /**
     * The score value is not used. The dialog dismisses itself here only when an onConfirm
     * callback was supplied.
     */
    override fun onScoreDownloaded(score: Int) {
        onConfirm?.let {
            it.invoke()
            dismiss()
        }
    }

    override fun showRemainingTiles(game: Game, remainingLangTiles: List<RemainingTile>) {
        // A null count counts as 0, so only tiles with a positive count can trigger the warning.
        val remainingTiles = remainingLangTiles.filter { (if(it.count == null) 0 else it.count!!) > 0 }
        if (remainingTiles.isNotEmpty()) {
            val remainingTilesLayout = EndOfGameRemainingTilesWarningView(requireContext())
            remainingTilesLayout.showRemainingTiles(remainingTiles)
            // The warning cannot be dismissed by tapping outside. Cancel only closes it, and "end
            // the game" continues to validation as the empty case does.
            PictureDialogBuilder(requireContext(), 400).apply {
                enableBadge()
                setViews(R.drawable.ic_warning_24px, R.string.warning, DialogIconSize.DEFAULT, remainingTilesLayout)
                addButton(android.R.string.cancel)
                addButton(R.string.end_the_game, {
                    validateAndEndGame()
                })
                setCancelable(false)
            }.build().show()
        } else {
            validateAndEndGame()
        }
    }

    fun showWithConfirm(manager: FragmentManager, tag: String?, onConfirm: () -> Unit) {
        // The callback is stored right after show, ready for onScoreDownloaded.
        super.show(manager, tag)
        this.onConfirm = onConfirm
    }

    private fun setListHeight(list: View?) {
        // Height of one player row.
        val defaultHeight = resources.getDimensionPixelSize(R.dimen.contextual_very_big_margin)
        val playerCount = game.gamePlayers?.size ?: 0
        list?.let {
            // one row per player plus a 1dp separator between rows
            val separatorSpaceSize = dpToPx(resources, 1f).toInt()
            // For example, with 4 players, 48px rows and a 3px separator the height is 48*4 + 3*3
            // = 201px.
            val currentHeight = defaultHeight * playerCount + (playerCount - 1) * separatorSpaceSize
            it.expandHeight(256, currentHeight)
        }
    }

    private fun validateAndEndGame() {
        // Runs only when both player lists exist and passes a mutable copy of the entries. The
        // first onEndGame call uses false and returns a pair; when its first value is false a
        // warning appears, and OK repeats the call with true.
        playerEntries?.let { entries ->
            entries.toMutableList().let { list ->
                playerTotals?.let { totals ->
                    val validation = presenter.onEndGame(game, list, totals, false)
                    if (!validation.first) {

                        PictureDialogBuilder(requireContext(), 400).apply {
                            enableBadge()
                            setMessageWithIcon(R.drawable.ic_warning_24px, R.string.warning,
                                resources.getString(R.string.end_of_the_game_warning,
                                    validation.second.toInt().toString())
                            )
                            addButton(android.R.string.cancel)
                            addButton(android.R.string.ok, {
                                presenter.onEndGame(game, list, totals, true)
                            })
                            setCancelable(false)
                        }.build().show()
                    }
                }
            }
        }
    }
}

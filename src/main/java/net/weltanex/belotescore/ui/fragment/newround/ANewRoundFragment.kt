/*
 * Lets the user enter or edit one turn on an editable board with a custom keyboard, check it, and
 * hand it to the presenter as a new or changed round. Each key press goes to handleEditorState,
 * which edits the board or, on the validate key, runs validateRound. That builds a MoveValidator
 * from the board's tiles and routes it by validity to a warning dialog or to checkUnknownWords,
 * both of which end in submitTurn, addRound, modifyRound or submitPass. The fields game,
 * gamePlayer and round come from the fragment arguments and are shared by all these steps.
 * Presenter callbacks close the fragment through hideRoundInput.
 */
package net.weltanex.belotescore.ui.fragment.newround

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.jallalor.InputType
import app.jallalor.MoveValidator
import app.jallalor.Orientation
import app.jallalor.MoveValidity
import app.game.DictionaryImporter
import app.game.ScorePurchaseStatusManager
import app.game.ScrabbleModelRegistry
import app.game.WordFeedbackMessages.wrongWordsMessage
import app.newround.RecycleLetterView
import app.text.TileTextUtils
import app.tiles2.ControlCode
import app.tiles2.InputMethod
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import app.tiles2.TileWeight
import app.util2.appear
import app.util2.isNotifyWordsEnabledForGame
import app.util2.isTypeOnlyNewLetters
import app.util2.isVibrateOnKeyPress
import app.util2.setLanguageRtl
import app.view.BasePresenter
import oblanex.AssetPackObserver
import java.io.Serializable
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.custom.BoardHelpView
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardView
import net.weltanex.belotescore.ui.custom.ListReceiverComponent
import net.weltanex.belotescore.ui.custom.PassOrExchangeTilesView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.TextDirectionSelectorView
import net.weltanex.belotescore.ui.custom.keyboard.ScrabbleKeyboardView
import net.weltanex.belotescore.ui.fragment.wordcheck.WordCheckFragment
import net.weltanex.scrabbleassistant.R

/**
 * Subclasses supply the toolbar, board and keyboard views; each use tolerates a null view, so a
 * missing view turns the step that needs it into a no-op.
 */
abstract class ANewRoundFragment<B: ViewBinding>: ABaseFragment<B, RecycleLetterView>(), RecycleLetterView {

    @JvmField
    var letterSource : AssetPackObserver? = null

    /**
     * Null when the host activity is not the scoreboard (a NewRoundHost), so every use of it is
     * skipped there.
     */
    private val scoreBoardActivity:NewRoundHost?
        get() {
            val a=activity
            if(a is NewRoundHost) return a
            else return null
        }

    /**
     * Read from the "GAME_PLAYER" argument in loadArguments; addRound, modifyRound and submitPass
     * do nothing while it is null.
     */
    private var gamePlayer: GamePlayer? = null
    /**
     * Read from the "ROUND" argument; non-null means an existing round is being edited, which
     * hides the pass menu item and sets the board's edited round number.
     */
    private var round: Round? = null
    /**
     * Read from the "GAME" argument in onCreate and again whenever the fragment is shown after
     * being hidden.
     */
    private var game: Game? = null
    /**
     * The same instance is returned from createPresenter, so the base fragment and this class
     * drive one presenter.
     */
    @Inject lateinit var presenter: NewRoundView
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var dictionaryManager: DictionaryImporter
    @Inject lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager
    @Inject
    @JvmField
    var helper: ScrabbleModelRegistry? = null

    /**
     * Registered on the board only once onLettersUpdated receives letter sets, and removed in
     * onStop. Each element is cast to String before conversion to a display letter, so a
     * non-String element makes the cast throw.
     */
    private val boardListener= object : ListReceiverComponent {
        override fun injectList(newLetters: MutableList<Any?>?) {
            val letters = newLetters.orEmpty().map {TileTextUtils.toDisplayLetter(it as String)}
            presenter.showPlayers(letters)
        }
    }

    /**
     * Supplied by the subclass; a null toolbar skips every menu and title update.
     */
    abstract fun getToolbar() : Toolbar?

    abstract fun getBoardView(): EditableScrabbleBoardView?

    abstract fun getKeyboardView(): ScrabbleKeyboardView?

    private fun showEmptyTurnDialog(roundInputTurn: MoveValidator) {
        val playerName=gamePlayer?.player?.name
        val message=resources.getString(R.string.empty_turn_warning, playerName)
        val builder=PictureDialogBuilder(requireContext(), 400)
        builder.enableBadge()
        val passOrExchangePanel = PassOrExchangeTilesView(builder.context)
        passOrExchangePanel.updatePassMessage(game?.gamePlayerList, gamePlayer, message)
        builder.setViews(R.drawable.ic_skip_24px, R.string.pass_round_label, DialogIconSize.DEFAULT, passOrExchangePanel)
        builder.addButton(android.R.string.cancel)
        builder.addButton(R.string.validate, {
            submitPass(roundInputTurn, passOrExchangePanel.getSelectedTilesCount())
        })
        builder.setCancelable(false)
        builder.build().show()
    }

    /**
     * Only an OK button is offered, so a first word off the centre cannot be forced through,
     * unlike the other warnings.
     */
    private fun showFirstWordCenterWarning() {
        val builder= PictureDialogBuilder(requireContext(), 400)
        builder.enableFooter()
        builder.setMessageWithIcon(R.drawable.ic_circle_error24px, R.string.error, getString(R.string.first_word_center_warning))
        builder.addButton(android.R.string.ok)
        builder.setCancelable(false)
        builder.build().show()
    }

    /**
     * Force input submits the turn directly, skipping the unknown-word check that only VALID turns
     * get.
     */
    private fun showIsolatedLettersWarning(roundInputTurn: MoveValidator) {
        val messageBuilder = StringBuilder()
        val builder=PictureDialogBuilder(requireContext(), 400)
        builder.enableBadge()
        messageBuilder.append(resources.getString(R.string.isolated_letters_warning))
        messageBuilder.append("\n\n")
        messageBuilder.append(resources.getString(R.string.do_you_want_to_force_input))
        val message=messageBuilder.toString()
        builder.setMessageWithIcon(R.drawable.ic_warning_24px, R.string.warning, message)
        builder.addButton(android.R.string.cancel)
        builder.addButton(R.string.force_input, { submitTurn(roundInputTurn) })
        builder.setCancelable(false)
        builder.build().show()
    }

    /**
     * Callback given to the keyboard in onViewCreated, run once per key. The validate key does
     * nothing until a game is loaded. Afterwards the word-check item is re-evaluated, because the
     * key may have added or removed the board's last letter.
     */
    private fun handleEditorState(newState: TileWeight) {
        val board=getBoardView()
        when (newState) {
            is TileWeight.KeyTile -> {
                when (newState.eControlKey) {
                    ControlCode.DELETE -> board?.eraseAndMoveBack()
                    ControlCode.VALIDATE -> game?.let { validateRound(it) }
                }
            }
            is TileWeight.LetterTile -> {
                // The type-only-new-letters preference and the presenter's players are passed to
                // the board, which decides how the letter lands.
                board?.placeLetter(
                    newState.letter,
                    sharedPreferences.isTypeOnlyNewLetters(resources),
                    presenter.players
                )
            }
            // The space key puts a blank on the square; the next letter typed is what it stands for.
            is TileWeight.BlankTile -> {
                board?.placeLetter(" ", sharedPreferences.isTypeOnlyNewLetters(resources), presenter.players)
            }
        }
        getToolbar()?.menu?.findItem(R.id.menu_word_check)?.setVisible(canCheckWords())
    }

    /**
     * Returns false only when the context or, for text direction, the game language is missing;
     * any other item, handled or not, is reported as consumed.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_pass -> {
                val context = this.context ?: return false
                val builder=PictureDialogBuilder(context)
                val passOrExchangePanel = PassOrExchangeTilesView(builder.context)
                // Unlike the empty-turn dialog, this pass is always added as a new round. That
                // matches loadArguments, which hides this item while an existing round is edited.
                passOrExchangePanel.updatePassMessage(game?.gamePlayerList, gamePlayer)
                builder.setViews(R.drawable.ic_letter_exchange_24px, R.string.pass_turn,
                    DialogIconSize.DEFAULT, passOrExchangePanel)
                builder.addButton(android.R.string.cancel)
                builder.addButton(R.string.validate, {
                    game?.also {
                        // The panel's selected player is cast to GamePlayer, so a null or other
                        // value throws here.
                        val gamePlayer: GamePlayer = passOrExchangePanel.getGamePlayer() as GamePlayer
                        addPassRound(it, gamePlayer, passOrExchangePanel.getSelectedTilesCount())
                    }
                })
                builder.build().show()
                return true
            }
            // Sends the board's tile letters and the game language to a word-check dialog; nothing
            // opens without a game or board letters.
            R.id.menu_word_check -> {
                game?.also { game ->
                    getBoardView()?.getTileLetters(game)?.let { letters ->
                        val instance = WordCheckFragment.newInstance(letters, game.eScrabbleLanguage)
                        instance.show(parentFragmentManager, "word_check_fragment")
                    }
                }
                return true
            }
            // Reachable only for right-to-left languages, since onViewCreated hides this item
            // otherwise.
            R.id.menu_text_direction -> {
                val context = this.context ?: return false
                val eScrabbleLanguage = this.game?.eScrabbleLanguage ?: return false

                val selector = TextDirectionSelectorView(context)
                selector.applyTextDirection(sharedPreferences, eScrabbleLanguage)

                val builder = PictureDialogBuilder(context)
                builder.setViews(
                    R.drawable.ic_text_direction_24px,
                    R.string.text_direction,
                    DialogIconSize.MINI,
                    selector
                )

                builder.addButton(android.R.string.ok, {
                    // The chosen direction is saved per language before being applied to the
                    // board, so later rounds in that language open with it.
                    sharedPreferences.setLanguageRtl(
                        resources,
                        eScrabbleLanguage,
                        selector.isRightToLeft
                    )
                    if (game != null) {
                        getBoardView()?.isRTL = selector.isRightToLeft
                        // Redraws the active tile so its layout follows the new direction at once.
                        getBoardView()?.refreshActiveTile()
                    }
                })
                builder.build().show()
                return true
            }

            // The fragment is closed before the host switches to camera input; outside a
            // NewRoundHost only the closing happens.
            R.id.menu_switch_to_camera -> {
                hideRoundInput()
                scoreBoardActivity?.setInputMode(InputMethod.CAMERA)
                return true
            }
        }
        return true
    }

    /**
     * Builds the message from the placed tile count and the game's tile count; for example, 9
     * placed tiles against tilesCount 7 fill in "9" and "7". Force input still submits the turn.
     */
    private fun showTooMuchLettersWarning(game: Game, roundInputTurn: MoveValidator) {
        var message = resources.getString(
            R.string.too_much_letters_warning,
            roundInputTurn.roundInputTurn.tiles.size.toString(),
            game.tilesCount.toString()
        )

        val builder=PictureDialogBuilder(requireContext(), 400)
        builder.enableFooter()
        message += "\n\n" + resources.getString(R.string.do_you_want_to_force_input)
        builder.setMessageWithIcon(R.drawable.ic_circle_error24px, R.string.input_error, message)
        builder.addButton(android.R.string.cancel)
        builder.addButton(R.string.force_input, { submitTurn(roundInputTurn) })
        builder.setCancelable(false)
        builder.build().show()
    }

    /**
     * Submits straight away when word notification is off for this game. Otherwise the words of
     * the turn are looked up in the dictionary; the dialog appears only when a lookup result is
     * false.
     */
    private fun checkUnknownWords(game: Game, roundInputTurn: MoveValidator) {
        val check = sharedPreferences.isNotifyWordsEnabledForGame(
            resources, dictionaryManager, game
        )
        if (!check) {
            submitTurn(roundInputTurn)
            return
        }

        val wordsToCheck=roundInputTurn.getWordStrings()

        val map=dictionaryManager.checkWords(game.eScrabbleLanguage, wordsToCheck)
        // A null result map counts as no unknown words, so the turn is submitted unchecked.
        val unknown = map?.values?.any { !(it) } ?: false
        if (!unknown) {
            submitTurn(roundInputTurn)
        }
        else {
            // For example, {"CAT": true, "XQZ": false} yields the list ["XQZ"] for the message.
            val unknownWords = map?.filterValues { !(it) }?.map{
                val key = it.key
                key
            }
                ?: emptyList()
            val builder=PictureDialogBuilder(requireContext(), 400)
            builder.enableFooter()
            val message=wrongWordsMessage(builder.context, unknownWords).toString()
            builder.setMessageWithIcon(R.drawable.ic_circle_error24px, R.string.input_error, message)
            builder.addButton(android.R.string.cancel)
            // Force input submits despite the unknown words; cancel leaves the board untouched for
            // correction.
            builder.addButton(R.string.force_input, { submitTurn(roundInputTurn) })
            builder.setCancelable(false)
            builder.build().show()
        }
    }

    /**
     * Returns silently without a board or tile state. The edited round number is -1 for a new
     * turn, as set in loadArguments. A null built turn does nothing.
     */
    private fun validateRound(game: Game) {
        val tileState=getBoardView()?.tilesState ?: return
        val roundInputTurn = tileState.buildBoardState(game, getBoardView()?.editedRoundNumber ?: -1)

        roundInputTurn?.also { inputTurn ->
            when {
                // A turn reporting a space tile only gets an informational dialog; it is not
                // submitted and its validity is not examined.
                inputTurn.hasSpaceTile -> {
                    val builder=PictureDialogBuilder(requireContext(), 320)
                    builder.setMessageWithIcon(
                        R.drawable.ic_warning_24px,
                        R.string.warning,
                        getString(R.string.specify_blank_tile_value)
                    )
                    builder.addButton(R.string.close)
                    builder.build().show()
                }

                else -> {
                    when (inputTurn.validity) {
                        MoveValidity.NOT_ON_A_LINE -> {

                        }

                        MoveValidity.TOO_MUCH_LETTERS_ERROR ->
                            showTooMuchLettersWarning(game, inputTurn)

                        MoveValidity.EMPTY ->
                            showEmptyTurnDialog(inputTurn)

                        MoveValidity.ISOLATED_WORD ->
                            showIsolatedLettersWarning(inputTurn)

                        MoveValidity.FIRST_WORD_CENTER ->
                            showFirstWordCenterWarning()

                        // Only this case goes through the dictionary check before submitting.
                        MoveValidity.VALID ->
                            checkUnknownWords(
                                game, inputTurn
                            )
                    }
                }
            }
        }
    }

    /**
     * ADD records a new round and MODIFY rewrites an existing one; every submit path, forced or
     * checked, goes through here.
     */
    private fun submitTurn(roundInputTurn: MoveValidator) {
        when (roundInputTurn.roundInputType) {
            InputType.ADD -> addRound(roundInputTurn)
            InputType.MODIFY -> modifyRound(roundInputTurn)
        }
    }

   /**
    * Needs both game and player; without either nothing is sent and no feedback is shown.
    */
   private fun addRound(roundInputTurn: MoveValidator) {
       game?.also {game->
           gamePlayer?.also { gamePlayer ->
               val orientation = roundInputTurn.roundInputTurn.orientation
               val tiles = roundInputTurn.roundInputTurn.tiles
               val words = roundInputTurn.roundInputTurn.words
               val bundle=arguments
               // -1 when arguments exist without "start_time", null when there are no arguments at
               // all.
               val startTime = if (bundle != null) bundle.getLong("start_time", -1) else null

               // The null sits where addPassRound passes the exchanged-tile count, so normal
               // rounds carry none.
               presenter.addRound(
                   game,
                   gamePlayer,
                   RoundType.NORMAL_ROUND,
                   orientation,
                   tiles,
                   words,
                   null,
                   startTime
               )
            }
        }
    }

    /**
     * Sends the edited turn together with the validator's following turns to the presenter.
     */
    private fun modifyRound(roundInputTurn: MoveValidator) {
        game?.also {game->
            gamePlayer?.also { gamePlayer ->
                presenter.updateRound(
                    game, gamePlayer, roundInputTurn.roundInputTurn,
                    roundInputTurn.nextRoundInputTurns
                )
            }
        }
    }

    /**
     * ADD records a new pass with the selected tile count. MODIFY turns the existing turn into a
     * pass by setting its validity before the update, and does not pass the selected count.
     */
    private fun submitPass(roundInputTurn: MoveValidator, selectedTilesCount: Int) {
        game?.also { game ->
            gamePlayer?.also { gamePlayer ->
                when (roundInputTurn.roundInputType) {
                    InputType.ADD ->
                        addPassRound(game, gamePlayer, selectedTilesCount)
                    InputType.MODIFY -> {
                        roundInputTurn.roundInputTurn.validity = RoundType.PASS_ROUND
                        presenter.updateRound(
                            game, gamePlayer, roundInputTurn.roundInputTurn,
                            roundInputTurn.nextRoundInputTurns
                        )
                    }
                }
            }
        }
    }

    /**
     * True only with a loaded game, an installed dictionary for its language and a board holding
     * letters; a missing board counts as false.
     */
    private fun canCheckWords(): Boolean {
        val game=this.game ?: return false
        if (!dictionaryManager.hasDictionary(game.eScrabbleLanguage)) return false

        val takeHasLetters:Boolean?=getBoardView()?.hasLetters()
        return takeHasLetters ?: false
    }

    /**
     * A pass has no orientation, tiles or words and, unlike addRound, no start time.
     */
    private fun addPassRound(game: Game, gamePlayer: GamePlayer, selectedTilesCount:Int) {
        presenter.addRound(
            game, gamePlayer, RoundType.PASS_ROUND, Orientation.NO_ORIENTATION,
            null, null, selectedTilesCount, null)
    }

    /**
     * Presenter callback: the keyboard gets the language and remaining letters, and the board
     * listener is attached only when letter sets are present. Nothing happens without a game or a
     * language.
     */
    override fun onLettersUpdated(letterSets: List<RemainingTile>?) {
        game?.also { game ->
            game.eScrabbleLanguage?.also { eScrabbleLanguage ->
                getKeyboardView()?.setLanguage(eScrabbleLanguage, letterSets)
                if (letterSets!=null) {
                    val board=getBoardView()
                    board?.addListener(boardListener)
                }
            }
        }
    }

    override fun createPresenter(): BasePresenter = presenter


    /**
     * The fragment itself serves as the view the presenter talks to.
     */
    override fun createViewModel(): RecycleLetterView {
        return this
    }

    /**
     * Posts the help dialog to the main looper after 16 ms; the dialog closes itself when the help
     * view reports it was read. requireContext throws if the fragment is detached by then.
     */
    override fun showHelpDelayed() {
        val helpRunnable = Runnable {
            val boardHelpView = BoardHelpView(requireContext())
            val alertDialog = AlertDialog.Builder(
                requireContext(),
                R.style.Theme_Score_Transparent_AlertDialogStyle
            )
                .setView(boardHelpView)
                .create()
            boardHelpView.onReadListener = { alertDialog.dismiss() }
            alertDialog.show()
        }
        Handler(Looper.getMainLooper()).postDelayed(helpRunnable, 16)
    }

    /**
     * Keyboard keys reflect the remaining tiles the presenter reports.
     */
    override fun updateKeyboard(remaining: List<RemainingTile>?) {
        getKeyboardView()?.updateRemainingTiles(remaining)
    }

    /**
     * Only the game is read here; player and round wait for loadArguments in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        game=arguments?.getSerial("GAME", Game::class.java)
    }

    /**
     * Called at the end of onViewCreated; no-op without a game.
     */
    fun loadGame() {
       game?.also(presenter::setGame)
    }

    /**
     * When the fragment is shown again, the game and the other arguments are re-read, so the board
     * shows whatever the arguments now hold.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            game=arguments?.getSerial("GAME", Game::class.java)
            loadArguments(game)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter's round state is cleared before the board is reloaded, on every start.
        presenter.clearRound()
        loadArguments(game)
    }

    override fun onStop() {
        super.onStop()
        val board=getBoardView()
        // Pairs with the addListener call in onLettersUpdated.
        board?.removeListener(boardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting a square brings back a keyboard that hideRoundInput made invisible.
        getBoardView()?.onCaseSelection = {
            if (getKeyboardView()?.visibility == View.INVISIBLE) getKeyboardView()?.appear()
        }
        getToolbar()?.navigationIcon=ContextCompat.getDrawable(view.context, R.drawable.ic_action_close_24px)
        getToolbar()?.navigationIcon?.setTint(ContextCompat.getColor(view.context, R.color.colorOnSurface))
        getToolbar()?.setNavigationOnClickListener { hideRoundInput() }
        getToolbar()?.inflateMenu(R.menu.menu_round_fragment)
        // The text-direction item stays hidden for left-to-right languages and when no game is
        // loaded.
        val isRightToLeft = game?.eScrabbleLanguage?.rightToLeft ?: false
        getToolbar()?.menu?.findItem(R.id.menu_text_direction)?.isVisible = isRightToLeft
        getToolbar()?.menu?.findItem(R.id.menu_word_check)?.isVisible = canCheckWords()
        val switchToCamera = getToolbar()?.menu?.findItem(R.id.menu_switch_to_camera)
        // The camera option is shown only when the scoreboard presenter reports camera support for
        // the game's language, and never outside ScoreBoardActivity.
        switchToCamera?.isVisible = scoreBoardActivity?.presenter?.isCameraSupported ?: false

        getToolbar()?.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        val keyboardView=getKeyboardView()
        // Vibration is read once here; later preference changes need the view to be recreated.
        keyboardView?.configure(
            sharedPreferences.isVibrateOnKeyPress(resources),
            ::handleEditorState
        )
        // Runs last, after the keyboard callback is in place for any letters the presenter
        // reports.
        loadGame()
    }

    /**
     * Re-reads player and round on every start or reshow. The board is given the game, the edited
     * round number (-1 when adding) and the loaded rounds with that round selected, then redrawn.
     * The title becomes the player's name.
     */
    private fun loadArguments(game: Game?) {
        gamePlayer=arguments?.getSerial("GAME_PLAYER", GamePlayer::class.java)
        round=arguments?.getSerial("ROUND", Round::class.java)
        // Pass is offered only when adding a round, since passes from the menu are always added as
        // new rounds.
        getToolbar()?.menu?.findItem(R.id.menu_pass)?.isVisible = round == null
        game?.also { game ->
            getBoardView()?.let { board->
                board.game=game
                board.editedRoundNumber=round?.number ?: -1
                board.loadRounds(game, selectedRound = board.editedRoundNumber).refreshAllSquares()
            }
        }
        gamePlayer?.player?.also {player->
            getToolbar()?.title=player.name
        }
        getBoardView()?.setBackgroundColor(Color.BLACK)
    }

    /**
     * Removes this fragment with a slide animation and asks the host to fetch the game again.
     * Because commit is asynchronous, the board and keyboard steps below still reach live views.
     */
    fun hideRoundInput() {
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            transaction.remove(this)
            transaction.commit()
        }

        getToolbar()?.menu?.findItem(R.id.menu_word_check)?.isVisible = false

        scoreBoardActivity?.presenter?.fetchGame(true, false, false)
        getBoardView()?.removeLayoutListener()
        // INVISIBLE rather than GONE, which is the state the board's selection callback checks
        // before showing the keyboard again.
        getKeyboardView()?.visibility = View.INVISIBLE
    }

    /**
     * The host speaks the submitted round before the input closes.
     */
    override fun onRoundSubmitted(round: Pair<*, *>) {
        scoreBoardActivity?.also {it.speakRound(round)}
        hideRoundInput()
    }

    /**
     * A dismissed round closes the input without speaking.
     */
    override fun onRoundDismissed(round: Round) {
        hideRoundInput()
    }

}

// Reads a Serializable argument with the API 33 typed call when available.
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerial(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializable(key, clazz) else getSerializable(key) as? T

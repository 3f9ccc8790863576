/*
 * Shows a vertical dialog body where the user settles a challenge on the words of a round.
 * bindChallenge must run first. It stores the challenged player, fills the challenger spinner and
 * the words list, and wires the ok and cancel callbacks. Each time a word's challenge state
 * changes, the adapter listener rebuilds a ChallengeOutcome from all items. showOutcome then shows
 * or hides the penalty controls and enables ok. The penalty spinner pulls its players from the
 * stored challenged player and the current challenger, so it is refreshed whenever the challenger
 * or a saved configuration changes. challengeResult reads the final selections.
 */
package net.weltanex.belotescore.ui.custom

import app.adapters.WordChallengeAdapter
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import app.ui.binding.ChallengeDialogBinding
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.model2.ChallengeOutcome
import app.model2.WordChallenge
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.scrabbleassistant.R
import penalty.PenaltyType
import app.util2.appear
import app.util2.disappear
import app.util2.setChallengeBonus
import app.util2.setChallengePenalty
import app.util2.setInvisible
import app.util2.show
import javax.inject.Inject

class ChallengeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChallengeDialogViewBase(context, attrs, defStyleAttr) {

    private val binding = ChallengeDialogBinding.inflate(LayoutInflater.from(context), this)

    private val wordsAdapter = WordChallengeAdapter()

    /**
     * Null when nothing is selected or the selected item is not a GamePlayer; the cast never
     * throws.
     */
    private val challenger: GamePlayer?
        get() = (binding.challengerPlayerSpinner.selectedItem) as? GamePlayer?

    val challengeResult: PenaltyChallenge?
        get() {
            // Any missing piece gives null, never a partial result: no selected penalty, no
            // selected challenger, a challenger without a player, or no challenged player stored
            // by bindChallenge yet.
            val (penalty, challengeCount) = result
            val nonNullPenalty: PenaltyType = penalty ?: return null

            val challenger = challenger ?: return null
            val challengerPlayer = challenger.player ?: return null
            val challenged = challengedPlayer ?: return null

            return PenaltyChallenge(
                penalty = nonNullPenalty,
                challenger = challenger,
                challengerPlayer = challengerPlayer,
                challengedPlayer = challenged,
                index = challengeCount
            )
        }

    /**
     * Pairs the selected penalty with the number of valid words in the outcome built from the
     * adapter items, falling back to 1 when the adapter has no items. For example, if the outcome
     * lists 2 valid words, the pair is (selected penalty, 2), and challengeResult uses the 2 as
     * its index.
     */
    private val result: Pair<PenaltyType?, Int>
        get() {
            val penalty = wordsAdapter.items?.let { ChallengeOutcome.from(it) }
            val wordCount = penalty?.validWords?.size ?: 1
            val penaltySelection = (binding.penaltySpinner.selectedItem as? PenaltyType?)
            return penaltySelection to wordCount
        }

    /**
     * Set only by bindChallenge; both the penalty spinner supplier and challengeResult read it.
     */
    private var challengedPlayer: GamePlayer2? = null

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        // The supplier is read later, so it sees the current challenger selection. It yields null
        // until bindChallenge stores the challenged player.
        binding.penaltySpinner.players = {
            challengedPlayer?.let { challengedPlayer ->
                challengedPlayer to binding.challengerPlayerSpinner.selectedGamePlayer
            }
        }
        // A new challenger changes what the supplier returns, so the penalty adapter is told to
        // redraw with the new pair.
        binding.challengerPlayerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Only the four challenge plus and minus penalties, including their forfeit variants, have
        // an editable amount, so the configuration button is shown just for them.
        binding.penaltySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedPenalty = binding.penaltySpinner.penaltyAdapter?.getItem(position)
                val showConfiguration = when (selectedPenalty) {
                    PenaltyType.PENALTY_CHALLENGE_PLUS,
                    PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS,
                    PenaltyType.PENALTY_CHALLENGE_MINUS,
                    PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS -> true

                    else -> false
                }
                if (showConfiguration) {
                    binding.configurationButton.show()
                } else {
                    binding.configurationButton.setInvisible()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Does nothing when no PenaltyType is selected.
        binding.configurationButton.setOnClickListener {
            val selectedPenalty =
                (binding.penaltySpinner.selectedItem as? PenaltyType?) ?: return@setOnClickListener

            when (selectedPenalty) {
                PenaltyType.PENALTY_CHALLENGE_MINUS,
                PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS -> {
                    // Both minus variants configure the base PENALTY_CHALLENGE_MINUS, so the
                    // forfeit variant shares the same stored value.
                    val configuration = PenaltyMalusBonusConfigurationView(context).apply {
                        setConfiguration(
                            PenaltyType.PENALTY_CHALLENGE_MINUS
                        )
                    }

                    PictureDialogBuilder(context)
                        .setViews(
                            R.drawable.ic_settings_24px,
                            R.string.configuration,
                            DialogIconSize.MINI,
                            configuration
                        ).addButton(
                            android.R.string.cancel
                        ).addButton(
                            android.R.string.ok,
                            {
                                // sharedPreferences is lateinit; if it was not injected before
                                // this runs, Kotlin throws UninitializedPropertyAccessException.
                                // The adapter refresh afterwards lets the spinner show the new
                                // amount.
                                sharedPreferences.setChallengePenalty(
                                    resources,
                                    configuration.getValue()
                                )
                                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
                            }
                        ).build()
                        .show()
                }

                // Both plus variants configure the base PENALTY_CHALLENGE_PLUS and save it as the
                // challenge bonus.
                PenaltyType.PENALTY_CHALLENGE_PLUS,
                PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS -> {
                    val configuration = PenaltyMalusBonusConfigurationView(context).apply {
                        setConfiguration(
                            PenaltyType.PENALTY_CHALLENGE_PLUS
                        )
                    }

                    PictureDialogBuilder(context)
                        .setViews(
                            R.drawable.ic_settings_24px,
                            R.string.configuration,
                            DialogIconSize.MINI,
                            configuration
                        ).addButton(
                            android.R.string.cancel
                        ).addButton(
                            android.R.string.ok,
                            {
                                sharedPreferences.setChallengeBonus(
                                    resources,
                                    configuration.getValue()
                                )
                                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
                            }
                        ).build()
                        .show()
                }

                else -> null
            }

        }
        // The changed row is refreshed by its index. That index is the list position given in
        // bindChallenge, so the two must stay in step. The outcome is then rebuilt from every
        // item, not just the changed one.
        wordsAdapter.challengeListener = { wordChallenge ->
            with(binding) {
                wordsAdapter.notifyItemChanged(wordChallenge.index)
                wordsAdapter.items?.let { items ->
                    showOutcome(ChallengeOutcome.from(items))

                    // With a single word, the title is always shown. Otherwise it shows only while
                    // at least one word is challenged.
                    if (wordsAdapter.itemCount == 1) {
                        validWordTitle.appear(
                            android.R.integer.config_shortAnimTime
                        )
                    } else {

                        if (items.isNullOrEmpty() || items.all { !it.challenged }) {
                            validWordTitle.disappear(
                                android.R.integer.config_shortAnimTime,
                                INVISIBLE
                            )
                        } else {
                            validWordTitle.appear(
                                android.R.integer.config_shortAnimTime
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * When every word is valid, the penalty label appears, the configuration button is hidden and
     * the spinner switches to challenged-player mode. Otherwise the label, spinner and button fade
     * to INVISIBLE and keep their space. In both cases ok is enabled only when allValid holds.
     */
    private fun showOutcome(challengeOutcome: ChallengeOutcome) {
        challengeOutcome.let { penalty ->
            if (penalty.allValid) {
                binding.apply {
                    penaltyLabel.appear(
                        android.R.integer.config_shortAnimTime
                    )
                    configurationButton.setInvisible()
                    binding.penaltySpinner.setChallengedPlayerMode(penalty)
                }
            } else {
                binding.apply {
                    arrayOf(
                        penaltyLabel,
                        penaltySpinner,
                        configurationButton
                    ).forEach { view ->
                        view.disappear(
                            android.R.integer.config_shortAnimTime,
                            INVISIBLE
                        )
                    }
                }
            }
            binding.ok.isEnabled = penalty.allValid
        }
    }

    /**
     * Must be injected before the configuration dialog's ok button is pressed.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * checkedWords is keyed by each round word's dictionaryWord, and its values are read as
     * Boolean? and passed to each WordChallenge. A missing key or a null map gives null.
     */
    fun bindChallenge(
        round: ScrabbleRound,
        gamePlayers: List<GamePlayer2>,
        selectedGamePlayer: GamePlayer2,
        checkedWords: Map<*, *>?,
        onValidate: () -> Unit,
        onCancel: () -> Unit
    ) {
        val wordList = round.roundWordList
        val wordCount = wordList?.size ?: 0
        binding.challengedWordsTitle.text = if (wordCount == 1) resources.getString(R.string.challenged_word)
        else resources.getString(R.string.disputable_words)

        // Matches the listener's rule: the valid-word title starts visible only when there is
        // exactly one word.
        binding.validWordTitle.visibility = if (wordCount == 1) VISIBLE else INVISIBLE

        challengedPlayer = selectedGamePlayer
        binding.challengedPlayer.text = selectedGamePlayer.player?.name
        binding.challengerPlayerSpinner.setPlayers(gamePlayers)
        // With zero or one player, a plain label replaces the spinner, showing the first player's
        // name or nothing for an empty list. The spinner still receives the players, and
        // challenger still reads its selection while it is GONE.
        if (gamePlayers.size <= 1) {
            binding.challengerPlayer.visibility = VISIBLE
            val challengerPlayer = gamePlayers.getOrNull(0)
            binding.challengerPlayer.text = challengerPlayer?.player?.name
            binding.challengerPlayerSpinner.visibility = GONE
        } else {
            binding.challengerPlayerSpinner.visibility = VISIBLE
            binding.challengerPlayer.visibility = GONE
        }
        binding.apply {
            ok.setOnClickListener { onValidate() }
            cancel.setOnClickListener { onCancel() }
            // adapter
            challengedWords.adapter = wordsAdapter
            // The index is the list position, which the challenge listener later uses for
            // notifyItemChanged. The single-word flag is true only when the round has exactly one
            // word.
            val challengedWordsList = wordList?.mapIndexed { index, roundWord ->
                WordChallenge(
                    index,
                    round,
                    roundWord,
                    wordCount == 1,
                    checkedWords?.get(roundWord.dictionaryWord) as Boolean?
                )
            }
            wordsAdapter.items = challengedWordsList
            // Inserts the whole range from 0, which is 0 items when the round has no word list.
            wordsAdapter.notifyItemRangeInserted(0, challengedWordsList?.size ?: 0)
            // The outcome is shown at once only when earlier checks exist. Otherwise the penalty
            // controls wait for the first challenge toggle.
            if (checkedWords != null && checkedWords.isNotEmpty() && challengedWordsList != null) {
                val outcome = ChallengeOutcome.from(challengedWordsList)
                showOutcome(outcome)
            }
        }
    }

}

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
import penalty.Penalty
import util.appear
import util.disappear
import util.setChallengeBonus
import util.setChallengePenalty
import util.setInvisible
import util.showNow
import javax.inject.Inject

/**
 * Dialog content for one challenge. It lists the round's words, the challenger, the challenged
 * player and the penalty choice.
 */
class ChallengeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChallengeDialogViewBase(context, attrs, defStyleAttr) {

    private val binding = ChallengeDialogBinding.inflate(LayoutInflater.from(context), this)

    private val wordsAdapter = WordChallengeAdapter()

    private val challenger: GamePlayer?
        get() = (binding.challengerPlayerSpinner.selectedItem) as? GamePlayer?

    val challengeResult: PenaltyChallenge?
        get() {
            // Any missing piece gives null, never a partial result: no selected penalty, no
            // selected challenger, a challenger without a player, or no challenged player stored
            // by setChallenge yet.
            val (penalty, challengeCount) = result
            val nonNullPenalty: Penalty = penalty ?: return null

            val challenger = challenger ?: return null
            val challengerPlayer = challenger.player ?: return null
            val challenged = challengedPlayer ?: return null

            return PenaltyChallenge(
                action = nonNullPenalty,
                challengerGamePlayer = challenger,
                challengerPlayer = challengerPlayer,
                challengedGamePlayer = challenged,
                challengeCount = challengeCount
            )
        }

    /**
     * The Int is the size of the outcome's validWords, or 1 when the adapter has no items. For
     * example, 3 words with 2 valid gives 2. The penalty comes only from the spinner.
     */
    private val result: Pair<Penalty?, Int>
        get() {
            val penalty = wordsAdapter.items?.let { ChallengeOutcome.from(it) }
            val wordCount = penalty?.validWords?.size ?: 1
            val penaltySelection = (binding.penaltySpinner.selectedItem as? Penalty?)
            return penaltySelection to wordCount
        }

    private var challengedPlayer: GamePlayer2? = null

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        // The supplier is read later, so it sees the current challenger selection. It yields null
        // until setChallenge stores the challenged player.
        binding.penaltySpinner.setPlayers {
            challengedPlayer?.let { challengedPlayer ->
                challengedPlayer to binding.challengerPlayerSpinner.selectedGamePlayer
            }
        }
        binding.challengerPlayerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The penalty entries read the selected challenger through the supplier above, so
                // they are redrawn on every challenger change.
                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.penaltySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedPenalty = binding.penaltySpinner.penaltyAdapter?.getItem(position)
                // Only the four challenge plus/minus penalties have a configurable value. Other
                // penalties hide the button with setInvisible, which keeps its layout space.
                val showConfiguration = when (selectedPenalty) {
                    Penalty.PENALTY_CHALLENGE_PLUS,
                    Penalty.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS,
                    Penalty.PENALTY_CHALLENGE_MINUS,
                    Penalty.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS -> true

                    else -> false
                }
                if (showConfiguration) {
                    binding.configurationButton.showNow()
                } else {
                    binding.configurationButton.setInvisible()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.configurationButton.setOnClickListener {
            val selectedPenalty =
                (binding.penaltySpinner.selectedItem as? Penalty?) ?: return@setOnClickListener

            // Both minus variants edit the PENALTY_CHALLENGE_MINUS setting and both plus variants
            // edit PENALTY_CHALLENGE_PLUS. OK writes the preference and then refreshes the spinner
            // labels. Cancel writes nothing.
            when (selectedPenalty) {
                Penalty.PENALTY_CHALLENGE_MINUS,
                Penalty.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS -> {
                    val configuration = PenaltyMalusBonusConfigurationView(context).apply {
                        setConfiguration(
                            Penalty.PENALTY_CHALLENGE_MINUS
                        )
                    }

                    PictureDialogBuilder(context)
                        .setViews(
                            iconRes = R.drawable.ic_settings_24px,
                            titleResId = R.string.configuration,
                            size = DialogIconSize.MINI,
                            view = configuration
                        ).addButton(
                            labelRes = android.R.string.cancel
                        ).addButton(
                            labelRes = android.R.string.ok,
                            action = {
                                sharedPreferences.setChallengePenalty(
                                    resources,
                                    configuration.value
                                )
                                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
                            }
                        ).build()
                        .show()
                }

                Penalty.PENALTY_CHALLENGE_PLUS,
                Penalty.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS -> {
                    val configuration = PenaltyMalusBonusConfigurationView(context).apply {
                        setConfiguration(
                            Penalty.PENALTY_CHALLENGE_PLUS
                        )
                    }

                    PictureDialogBuilder(context)
                        .setViews(
                            iconRes = R.drawable.ic_settings_24px,
                            titleResId = R.string.configuration,
                            size = DialogIconSize.MINI,
                            view = configuration
                        ).addButton(
                            labelRes = android.R.string.cancel
                        ).addButton(
                            labelRes = android.R.string.ok,
                            action = {
                                sharedPreferences.setChallengeBonus(
                                    resources,
                                    configuration.value
                                )
                                binding.penaltySpinner.penaltyAdapter?.notifyDataSetChanged()
                            }
                        ).build()
                        .show()
                }

                else -> null
            }

        }
        // Runs on each word toggle. It recomputes the outcome and decides whether the valid-word
        // title shows.
        wordsAdapter.challengeListener = { wordChallenge ->
            with(binding) {
                wordsAdapter.t(wordChallenge.index)
                wordsAdapter.items?.let { items ->
                    showOutcome(ChallengeOutcome.from(items))

                    // When n() returns 1, the title is always shown. Otherwise it shows only while
                    // at least one word is challenged.
                    if (wordsAdapter.n() == 1) {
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
     * The penalty controls show only when every word is valid. Otherwise the label, spinner and
     * button fade to INVISIBLE and OK is disabled.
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
     * Must be assigned before a configuration OK is tapped, or the lateinit access throws.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Binds a round to the dialog. The previous per-word results are keyed by dictionaryWord and
     * may be null.
     */
    fun setChallenge(
        round: ScrabbleRound,
        players: MutableList<GamePlayer2>,
        challengedGamePlayer: GamePlayer2,
        challengedWordsResult: Map<String, Boolean>?,
        onOKClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        val wordList = round.roundWordList
        val wordCount = wordList?.size ?: 0
        // A null word list counts as 0 words and gets the plural title.
        binding.challengedWordsTitle.text = if (wordCount == 1) resources.getString(R.string.challenged_word)
        else resources.getString(R.string.disputable_words)

        // With a single word, the valid-word title is visible from the start. The listener handles
        // it for several words.
        binding.validWordTitle.visibility = if (wordCount == 1) VISIBLE else INVISIBLE

        challengedPlayer = challengedGamePlayer
        binding.challengedPlayer.text = challengedGamePlayer.player?.name
        binding.challengerPlayerSpinner.bindPlayers(players)
        // With zero or one player, a plain label replaces the spinner. With zero players the label
        // text is null. The spinner is still bound, and the challenger getter reads from it.
        if (players.size <= 1) {
            binding.challengerPlayer.visibility = VISIBLE
            val challengerPlayer = players.getOrNull(0)
            binding.challengerPlayer.text = challengerPlayer?.player?.name
            binding.challengerPlayerSpinner.visibility = GONE
        } else {
            binding.challengerPlayerSpinner.visibility = VISIBLE
            binding.challengerPlayer.visibility = GONE
        }
        binding.apply {
            ok.setOnClickListener { onOKClick() }
            cancel.setOnClickListener { onCancelClick() }
            // adapter
            challengedWords.adapter = wordsAdapter
            // Each entry keeps its list index. The single-word flag is true only when the round
            // has exactly one word. The prior result is null when none was recorded for that word.
            val challengedWordsList = wordList?.mapIndexed { index, roundWord ->
                WordChallenge(
                    index,
                    round,
                    roundWord,
                    wordCount == 1,
                    challengedWordsResult?.get(roundWord.dictionaryWord)
                )
            }
            wordsAdapter.items = challengedWordsList
            wordsAdapter.w(0, challengedWordsList?.size ?: 0)
            // The outcome is restored only when earlier results exist. A fresh challenge leaves
            // the penalty views as laid out.
            if (challengedWordsResult != null && challengedWordsResult.isNotEmpty() && challengedWordsList != null) {
                val outcome = ChallengeOutcome.from(challengedWordsList)
                showOutcome(outcome)
            }
        }
    }

}

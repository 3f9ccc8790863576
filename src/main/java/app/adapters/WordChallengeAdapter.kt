/*
 * Lists challenged words as toggle rows. Each row shows a word, a selection check and
 * valid/invalid choices. Edits are made in place on the bound WordChallenge and reported through
 * challengeListener. A list with exactly one item makes the rows read-only.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.WordChallenge
import app.ui.binding.ChallengedWordBinding
import net.weltanex.belotescore.ui.custom.WordView
import net.weltanex.scrabbleassistant.R

class WordChallengeAdapter : RecyclerView.Adapter<WordChallengeAdapter.WordChallengeViewHolder>() {

    /**
     * Read when each holder is created, so it must be set before rows first appear; existing
     * holders keep the old value.
     */
    var challengeListener: ((WordChallenge) -> Unit)? = null

    var items: List<WordChallenge>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordChallengeViewHolder {
        // Read-only is fixed from the list size at creation: rows are read-only with exactly one
        // item, and editable with null or several items.
        return WordChallengeViewHolder(
            ChallengedWordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            items?.let { it.size == 1 } ?: false, challengeListener
        )
    }

    override fun onBindViewHolder(holder: WordChallengeViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class WordChallengeViewHolder(
        private val binding: ChallengedWordBinding,
        private val isReadOnly: Boolean,
        private val listener: ((WordChallenge) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private var status: WordChallenge? = null

        /**
         * In editable rows, tapping the check box or the word flips challenged on the bound item
         * and reports it.
         */
        init {
            if (!isReadOnly) {
                arrayOf<View>(binding.wordSelection, binding.word).forEach {
                    it.setOnClickListener {
                        status?.let { current ->
                            current.challenged = !current.challenged
                            notifyStatusChanged()
                        }
                    }
                }
            }

            // Read-only rows hide the check box and give the word a start margin, but only if its
            // layout params are LinearLayoutCompat ones.
            binding.wordSelection.visibility = if (isReadOnly) View.GONE else View.VISIBLE
            if (isReadOnly) {
                (binding.word.layoutParams as? LinearLayoutCompat.LayoutParams)?.setMargins(
                    binding.root.resources.getDimensionPixelSize(
                        R.dimen.contextual_small_default_margin
                    ), 0, 0, 0
                )
            }

            // The valid and invalid choices are clickable in every mode; before the first bind,
            // status is null and a tap does nothing.
            binding.invalidChallengeContainer.setOnClickListener {
                status?.valid = false
                notifyStatusChanged()
            }
            binding.validChallengeContainer.setOnClickListener {
                status?.valid = true
                notifyStatusChanged()
            }
        }

        private fun notifyStatusChanged() = status?.let { listener?.invoke(it) }


        fun bind(challengedWordStatus: WordChallenge) {
            status = challengedWordStatus
            val alpha = challengedWordStatus.challenged
            binding.wordSelection.isChecked = alpha
            binding.word.alpha = if (alpha) 1f else 0.75f
            binding.word.populate(
                challengedWordStatus.roundWord.wordLetters,
                challengedWordStatus.round.eScrabbleLanguage
            )
            // The choices show when the word is challenged or the row is read-only, and are
            // otherwise INVISIBLE but keep their space. A null valid leaves both unselected.
            val valid: Boolean = alpha || isReadOnly
            binding.invalidChallengeContainer.visibility = if (valid) View.VISIBLE else View.INVISIBLE
            binding.validChallengeContainer.visibility = if (valid) View.VISIBLE else View.INVISIBLE
            binding.invalidChallengeContainer.isSelected = challengedWordStatus.valid == false
            binding.validChallengeContainer.isSelected = challengedWordStatus.valid == true
        }
    }
}

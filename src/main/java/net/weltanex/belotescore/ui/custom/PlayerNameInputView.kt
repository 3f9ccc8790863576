/*
 * Shows one player-name row: a numbered badge, a name field and a check mark. bindPlayer wires the
 * row to one entry in a shared GamePlayer list. Each edit writes the typed name back into that
 * entry, swaps the badge for the check, and then calls the caller's callback. The name field gets
 * the whole list's names through a lambda, so it always reads the current names rather than a
 * snapshot.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.PlayerNameInputBinding
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.scrabbleassistant.R

class PlayerNameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = PlayerNameInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    fun setName(name: String) {
        binding.player.setText(name)
    }

    fun requestNameFocus() {
        binding.player.reset(true)
    }

    /**
     * index is zero-based, so the badge and hint show index + 1. Every row before the last player
     * gets the Next keyboard action; the last row gets Done.
     */
    fun bindPlayer(
        index: Int,
        gamePlayers: List<GamePlayer>,
        nextFocusDownId: Int?,
        onNameChanged: () -> Unit
    ) {
        binding.playerIndicator.text = (index + 1).toString()
        binding.player.stickyHint = context?.getString(R.string.player_number, (index + 1).toString())
        // The lambda runs on each read, so it returns the names as they are at that moment. The
        // list includes this row's own entry.
        binding.player.playerNamesToExclude = { collectPlayerNames(gamePlayers) }
        // Any non-empty text, even a single space, counts as a name and activates the row.
        // Clearing the field brings the number badge back.
        binding.player.afterTextChanged = { editable ->
            val hasName = if (editable.toString().isNotEmpty()) {
                true
            } else {
                false
            }
            binding.player.setActivated(hasName)
            binding.checkContainer.setActivated(hasName)
            binding.playerCheck.visibility = if (hasName) View.VISIBLE else View.INVISIBLE
            binding.playerIndicator.visibility = if (hasName) View.INVISIBLE else View.VISIBLE
            gamePlayers.getOrNull(index)?.let { it.name = editable.toString() }
            onNameChanged.invoke()
        }
        // With four players, lastIndex is 3, so rows 0 to 2 get Next and row 3 gets Done. An empty
        // list has lastIndex -1, so every row gets Done.
        binding.player.imeOptions = if (index < gamePlayers.lastIndex) {
            EditorInfo.IME_ACTION_NEXT
        } else {
            EditorInfo.IME_ACTION_DONE
        }
        // A null id leaves any nextFocusDownId already set on the field unchanged.
        if (nextFocusDownId != null) {
            binding.player.nextFocusDownId = nextFocusDownId
        }
    }

    private fun collectPlayerNames(gamePlayers: List<GamePlayer>): List<String> {
        // Players whose name is null are dropped. Players with an empty name are kept.
        return gamePlayers.mapNotNull(GamePlayer::name)
    }
}

/*
 * Lists the players of a new game for confirmation, lets the user drag rows to reorder them, and
 * offers a timer warning checkbox. The adapter receives this view as its ViewHolderBinder, and
 * bindViewHolder starts a drag through the ItemTouchHelper attached to the player list. Setting
 * gamePlayers hands that same list to the adapter. Toggling the checkbox writes the inverted value
 * to the timer warning preference.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GamePlayerAdapter3
import app.ui.binding.NewGameConfirmationBinding
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.scrabbleassistant.R
import app.recycler.SwipeDragCallback
import app.recycler.ViewHolderBinder
import javax.inject.Inject

class NewGameConfirmationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NewGameConfirmationViewBase(context, attrs, defStyleAttr), ViewHolderBinder {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private val binding = NewGameConfirmationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Properties initialise in order, and SwipeDragCallback needs the adapter, so the adapter must
     * be created before touchHelper.
     */
    private val adapter = GamePlayerAdapter3(this)
    private val touchHelper = ItemTouchHelper(SwipeDragCallback(adapter))
    var gamePlayers: List<GamePlayer>? = null
        set(value) {
            field = value
            // The adapter moves rows in this same list, so a drag reorders the caller's players.
            @Suppress("UNCHECKED_CAST")
            adapter.items = value as MutableList<GamePlayer>?
            adapter.notifyDataSetChanged()
        }

    init {
        // The helper is attached to the same RecyclerView that gets the adapter on the next line,
        // so its callback acts on the adapter's rows.
        touchHelper.attachToRecyclerView(binding.players)
        binding.players.adapter = adapter
        binding.timerWarningCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onTimerWarningToggled(this, isChecked)
        }
    }

    /**
     * INVISIBLE keeps the space of the checkbox and label in the layout, so the list does not
     * shift.
     */
    fun hideActions() {
        binding.apply {
            timerWarningCheckbox.visibility = View.INVISIBLE
            timerWarningLabel.visibility = View.INVISIBLE
        }
    }

    /**
     * Starts a manual drag of the given row. The moves that follow go through SwipeDragCallback to
     * the adapter.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    companion object {

        private fun onTimerWarningToggled(view: NewGameConfirmationView, isChecked: Boolean) {
            val key = view.resources.getString(R.string.show_timer_warning_key)
            // A checked box turns the timer warning off
            val updatedValue = !isChecked
            // apply() writes the preference in the background without blocking the click.
            view.sharedPreferences.edit().putBoolean(key, updatedValue).apply()
        }
    }
}

/*
 * Shows a player-name search field, plus a retrieve-type icon and its mirrored spacer. The bool
 * resource recent_players_suggestion decides, once at construction, whether that icon pair shows.
 * The icon image comes from the RetrieveType passed to setRetrieveType.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.tiles2.RetrieveType
import app.ui.binding.PlayerSearchBinding
import net.weltanex.scrabbleassistant.R

class PlayerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = PlayerSearchBinding.inflate(LayoutInflater.from(context), this)
    private var playerName: String? = null

    init {
        orientation = VERTICAL
        // GONE rather than INVISIBLE, so the hidden icon and its symmetry spacer take up no layout
        // space.
        val visibility =
            if (resources.getBoolean(R.bool.recent_players_suggestion)) View.VISIBLE else View.GONE
        binding.type.visibility = visibility
        binding.typeSymmetry.visibility = visibility
    }

    fun setRetrieveType(eRetrieveType: RetrieveType) {
        binding.type.setImageResource(eRetrieveType.imageRes())
    }

    /**
     * Strips leading and trailing characters up to and including the space character, control
     * characters among them. Returns null only when the widget text is null, and returns an empty
     * string for blank input.
     */
    fun getPlayerName(): String? =
        binding.playerName.text?.toString()?.trim { it <= ' ' }

    fun setPlayerName(playerName: String?) {
        // getPlayerName reads the text field, not this property, so it returns whatever the user
        // has since typed.
        this.playerName = playerName
        binding.playerName.setText(playerName)
    }
}

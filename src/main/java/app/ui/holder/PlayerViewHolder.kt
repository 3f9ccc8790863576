/*
 * Binds a player cell with a letter avatar, the name and a pluralised game count; tapping it asks
 * the hosting GameManagementHost to open that player's statistics.
 */
package app.ui.holder

import avatar.LetterAvatarFactory
import avatarcolor.AvatarColors
import app.ui.binding.CellPlayerBinding
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementHost
import net.weltanex.scrabbleassistant.R
import app.ui.util.dpToPx
import app.util2.findAppCompatActivity

class PlayerViewHolder(
    private val binding: CellPlayerBinding
) : BindableViewHolder(binding.root) {

    /**
     * Avatar edge length is 24 dp converted to pixels and truncated, for example 72 px on a screen
     * with density 3.
     */
    private val avatarSize = dpToPx(binding.root.resources, 24f).toInt()
    private var player: Player? = null

    init {
        binding.cellPlayerMain.setOnClickListener { view ->
            val activity = (itemView.context).findAppCompatActivity() as? GameManagementHost
            // Clicks before the first bind, or outside a GameManagementHost, do nothing.
            if (activity != null && player != null) {
                activity.openPlayerStatistics(player!!)
            }
        }
    }
    /**
     * A disabled cell ignores taps.
     */
    fun setEnabled(enabled: Boolean) {
        // Only the main cell is toggled, and it is the view that carries the click listener.
        binding.cellPlayerMain.isEnabled = enabled
    }

    override fun bind(item: Any?) {
        bindPlayer(item as Player)
    }

    fun bindPlayer(player: Player) {
        this.player = player
        // The avatar colour is keyed on playerName, while the visible label uses name.
        val currentColor = AvatarColors.DEFAULT.colorFor(player.playerName)
        val firstLetter = player.playerNameFirstLetter
        val avatar = LetterAvatarFactory.instance().create(
            firstLetter,
            currentColor,
            avatarSize
        )
        binding.firstLetter.setImageDrawable(avatar)
        binding.teamName.text = player.name
        // The count both selects the plural form and fills the placeholder, so 1 and 5 can use
        // different wordings.
        binding.playerIndicator.text = binding.root.resources.getQuantityString(
            R.plurals.games_count,
            player.gameCount,
            player.gameCount
        )
    }
}

/*
 * Game management screen that imports dictionaries from documents picked through an activity
 * result and answers host callbacks from the base class. A result intent resets the name inputs of
 * a NewGameFragment nested inside GameManagementFragment.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import javax.inject.Inject
import app.game.DictionaryImporter
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment

class GameManagementActivity: Hilt_GameManagementActivity() {

    @Inject
    lateinit var presenter: GameManagementPresenter

    @Inject
    lateinit var dictionaryManager: DictionaryImporter

    override val basePresenter: BasePresenter get() = presenter

    public val isNavigationEnabled = true

    /**
     * Registered as a property initializer, which meets the rule that result launchers be
     * registered before the activity starts; only RESULT_OK with a non-null URI triggers an
     * import.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                dictionaryManager.importFromUri(it)
            }
        }
    }

    override fun shouldShowDisclaimer() = true

    override fun refreshGameFragments() {
        // Nothing to do for this screen.
    }

    override fun handleResultIntent(intent: Intent?) {

        // Walks two fragment levels; if either fragment is absent the chain stops and nothing is
        // reset. The intent argument is not read.
        supportFragmentManager.fragments
            .firstOrNull { it is GameManagementFragment }
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is NewGameFragment }
            ?.let { (it as NewGameFragment).resetNameInputs() }
    }

    override val view get() = this
    override fun startGameActivity(gameIntent: Intent, game: Game) {
        // Only adds the player count extra to the given intent.
        gameIntent.putExtra("PLAYER_COUNT", game.playerCount)
    }
}

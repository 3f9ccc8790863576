/*
 * Base score-board screen that injects shared services and owns two resources tied to the activity
 * lifetime: a BannerAdManager registered as application-wide lifecycle callbacks, and an optional
 * text-to-speech engine. Both are set up in onCreate and released in onDestroy. Subclasses supply
 * the presenter, which the options menu and the exit flow query for round state.
 */
package net.weltanex.belotescore.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.Menu
import java.util.Locale
import javax.inject.Inject
import app.ads.BannerAdManager
import app.game.GameAnalyticsLogger
import app.game.ScorePurchaseStatusManager
import app.util2.applyKeepScreenOn
import exit.handleExit
import app.view.BoardView
import screens.ScoreBoardHost
import app.ui.binding.ScoreBoardBinding
import net.weltanex.belotescore.base.ABaseActivity
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardContract
import net.weltanex.scrabbleassistant.R

abstract class AbstractScoreBoardActivity<V : BoardView> : ABaseActivity<ScoreBoardBinding, V>(), BoardView, ScoreBoardHost {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var trackingManager: GameAnalyticsLogger
    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager
    lateinit var activityLifecycleCallbacks: BannerAdManager

    // Either the activity itself or the application context, depending on the ads configuration.
    protected val lazyContext: Context by lazy { if (resources.getBoolean(R.bool.ads_context_is_activity)) this else app.applicationContext }

    private var textToSpeech: TextToSpeech? = null

    private var ttsReady = false

    abstract val scoreBoardPresenter: ScoreBoardContract

    override fun createBinding(inflater: LayoutInflater) =
        ScoreBoardBinding.inflate(layoutInflater)

    fun speak(text: String) {
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the manager already receives this activity's own
        // created callback, which Activity.onCreate dispatches.
        activityLifecycleCallbacks = BannerAdManager().also(application::registerActivityLifecycleCallbacks)
        super.onCreate(savedInstanceState)
        applyKeepScreenOn(sharedPreferences)
        startTts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_broadcast_game)?.let {
            // Hidden while a round is pending or when broadcasting is switched off in resources; a
            // menu without this item is left untouched.
            it.isVisible = !scoreBoardPresenter.hasPendingRound() && resources.getBoolean(R.bool.broadcast_enable)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy so the destroyed callback for this activity still
        // reaches the manager.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        shutdownTts()
    }

    override fun supportFinishAfterTransition() {

        // Finishing happens inside the callback, so it runs only when handleExit invokes it; a
        // true argument restarts the presenter first.
        handleExit(this, scoreBoardPresenter.isReady()) {

            if (it) scoreBoardPresenter.onStart()

            super.supportFinishAfterTransition()
        }
    }

    private fun shutdownTts() {
        if (resources.getBoolean(R.bool.tts_score_announcement_enable)) {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        }
    }

    private fun startTts() {
        if (resources.getBoolean(R.bool.tts_score_announcement_enable)) {
            // Deferred to the view's message queue so engine creation runs after onCreate returns.
            window.decorView.rootView.post {
                initTextToSpeech()
            }
        }
    }

    private fun initTextToSpeech() {
        textToSpeech = TextToSpeech(app) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val tag = getString(R.string.tag)
                val result = textToSpeech?.setLanguage(Locale.forLanguageTag(tag))
                // Stays false when init fails; otherwise true unless the locale built from the tag
                // resource lacks data or is unsupported.
                ttsReady =
                    result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED
            }
        }
    }

}

package net.weltanex.belotescore.ui.custom.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import ui.keyboard.HapticPattern
import ui.keyboard.KeyView
import net.weltanex.scrabbleassistant.R
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.tiles2.TileWeight
import app.util2.getVibrator
import app.util2.vibrateWaveform

/**
 * A keyboard built from a language's key rows, rendering [LetterKey], [ControlKey] and
 * [SpaceKey] children in horizontal [LinearLayoutCompat] rows stacked vertically.
 *
 * @constructor Creates the view with vertical orientation and centered gravity.
 */
class ScrabbleKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyle) {

    /** Lookup of letter tiles to their key views, rebuilt when the language changes. */
    private val letterKeys: MutableMap<TileWeight, LetterKey> = mutableMapOf()

    /**
     * Listener invoked with the pressed [TileWeight]; configured via [configure].
     */
    private var keyListener: ((TileWeight) -> Unit)? = null

    /** Whether a brief vibration should be triggered on each key press; configured via [configure]. */
    private var vibrateOnPress: Boolean = true

    /** The language used to build the currently displayed grid; `null` until first built. */
    private var language: Language? = null

    /** Base margin between keys; doubled above and below each key. */
    private val keyMargin = resources.getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Runs a short scale bounce along [view]'s axes to confirm the key press.
     *
     * @param view the key view to animate; its scale fields are mutated.
     */
    private fun animatePress(view: View) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 128L
            addUpdateListener { a ->
                val scale = if (a.animatedFraction < 0.5f) a.animatedFraction else 1f - a.animatedFraction
                val finalScale = 1f + (0.5f * scale)
                view.scaleX = finalScale
                view.scaleY = finalScale
            }
            view.refreshDrawableState()
            start()
        }
    }

    /**
     * Constructs the grid for [language]: one horizontally centered [LinearLayoutCompat] per key
     * row. Letter keys without a matching tile are skipped.
     *
     * @param language the language whose key rows and tile map drive the layout.
     */
    private fun buildRows(language: Language) {
        val tileMap = LetterFrequencyTables.tileMapFor(language)
        language.dictionaries.forEach { row ->
            LinearLayoutCompat(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                // index is the position in the row, not among created views. If the first entry is
                // skipped, the first visible key still gets a leading margin.
                row.forEachIndexed { index, w ->
                    var keyView: View? = null
                    var transfer: KeyView? = null
                    when (w) {
                        is TileWeight.LetterTile -> {
                            // Letters absent from tileMap get no view, and the remaining keys
                            // share the row by weight.
                            tileMap[w.letter]?.let { tile ->
                                keyView = LetterKey(context).apply {
                                    transfer = this
                                    setLetter(tile)
                                    // A TileWeight equal to one already mapped replaces its entry,
                                    // which leaves the earlier key out of updateRemainingTiles.
                                    letterKeys[w] = this
                                }
                            }
                        }

                        is TileWeight.KeyTile -> {
                            keyView = ControlKey(context).apply {
                                transfer = this
                                setControl(w)
                            }
                        }

                        is TileWeight.BlankTile -> {
                            keyView = SpaceKey(context).apply {
                                transfer = this
                            }
                        }
                    }
                    keyView?.let { view ->
                        transfer?.setOnKeyListener { text -> onKeyPressed(w, view, text) }
                        // A width of 0 with a weight lets the row split its width by weight. These
                        // params replace the ones each key sets in init. Top and bottom margins
                        // are twice keyMargin (3 px gives 6), and the row's outer keys get no
                        // outer side margin.
                        val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT, w.weight).apply {
                            setMargins(
                                if (index == 0) 0 else keyMargin,
                                keyMargin * 6 / 3,
                                if (index == row.lastIndex) 0 else keyMargin,
                                keyMargin * 6 / 3,
                            )
                        }
                        view.layoutParams = lp
                        addView(view)
                    }
                }
            }.apply {
                // The qualified this is needed because inside apply a bare addView would add the
                // row to itself.
                this@ScrabbleKeyboardView.addView(this)
            }
        }
    }

    /**
     * Rebuilds (if necessary) and applies the remaining-tile list for [language], reusing the
     * existing grid when the language hasn't changed.
     *
     * @param language the language whose key rows drive the grid.
     * @param remainingList the current per-tile remaining counts, or `null` to mark every letter
     * key as available.
     */
    fun setLanguage(language: Language, remainingList: List<RemainingTile>?) {
        // Compared by identity, so an equal but distinct Language instance still triggers a
        // rebuild.
        val langChanged = this.language !== language
        this.language = language
        if (langChanged) {
            // Views and the map are cleared together so that no stale LetterKey keeps receiving
            // updates.
            this.removeAllViews()
            this.letterKeys.clear()
            buildRows(language)
        }
        // Runs on every call, including right after a rebuild, so newly built keys get their
        // state.
        this.updateRemainingTiles(remainingList)
    }

    /**
     * Configures the view's haptic and click callback.
     *
     * @param vibrateOnPress whether a brief haptic vibration fires on each key press.
     * @param onKeyListener the listener invoked with the resolved [TileWeight] when a key is
     * pressed.
     */
    fun configure(vibrateOnPress: Boolean, onKeyListener: (TileWeight) -> Unit) {
        this.vibrateOnPress = vibrateOnPress
        this.keyListener = onKeyListener
    }

    /** Notifies [keyListener], vibrates when enabled and animates the key if it is activated. */
    private fun onKeyPressed(w: TileWeight, view: View, text: String) {
        // The listener runs before the vibration and the animation.
        keyListener?.invoke(w)
        vibrate()
        // Letters with no remaining tiles are not animated, and ControlKey never sets isActivated
        // itself.
        if (view.isActivated) {
            animatePress(view)
        }
    }

    /**
     * Updates every [LetterKey]'s activated state from the supplied remaining-tile list.
     *
     * Called when the remaining-tile state changes without needing a grid rebuild.
     *
     * @param remainingList the current per-tile remaining counts, or `null` to treat all keys as
     * available.
     */
    fun updateRemainingTiles(remainingList: List<RemainingTile>?) {
        letterKeys.forEach { (_, keyView) -> keyView.setRemainingLangTiles(remainingList) }
    }

    /**
     * Triggers a brief haptic vibration when [vibrateOnPress] is enabled and a vibrator service
     * is available.
     */
    private fun vibrate() {
        if (vibrateOnPress) {
            // No vibration occurs when getVibrator returns null.
            getVibrator(context)?.let { vibrator -> vibrator.vibrateWaveform(HapticPattern.timings(), HapticPattern.amplitudes()) }
        }
    }

}

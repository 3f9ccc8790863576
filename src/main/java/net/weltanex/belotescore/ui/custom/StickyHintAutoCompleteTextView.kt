/*
 * Provides a player-name autocomplete field whose hint stays visible while the field is empty and
 * unfocused. Typing is debounced through autoHandler: each text change restarts a short delay, and
 * when it fires the presenter is asked for recent players (empty text) or a name search. Results
 * come back through showSuggestions into suggestionAdapter. Focus handling clears the text on the
 * first focus after construction or reset, hides the hint while focused, and asks for filtering so
 * the dropdown can show before anything is typed.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.adapters.PlayerSearchAdapter
import app.player.search.HintProvider
import app.player.search.SuggestionView
import requests.PlayerRetrieveRequest
import net.weltanex.scrabbleassistant.R.styleable as StyleableIds
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R

class StickyHintAutoCompleteTextView : StickyHintAutoCompleteTextViewBase, SuggestionView {

    /**
     * Used in every constructor body through create(this), so it must already be set when the view
     * is constructed.
     */
    @Inject
    lateinit var presenter: HintProvider

    /**
     * Called each time a scheduled search fires, not when it is assigned, so exclusions follow the
     * caller's current list; null means nothing is excluded.
     */
    var playerNamesToExclude: (() -> List<String>)? = null

    /**
     * Keeps the hint to restore on blur; assigning it also shows it at once through super.setHint.
     */
    var stickyHint: String? = null
        set(stickyHint) {
            field = stickyHint
            super.setHint(stickyHint)
        }

    private val suggestionAdapter = PlayerSearchAdapter(context)

    /**
     * Called at the end of every text change, after the search is scheduled, including changes
     * made by setText(null) on focus or by reset.
     */
    var afterTextChanged: ((Editable?) -> Unit)? = null

    /**
     * True until the first focus clears the text; reset sets it back so the next focus clears
     * again.
     */
    private var clearOnFocus: Boolean = true

    /**
     * Property initializers such as textWatcher and autoHandler run before this body, so
     * attachSuggestions finds them ready. This form reads no XML attributes, so stickyHint stays
     * null until it is assigned.
     */
    constructor(context: Context) : super(context) {
        threshold = 1
        presenter.create(this)
        // Clearing with setText(null) fires the text watcher, so the first focus also schedules a
        // search on empty text.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
        attachSuggestions()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {

        threshold = 1
        presenter.create(this)
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
        attachSuggestions()
        // Runs after attachSuggestions and only sets the hint, so no search is scheduled here.
        readStyleAttributes(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        threshold = 1
        presenter.create(this)
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
        attachSuggestions()
        readStyleAttributes(attrs, defStyle)
    }

    /**
     * Pairs with attachSuggestions. With no adapter there is also no filter, so text set in
     * between neither schedules a search nor filters the dropdown.
     */
    private fun detachSuggestions() {
        removeTextChangedListener(textWatcher)
        setAdapter(null)
    }

    private fun attachSuggestions() {
        addTextChangedListener(textWatcher)
        setAdapter(suggestionAdapter)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length >= 0) {
                    // This is the debounce: removing the pending message before posting again
                    // means only the last change within HANDLE_AUTO_DELAY milliseconds fires.
                    // Typing 'a' at 0 ms and 'b' at 50 ms cancels the first message, and one
                    // search fires at 178 ms.
                    autoHandler.removeMessages(HANDLE_AUTO)
                    autoHandler.sendEmptyMessageDelayed(
                        HANDLE_AUTO, HANDLE_AUTO_DELAY.toLong()
                    )
                } else {
                    suggestionAdapter.items = ArrayList()
                }
            }

            afterTextChanged?.let { it(s) }
        }
    }

    private fun readStyleAttributes(attrs: AttributeSet, defStyle: Int) {
        with(context.obtainStyledAttributes(attrs, StyleableIds.stickyHintAutoCompleteTextView, defStyle, 0)) {
            stickyHint = this.getString(0)
            hint = stickyHint
            recycle()
        }
    }

    /**
     * threadNumber is not used; the list replaces the adapter items as a whole.
     */
    override fun showSuggestions(
        threadNumber: Int,
        players: List<PlayerRetrieveRequest>
    ) {
        suggestionAdapter.items = players.toMutableList()
        suggestionAdapter.notifyDataSetChanged()
    }

    /**
     * Reports the lifecycle of the whole process, not that of the hosting screen.
     */
    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    /**
     * Always true, so filtering and the dropdown run even on empty text, where threshold 1 alone
     * would stop them.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * Runs on the main looper, so reading text and resources here stays on the UI thread.
     * Whitespace-only text is not empty, so it is searched as an empty string after trim. Each of
     * the three calls passes -1 as the number.
     */
    val autoHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == HANDLE_AUTO) {
            // Empty text with recent_players_suggestion set asks for recent players. Otherwise the
            // trimmed text is searched, and empty text clears the list.
            if (TextUtils.isEmpty(text) && resources.getBoolean(R.bool.recent_players_suggestion)) {
                presenter
                    .loadRecentPlayers(-1, (
                            playerNamesToExclude?.let { it() } ?: emptyList()
                            ).toTypedArray()
                    )
            } else if (!TextUtils.isEmpty(text)) {
                presenter
                    .searchPlayers(-1, text.toString().trim(),
                        (
                                playerNamesToExclude?.let { it() } ?: emptyList()
                                ).toTypedArray()
                    )
            } else {
                showSuggestions(-1, emptyList())
            }
        }
        false //it means the handled is not consumed, other callbacks can be notified
    })

    /**
     * super.onFocusChanged runs the focus listener first, so filtering sees the text after any
     * first-focus clearing.
     */
    override fun onFocusChanged(
        focused: Boolean, direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        if (focused && filter != null) {
            performFiltering(text, 0)
        }
    }

    /**
     * Always rearms clearing on the next focus. With clear it also empties the text, which
     * schedules a search, restores the hint and drops focus; the blur that follows keeps the hint
     * because the text is empty.
     */
    fun reset(clear: Boolean) {
        clearOnFocus = true
        if (clear) {
            text.clear()
            hint = stickyHint
            clearFocus()
        }
    }

    /**
     * Sets the text with the watcher and adapter detached, so a chosen value shows without
     * starting a new search; both are attached again afterwards.
     */
    fun setTextWithoutSearch(text: CharSequence?) {
        detachSuggestions()
        super.setText(text)
        attachSuggestions()
    }

    companion object {
        /**
         * HANDLE_AUTO is the message code; HANDLE_AUTO_DELAY is the debounce delay in
         * milliseconds.
         */
        const val HANDLE_AUTO = 64
        const val HANDLE_AUTO_DELAY = 128

    }
}

/*
 * Presents a form for requesting access to a followed game: a nickname, a comma-separated list of
 * access codes, a send button and a loading overlay. Two text watchers keep the send button
 * enabled only while both fields hold non-blank text. Pressing send does nothing but call
 * requestAccess with false; the view sends no request itself. The overlay is driven from outside
 * through showSending, showWaitingForOwner, hideProgress and resetForm.
 */
package net.weltanex.belotescore.ui.custom.gamefollowing

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model2.AccessRequest
import app.ui.binding.FollowingRequestAccessBinding
import app.util2.appear
import app.util2.disappear
import app.util2.takeFirst
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class GameFollowingRequestAccessView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
        ) : FrameLayout(context, attrs, defStyle) {
    private val binding: FollowingRequestAccessBinding = FollowingRequestAccessBinding.inflate(
        LayoutInflater.from(context), this
    )

    var requestAccess: ((Boolean) -> Unit)? = null

    val requestAccessCredentials: AccessRequest?
        get() {
            // The result is null only if either field's text is null, so blank fields still yield
            // a request. Codes are split on commas and trimmed, so " a1, b2 ," gives ["a1", "b2",
            // ""]; the nickname is not trimmed.
            return binding.accessCodes.text?.let {
                binding.nickname.text?.let { nick ->
                    AccessRequest(nick.toString(),
                        it.toString().split(",").map { nc -> nc.trim().toString() })
                }
            }
        }

    init {
        binding.accessCodes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both watchers run the same check, so an edit in either field re-evaluates the
                // pair. For example, nickname "Ann" with codes "  " keeps the button disabled.
                binding.sendRequest.isEnabled =
                    if (binding.accessCodes.text.isNullOrBlank()) false
                    else if (binding.nickname.text.isNullOrBlank()) false
                    else true
            }
        })

        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.sendRequest.isEnabled =
                    if (binding.accessCodes.text.isNullOrBlank()) false
                    else if (binding.nickname.text.isNullOrBlank()) false
                    else true
            }
        })

        binding.sendRequest.setOnClickListener {
            requestAccess?.invoke(false)
        }

        binding.cancelRequest.setOnClickListener {
            // Cancelling only hides the overlay; no callback is called.
            binding.loadingContainer.disappear()
        }
    }

    fun setPlayerName(player: Player?) {
        // With no player, the name falls back to the device maker plus takeFirst(8) of the model.
        // Setting the text fires the nickname watcher, which updates the send button.
        binding.nickname.setText(player?.name ?: "${Build.MANUFACTURER} ${Build.MODEL.takeFirst(8)}")
    }

    fun hideProgress() {
        binding.loadingContainer.disappear()
    }

    fun resetForm() {
        binding.loadingContainer.disappear()
        // Clearing the codes fires their watcher, which disables the send button again.
        binding.accessCodes.setText("")
    }

    fun showSending() {
        binding.loadingMessage.setText(R.string.sending_in_progress)
        binding.loadingContainer.appear()
    }

    fun showWaitingForOwner() {
        // Only the message changes here, so the text is seen only if the overlay is already
        // visible, as it is after showSending.
        binding.loadingMessage.setText(R.string.waiting_for_game_owner_response)
    }
}

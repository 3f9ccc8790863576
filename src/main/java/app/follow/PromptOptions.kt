package app.follow

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.billing.PurchaseStatusManager

/**
 * The options of a prompt identified by [tag].
 *
 * @param enable Decides whether the prompt is enabled; by default it always is.
 * @param listener An optional callback.
 * @param callback An optional callback.
 */
class PromptOptions(
    val durationMillis: Long,
    val tag: String,
    val primaryRes: Int,
    val secondaryRes: Int,
    val isEnabled: (Context, PurchaseStatusManager) -> Boolean =
        { _, _ -> true },
    val fragmentCreator: (() -> Fragment?)? = null,
    val callback: ((Context) -> Unit)? = null
)

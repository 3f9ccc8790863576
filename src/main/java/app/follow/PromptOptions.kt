package app.follow

import android.content.Context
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
    val enable: (Context, PurchaseStatusManager) -> Boolean =
        { _, _ -> true },
    val listener: (() -> Unit)? = null,
    val callback: ((Context) -> Unit)? = null
)

/*
 * Picks the apps to promote. It reads package names from a string array resource and keeps those
 * that AppStoreUtils reports as not installed. It maps them to ScoreApp2 entries and keeps those
 * supporting the device language, where any language other than French counts as English.
 */
package app.tiles2

import android.content.Context
import app.store.AppStoreUtils
import net.weltanex.scrabbleassistant.R
import java.util.Locale

/**
 * Promoted applications
 */
abstract class Promotions {

    companion object {
        @JvmStatic
        fun promotedApps(context: Context): List<ScoreApp2> {
            var ISOLanguage = Locale.getDefault().language
            if ("fr" != ISOLanguage) ISOLanguage = "en"
            return mutableListOf<String>().apply {
                for (sPackage in context.resources.getStringArray(R.array.score_promote_pages)) {
                    if (!AppStoreUtils.isAppInstalled(sPackage, context)) add(sPackage)
                }
            }.mapNotNull { ScoreApp2.fromPackage(it) }.filter {
                it.languages.contains(ISOLanguage)
            }
        }
    }
}

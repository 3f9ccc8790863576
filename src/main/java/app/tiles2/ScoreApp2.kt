/*
 * Catalogues the apps that can be promoted. Each entry has the package names it may be installed
 * under, the language codes it targets, and its icon, title and subtitle resources. The Lookup
 * companion maps every listed package name to its entry, so a base package and its suffixed
 * variant resolve to the same app. packageFor picks the single package name to link to for a
 * country code.
 */
package app.tiles2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R
import java.util.Locale

/**
 * Applications that can be promoted
 */
enum class ScoreApp2(private val packages: Array<String>, val languages: Array<String>, @param:DrawableRes val iconRes: Int, @param:StringRes val titleRes: Int, @param:StringRes val subtitleRes: Int) {
    JALLALOR_SCORE(
        arrayOf("net.weltanex.belotescore", "net.weltanex.belotescore.huawei"), arrayOf("fr"),
        R.drawable.ic_jallalor_score, R.string.jallalor_score_title, R.string.jallalor_score_sub_title) {
        override fun packageFor(country: String?): String = "net.weltanex.belotescore"
    },
    TAROT_SCORE(
        arrayOf("net.weltanex.tarotscore", "net.weltanex.tarotscore.huawei"), arrayOf("fr"),
        R.drawable.ic_tarot_score, R.string.tarot_score_title, R.string.tarot_score_sub_title) {
        override fun packageFor(country: String?): String = "net.weltanex.tarotscore"
    },
    UNIVERSAL_SCORE(
        arrayOf("net.weltanex.universalscoretracker", "net.weltanex.universalscoretracker.huawei"),
        arrayOf("fr", "en"), R.drawable.ic_universal_score, R.string.universal_score_title,
        R.string.universal_score_sub_title) {
        override fun packageFor(country: String?): String = "net.weltanex.universalscoretracker"
    },
    SCRABBLE_SCORE(
        arrayOf("net.weltanex.scrabbleassistant", "net.weltanex.scrabbleassistant.huawei"),
        arrayOf("fr", "en"), R.drawable.ic_scrabble_score, R.string.scrabble_score_title,
        R.string.scrabble_score_sub_title) {
        // This is the only override that depends on the country: a code equal to Locale.CANADA or
        // Locale.US ("CA" or "US") gives the alternative package, and any other value, null
        // included, gives the default one. The alternative name is not in this entry's packages
        // array, so fromPackage does not resolve it.
        override fun packageFor(country: String?): String =
            if (country == Locale.CANADA.country || country == Locale.US.country) {
                "weltanex.net.scrabblescore"
            } else "net.weltanex.scrabbleassistant"
    };

    abstract fun packageFor(country: String?): String

    companion object Lookup {
        /**
         * This map is filled once when the companion initialises. If two entries listed the same
         * package, put would keep the one that comes later in entries.
         */
        private val byPackage = HashMap<String, ScoreApp2>().apply {
            for (app in ScoreApp2.entries) {
                for (appPackage in app.packages) {
                    put(appPackage, app)
                }
            }
        }

        fun fromPackage(code: String): ScoreApp2? = byPackage[code]
    }
}

/*
 * Supported languages, each tying a persisted key to a label, rows of TileWeight built by
 * KeyboardLayouts, a locale tag and a text direction. The lookup companion turns a stored key back
 * into an entry, and detectDefault picks one from the device locale's country. Several entries
 * share a locale tag or use the same row builder, so the key, not the locale, is what tells them
 * apart. Each entry's rows are built once, when the enum class initialises.
 */
package app.tiles2

import androidx.annotation.StringRes
import java.util.Locale
import net.weltanex.scrabbleassistant.R

/**
 * key must be unique across entries, because byKey is built with associateBy, which keeps only the
 * last entry for a repeated key.
 */
enum class Language(
    val key: String,
    @param:StringRes val labelRes: Int,
    val dictionaries: Array<Array<TileWeight>>,
    val localeTag: String,
    val rightToLeft: Boolean = false
) {
    AF("AF", R.string.lang_AF, KeyboardLayouts.getQwertyShortRows(), "af"),
    /**
     * rightToLeft is set only on the two Arabic entries; every other entry takes the false
     * default.
     */
    AR("AR", R.string.lang_AR, KeyboardLayouts.getArabicPresentationRows(), "ar", rightToLeft = true),
    AR_110("AR_110", R.string.lang_AR_110, KeyboardLayouts.getArabicRows(), "ar", rightToLeft = true),
    CS_X("CS_X", R.string.lang_CS_X, KeyboardLayouts.getCzechRows(), "cs"),
    CS_CH("CS_CH", R.string.lang_CS_CH, KeyboardLayouts.getCzechAltRows(), "cs"),
    DA("DA", R.string.lang_DA, KeyboardLayouts.getNorwegianRows(), "da"),
    DA_W("DA_W", R.string.lang_DA_W, KeyboardLayouts.getDanishRows(), "da"),
    /**
     * DE_102 and DE_119 take rows from getGermanRows, as RO_H8 and RO_H10 do from
     * getQwertzShortRows and NL and NL_ORIGINAL from getQwertyAltRows; each pair differs only in
     * key and label.
     */
    DE_102("DE_102", R.string.lang_DE_102, KeyboardLayouts.getGermanRows(), "de"),
    DE_119("DE_119", R.string.lang_DE_119, KeyboardLayouts.getGermanRows(), "de"),
    EN("EN", R.string.lang_EN, KeyboardLayouts.getQwertyRows(), "en"),
    ES("ES", R.string.lang_ES, KeyboardLayouts.getSpanishRows(), "es"),
    ES_K10("ES_K10", R.string.lang_ES_K10, KeyboardLayouts.getSpanishAltRows(), "es"),
    ES_LA("ES_LA", R.string.lang_ES_LA, KeyboardLayouts.getSpanishThirdRows(), "es"),
    ES_NA("ES_NA", R.string.lang_ES_NA, KeyboardLayouts.getSpanishFourthRows(), "es"),
    ET("ET", R.string.lang_ET, KeyboardLayouts.getEstonianRows(), "et"),
    FR("FR", R.string.lang_FR, KeyboardLayouts.getAzertyRows(), "fr"),
    HR("HR", R.string.lang_HR, KeyboardLayouts.getCroatianRows(), "hr"),
    ID("ID", R.string.lang_ID, KeyboardLayouts.getQwertyNoQxRows(), "id"),
    IS("IS", R.string.lang_IS, KeyboardLayouts.getIcelandicRows(), "is"),
    IT_F8("IT_F8", R.string.lang_IT_F8, KeyboardLayouts.getItalianAltRows(), "it"),
    IT_G8("IT_G8", R.string.lang_IT_G8, KeyboardLayouts.getItalianRows(), "it"),
    LV("LV", R.string.lang_LV, KeyboardLayouts.getLatvianRows(), "lv"),
    LT("LT", R.string.lang_LT, KeyboardLayouts.getLithuanianRows(), "lt"),
    HU("HU", R.string.lang_HU, KeyboardLayouts.getHungarianRows(), "hu"),
    MG("MG", R.string.lang_MG, KeyboardLayouts.getAzertyShortRows(), "mg"),
    /**
     * ZSM's locale tag is "ms", so a key need not match its tag.
     */
    ZSM("ZSM", R.string.lang_ZSM, KeyboardLayouts.getQwertyNoQxvRows(), "ms"),
    NL("NL", R.string.lang_NL, KeyboardLayouts.getQwertyAltRows(), "nl"),
    NL_IJ("NL_IJ", R.string.lang_NL_IJ, KeyboardLayouts.getDutchRows(), "nl"),
    NL_ORIGINAL("NL_ORIGINAL", R.string.lang_NL_ORIGINAL, KeyboardLayouts.getQwertyAltRows(), "nl"),
    NO("NO", R.string.lang_NO, KeyboardLayouts.getNorwegianAltRows(), "no"),
    PL_F1("PL_F1", R.string.lang_PL_F1, KeyboardLayouts.getPolishRows(), "pl"),
    PL_F2("PL_F2", R.string.lang_PL_F2, KeyboardLayouts.getPolishAltRows(), "pl"),
    PT("PT", R.string.lang_PT, KeyboardLayouts.getPortugueseRows(), "pt"),
    RO_H8("RO_H8", R.string.lang_RO_H8, KeyboardLayouts.getQwertzShortRows(), "ro"),
    RO_H10("RO_H10", R.string.lang_RO_H10, KeyboardLayouts.getQwertzShortRows(), "ro"),
    SK_100("SK_100", R.string.lang_SK_100, KeyboardLayouts.getSlovakRows(), "sk"),
    SK_112("SK_112", R.string.lang_SK_112, KeyboardLayouts.getSlovakAltRows(), "sk"),
    SL("SL", R.string.lang_SL, KeyboardLayouts.getSlovenianRows(), "sl"),
    FI_W("FI_W", R.string.lang_FI_W, KeyboardLayouts.getFinnishAltRows(), "fi"),
    FI("FI", R.string.lang_FI, KeyboardLayouts.getFinnishRows(), "fi"),
    SV("SV", R.string.lang_SV, KeyboardLayouts.getSwedishRows(), "sv"),
    TR("TR", R.string.lang_TR, KeyboardLayouts.getTurkishRows(), "tr"),
    RU("RU", R.string.lang_RU, KeyboardLayouts.getRussianRows(), "ru"),
    UK("UK", R.string.lang_UK, KeyboardLayouts.getUkrainianRows(), "uk"),
    BG("BG", R.string.lang_BG, KeyboardLayouts.getBulgarianRows(), "bg"),
    EL("EL", R.string.lang_EL, KeyboardLayouts.getGreekRows(), "el");

    companion object lookup {
        /**
         * Built on first access through lazy, which is synchronized by default, and by then every
         * entry exists.
         */
        private  val byKey: Map<String, Language> by lazy {
            entries.associateBy { it.key }
        }

        /**
         * Returns the app‑language that matches the country of the device locale.
         * Falls back to ENGLISH when no mapping is found.
         */
        fun detectDefault(): Language {
            // Only the country of the default locale is read and its language is ignored, so a
            // device set to English in France gets FR.
            val loc = Locale.getDefault()
            // Country codes are matched exactly; a locale with no country has an empty country
            // string and falls to EN.
            return when (loc.country) {
                // ---- Western Europe ----
                Locale.FRANCE.country -> FR
                // Locale.GERMANY.country is "DE", so DE_102, not DE_119, is the German default.
                Locale.GERMANY.country -> DE_102
                Locale.ITALY.country -> IT_G8     // Italian
                "ES" -> ES           // Spain
                "NL" -> NL           // Netherlands → Dutch
                "GR" -> EL           // Greece    → Greek

                // ---- Northern Europe ----
                "DK" -> DA           // Denmark   → Danish
                "SE" -> SV           // Sweden    → Swedish
                "NO" -> NO           // Norway    → Norwegian

                // ---- East‑Central / Balkan ----
                "PL" -> PL_F1        // Poland
                "CZ" -> CS_X         // Czech Republic
                "RU" -> RU           // Russia
                "HR" -> HR           // Croatia
                "BG" -> BG           // Bulgaria
                "HU" -> HU           // Hungary
                "RO" -> RO_H8        // Romania

                // ---- Asia‑Pacific ----
                "MY" -> ZSM          // Malaysia  → Malay
                "ID" -> ID           // Indonesia

                // ---- Middle East ----
                "TR" -> TR           // Turkey

                // ---- Africa ----
                "MG" -> MG           // Madagascar
                "EE" -> ET           // Estonia

                // ---- Fallback ----
                else -> EN
            }
        }

        /**
         * A null key is replaced by EN's key before lookup, and a key with no entry, such as "XX",
         * also gives EN.
         */
        fun fromKey(key: String?): Language = byKey[key ?: EN.key] ?: EN
    }
}

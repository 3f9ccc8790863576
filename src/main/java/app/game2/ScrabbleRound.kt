/*
 * Describes one scored round: the player, an optional challenger, the round type, and the placed
 * tiles and words. Tiles and their board positions are stored as comma-separated strings and read
 * through lazily parsed, cached lists whose setters write the strings back. The placed words feed
 * a plain-text rendering and a spoken SSML announcement.
 */
package app.game2

import android.content.res.Resources
import app.tiles2.Language
import app.tiles2.RoundType
import app.util2.joinWithLastSeparator
import app.util2.wrapInTag
import java.io.Serializable
import net.weltanex.scrabbleassistant.R

abstract class ScrabbleRound : Serializable {

    companion object {
        private const val WORD_SEPARATOR = "\n"
        private const val LETTER_SEPARATOR = "\u2009" // THIN SPACE
    }

    abstract val longId: Long?
    abstract val player: Player2?
    abstract val playerId: Int?
    abstract val challengerPlayer: Player2?
    abstract val challengerPlayerId: Int?
    abstract val lang: String?
    abstract val number: Int
    abstract val score: Int
    abstract val type: Int
    abstract var tiles: String?
    abstract var tilesCount: Int
    abstract var tilesPositions: String?
    abstract val roundWordList: List<PlacedWord>?
    abstract var updated: Boolean

    val id: Int?
        get() = longId?.toInt()

    val roundType: RoundType
        get() = RoundType.lookup.fromId(type)

    val eScrabbleLanguage: Language
        get() = Language.lookup.fromKey(lang)

    /**
     * Empty entries are dropped, so an empty tiles string gives an empty list. The setter also
     * updates tilesCount, counting null as 0.
     */
    var tileList: List<String>? = null
        get() {
            if (field == null) {
                field = tiles
                    ?.split(",")
                    ?.filter { it != "" }
            }
            return field
        }
        set(value) {
            field = value
            tiles = value?.joinToString(",")
            tilesCount = value?.size ?: 0
        }

    /**
     * Cached like tileList, but any non-numeric entry makes toInt throw NumberFormatException.
     */
    var tilesPositionList: List<Int>? = null
        get() {
            if (field == null) {
                field = tilesPositions
                    ?.split(",")
                    ?.filter { it != "" }
                    ?.map { it.toInt() }
            }
            return field
        }
        set(value) {
            field = value
            tilesPositions = value?.joinToString(",")
        }

    val dictionaryWords: List<String>?
        get() = roundWordList?.map { it.dictionaryWord }

    /**
     * Only a normal round with no challenger, recorded neither by id nor by object, can be
     * challenged.
     */
    fun canBeChallenged(): Boolean =
        challengerPlayerId == null &&
        challengerPlayer == null &&
        type == RoundType.NORMAL_ROUND.id

    /**
     * Commas inside each word become the letter separator, so C,A,T and O,X render as C A T and O
     * X with thin spaces, joined by a newline.
     */
    fun pretty(wordSeparator: String = WORD_SEPARATOR, letterSeparator: String = LETTER_SEPARATOR): String? =
        roundWordList?.joinToString(wordSeparator) { it.prettyWord(letterSeparator) }

    /**
     * Each word is preceded by a short SSML pause, and the last one is joined by a pause plus the
     * localized "and"; the points phrase is pluralized by score.
     */
    fun toSpeech(resources: Resources, words: List<String>): String {
        val andString = " <break time='100ms'/> ${resources.getString(R.string.and)} "
        val scoreAnnouncement = resources.getString(
            R.string.scores_n_points_with_words,
            player?.name,
            resources.getQuantityString(R.plurals.n_points, score, score),
            words.joinWithLastSeparator("", andString) { "<break time='75ms'/> $it" }
        )
        return scoreAnnouncement.wrapInTag("speak")
    }
}

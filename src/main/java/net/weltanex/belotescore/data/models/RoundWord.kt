/*
 * Maps one word placed during a round to a row of the "round_word" table, keeping its score, start
 * position, text and orientation as an integer code. Each row must point to a Round, and the
 * database removes the row when that round is deleted. The companion object compares two
 * placed-word lists regardless of their order and adds up the scores of a list.
 */
package net.weltanex.belotescore.data.models

import app.jallalor.Orientation
import app.game2.PlacedWord
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import entity.BaseEntity
import java.io.Serializable
import mapping.FieldMarker
import mapping.ModelMarker
import util.CollectionUtils

@DatabaseTable(tableName = "round_word")
@ModelMarker
class RoundWord : PlacedWord(), Serializable, BaseEntity {
    /**
     * Generated by the database on insert; null before the word is saved.
     */
    @DatabaseField(columnName = ROUND_WORD_ID, generatedId = true)
    @FieldMarker(key = "id")
    override var longId: Long? = null

    /**
     * Required link back to the owning round; this is the column that fills Round.words, and the
     * cascade deletes the word along with its round.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true,
            columnDefinition = "INTEGER CONSTRAINT FK_round_word_id REFERENCES round(id) ON DELETE CASCADE")
    var round: Round? = null

    @DatabaseField(columnName = ROUND_WORD_SCORE)
    @FieldMarker
    override var score: Int = 0

    @DatabaseField(columnName = ROUND_WORD_START_POSITION)
    @FieldMarker
    override var startPosition:Int = 0

    @DatabaseField(columnName = ROUND_WORD_WORD)
    @FieldMarker
    override var word:String? = null

    /**
     * New words default to the integer value of the horizontal orientation until another value is
     * assigned.
     */
    @DatabaseField(columnName = ROUND_WORD_ORIENTATION)
    @FieldMarker
    override var orientation: Int = Orientation.HORIZONTAL.value

    companion object {
        const val ROUND_WORD_ID = "id"
        const val ROUND_WORD_SCORE = "score"
        const val ROUND_WORD_START_POSITION = "start_position"
        const val ROUND_WORD_ORIENTATION = "orientation"
        const val ROUND_WORD_WORD = "word"

        // Compares both lists word by word after bringing them into the same order
        fun areEqual(roundWords:List<PlacedWord>, otherRoundWords: List<PlacedWord>): Boolean {
            // Both lists are sorted the same way so that words at the same index can be compared
            // pairwise.
            val firstWords = CollectionUtils.sorted(roundWords)
            val secondWords = CollectionUtils.sorted(otherRoundWords)
            // Lists of different length are never equal, and two empty lists are equal.
            if (firstWords.size == secondWords.size) {
                firstWords.indices.forEach {
                    val firstWord = firstWords[it]
                    val secondWord = secondWords[it]
                    // The word texts are compared with Kotlin equality, so two null words count as
                    // the same.
                    if (firstWord.score != secondWord.score ||
                            firstWord.startPosition != secondWord.startPosition ||
                            firstWord.orientation != secondWord.orientation ||
                            firstWord.word != secondWord.word) {
                        // Returns from areEqual itself, because forEach is inline, and stops at
                        // the first mismatch.
                        return false
                    }
                }
                return true
            } else return false

        }

        fun sumScores(words: List<RoundWord>?):Int {
            var sum = 0
            // A null or empty list sums to 0; scores 12 and 7 give 19.
            words?.forEach({ sum+= it.score })
            return sum
        }
    }



}

package app.game

import androidx.test.core.app.ApplicationProvider
import app.tiles2.Language
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sentence spoken for a round names the player, the points and each word. */
@RunWith(RobolectricTestRunner::class)
class RoundSpeechTest {
    @Test
    fun roundIsSpokenWithPlayerPointsAndWords() {
        val round = Round().apply {
            gamePlayer = GamePlayer().apply { player = Player.create("Ann") }
            score = 24
        }
        val words = listOf("CAT", "AT").map { w -> RoundWord().apply { wordLetters = w.map { it.toString() } } }
        // A French round goes through the spell checker; with none enabled its words are spoken as played.
        for (language in listOf(Language.EN, Language.FR)) {
            var spoken: String? = null

            RoundSpeechFormatter(ApplicationProvider.getApplicationContext()).describeRound(round to words, language) { spoken = it }

            assertEquals("<speak>Ann scores 24 points with <break time='75ms'/> CAT <break time='100ms'/> and <break time='75ms'/> AT</speak>", spoken)
        }
    }
}

/*
 * Shows two switches for per-turn and final-ranking audio announcements, filled from shared
 * preferences when the view is built. Toggling a switch stores nothing; both values are written
 * back together only when saveSettings is called.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.AudioAnnouncementsBinding
import app.util2.isEachTurnAnnouncementEnabled
import app.util2.isFinalRankingAnnouncementEnabled
import app.util2.setAnnouncements
import javax.inject.Inject

/**
 * Audio announcements settings view
 */
class AudioAnnouncementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AudioAnnouncementsViewBase(context, attrs, defStyleAttr) {

    private val binding: AudioAnnouncementsBinding =
        AudioAnnouncementsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read in the init block, so it must be injected before that block runs.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        orientation = VERTICAL
        binding.perTurnAnnouncements.isChecked = sharedPreferences.isEachTurnAnnouncementEnabled(resources)
        binding.gameAnnouncements.isChecked = sharedPreferences.isFinalRankingAnnouncementEnabled(resources)
    }

    /**
     * Writes both switch states in one call, so the two preferences are always saved as a pair.
     */
    fun saveSettings() {
        sharedPreferences.setAnnouncements(
            resources,
            eachTurn = binding.perTurnAnnouncements.isChecked,
            finalRanking = binding.gameAnnouncements.isChecked,
        )
    }
}

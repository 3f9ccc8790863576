/*
 * Typed getters and setters over the app's SharedPreferences. Most of them are keyed by resource
 * strings, so the keys must be looked up through Resources. Writes go through apply, so the
 * in-memory value changes at once while the disk write happens in the background. Counters are
 * incremented by reading the current value, adding one and writing the sum back, and they return
 * the new value. Followed remote games are stored as one serialized string under a literal key.
 */
package app.util2

import android.content.SharedPreferences
import android.content.res.Resources

import androidx.core.content.edit

import net.weltanex.scrabbleassistant.R

/**
 * Broadcasting stays off until it is set to true.
 */
fun SharedPreferences.isBroadcastingEnabled(resources: Resources) =
    getBoolean(resources.getString(R.string.accept_broadcasting_key), false)

fun SharedPreferences.setBroadcastingEnabled(resources: Resources, enabled: Boolean) {
    val prefsKey = resources.getString(R.string.accept_broadcasting_key)
    val editor = edit()
    editor.putBoolean(prefsKey, enabled)
    editor.apply()
}

fun SharedPreferences.getCompletedGameCount(resources: Resources) =
    getInt(resources.getString(R.string.completed_game_count_key), 0)

/**
 * The warning flags default to true, so each warning shows until it is set to false.
 */
fun SharedPreferences.getDisplayCameraTrialEndingWarning(resources: Resources) =
    getBoolean(resources.getString(R.string.display_camera_trial_ending_warning_key), true)

fun SharedPreferences.setDisplayCameraTrialEndingWarning(
    resources: Resources,
    enabled: Boolean,
) {
    val prefsKey = resources.getString(R.string.display_camera_trial_ending_warning_key)
    val editor = edit()
    editor.putBoolean(prefsKey, enabled)
    editor.apply()
}

fun SharedPreferences.getDisplayLeavingWarning(resources: Resources) =
    getBoolean(resources.getString(R.string.display_leaving_warning_key), true)

fun SharedPreferences.setDisplayLeavingWarning(
    resources: Resources,
    enabled: Boolean,
) {
    val prefsKey = resources.getString(R.string.display_leaving_warning_key)
    val editor = edit()
    editor.putBoolean(prefsKey, enabled)
    editor.apply()
}

fun SharedPreferences.getDisplayThisIsAGameWarning(resources: Resources) =
    getBoolean(resources.getString(R.string.display_this_is_a_game_warning), true)

fun SharedPreferences.setDisplayThisIsAGameWarning(
    resources: Resources,
    enabled: Boolean,
) {
    val prefsKey = resources.getString(R.string.display_this_is_a_game_warning)
    val editor = edit()
    editor.putBoolean(prefsKey, enabled)
    editor.apply()
}

fun SharedPreferences.getCameraRecognitionSuccessCount(resources: Resources) =
    getInt(resources.getString(R.string.camera_recognition_success_count_key), 0)

/** Key storing the camera recognition success count at the last camera interstitial load. */
private const val KEY_OVERLAY_LAST_LOAD_CT = "camera_interstitial_last_load_count"
/**
 * Copies the current camera recognition success count into a separate literal key and leaves the
 * count itself unchanged.
 */
fun SharedPreferences.saveCameraInterstitialLoadCount(resources: Resources) {
    val current = getCameraRecognitionSuccessCount(resources)
    edit { putInt(KEY_OVERLAY_LAST_LOAD_CT, current) }
}

/**
 * A missing or null value becomes an empty string, which parse turns into null, as it also does
 * for unreadable text.
 */
fun SharedPreferences.getFollowedRemoteGames() =
    FollowedRemoteGames.parse(getString("LAST_FOLLOWED_REMOTE_GAMES", "") ?: "")

/**
 * Returns the new count; with no stored value, the first call writes and returns 1.
 */
fun SharedPreferences.incrementCameraRecognitionSuccessCount(resources: Resources): Int {
    val prefsKey = resources.getString(R.string.camera_recognition_success_count_key)
    val result = getInt(prefsKey, 0) + 1
    val editor = edit()
    editor.putInt(prefsKey, result)
    editor.apply()
    return result
}

fun SharedPreferences.incrementCompletedGameCount(resources: Resources): Int {
    val result = getCompletedGameCount(resources) + 1
    val editor = edit()
    val prefsKey = resources.getString(R.string.completed_game_count_key)
    editor.putInt(prefsKey, result)
    editor.apply()
    return result
}

/**
 * Shares its literal key with getRoundCountSinceReview and resetRoundCountSinceReview, and reset
 * writes 0 rather than removing the key.
 */
fun SharedPreferences.incrementRoundCountSinceReview(): Int {
    val result = getRoundCountSinceReview() + 1
    val editor = edit()
    editor.putInt("ROUND_COUNT_SINCE_LAST_REVIEW_SUGGESTION", result)
    editor.apply()
    return result
}

/**
 * Falls back to a boolean resource default when no value has been stored.
 */
fun SharedPreferences.isScreenOnEnabled(resources: Resources) =
    getBoolean(
        resources.getString(R.string.screen_on_key),
        resources.getBoolean(R.bool.screen_on_default)
    )

fun SharedPreferences.getOpenAdLastShownCount(resources: Resources) = getInt(
    resources.getString(R.string.open_ad_last_shown_count_key),
    0
)

fun SharedPreferences.setOpenAdLastShownCount(resources: Resources, count: Int) {
    val prefsKey = resources.getString(R.string.open_ad_last_shown_count_key)
    val editor = edit()
    editor.putInt(prefsKey, count)
    editor.apply()
}

fun SharedPreferences.setOpenAdsEnabled(resources: Resources, enabled: Boolean) {
    val prefsKey = resources.getString(R.string.open_ads_enabled_key)
    val editor = edit()
    editor.putBoolean(prefsKey, enabled)
    editor.apply()
}

/**
 * Returns -1 when no owner player id has been stored.
 */
fun SharedPreferences.getOwnerPlayerId(resources: Resources): Int = getInt(
    resources.getString(R.string.owner_player_id_key),
    -1
)

fun SharedPreferences.setOwnerPlayerId(resources: Resources, id: Int) {
    val prefsKey = resources.getString(R.string.owner_player_id_key)
    val editor = edit()
    editor.putInt(prefsKey, id)
    editor.apply()
}

fun SharedPreferences.resetRoundCountSinceReview() {
    val editor = edit()
    editor.putInt("ROUND_COUNT_SINCE_LAST_REVIEW_SUGGESTION", 0)
    editor.apply()
}

fun SharedPreferences.getRoundCountSinceReview() =
    getInt("ROUND_COUNT_SINCE_LAST_REVIEW_SUGGESTION", 0)

/**
 * serialize stamps the current time and drops duplicate pairs before the string is stored.
 */
fun SharedPreferences.setFollowedRemoteGames(followedRemoteGames: FollowedRemoteGames) {
    val editor = edit()
    editor.putString("LAST_FOLLOWED_REMOTE_GAMES", followedRemoteGames.serialize())
    editor.apply()
}

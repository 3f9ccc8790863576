/*
 * Typed getters and setters over the app's SharedPreferences, one per stored setting, plus a
 * SettingsStore object that forwards to them with the preferences and resources passed as
 * arguments. Most keys are string resources, so a getter and its setter must get the same
 * Resources to meet on one key; a few help flags use literal keys instead. Enum-like settings are
 * stored as int ids, or as a string key for the board language, and turned back into values
 * through each type's lookup. Setters go through androidx edit {}, which applies by default, and
 * several write more than one key in one batch: saving a per-turn or chess-style timer also
 * switches the stored timer type. Defaults come either from a literal in the call or from bool and
 * integer resources.
 */
package app.util2

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import app.game.DictionaryImporter
import app.game2.Game2
import app.model2.RankingSummary
import app.tiles2.BellSound
import app.tiles2.BoardType
import app.tiles2.InputMethod
import app.tiles2.Language
import app.tiles2.TimerMode
import app.tiles2.VibrationPattern
import net.weltanex.scrabbleassistant.R

/**
 * Pairs with getCameraFrameHint, which defaults to true, so the hint keeps showing until this
 * stores false.
 */
fun SharedPreferences.setCameraFrameHint(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_camera_frame_hint_key), value)
}

fun SharedPreferences.getCameraFrameHint(resources: Resources) = getBoolean(
    resources.getString(R.string.display_camera_frame_hint_key),
    true
)

/**
 * With no stored value the click hint is shown, because the fallback is true.
 */
fun SharedPreferences.getCameraBoardClickHint(resources: Resources) = getBoolean(
    resources.getString(R.string.display_hint_to_modify_camera_board_by_clicking_key), true)

fun SharedPreferences.setCameraBoardClickHint(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_hint_to_modify_camera_board_by_clicking_key),
        value)
}

/**
 * Same key as getRemoteAlarmWarning below, which reads true when nothing has been stored.
 */
fun SharedPreferences.setRemoteAlarmWarning(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_remote_alarm_warning_key),
        value)
}

fun SharedPreferences.getRemoteAlarmWarning(resources: Resources) = getBoolean(
    resources.getString(R.string.display_remote_alarm_warning_key), true)

/**
 * Read back by getSquareBonusLabels, which defaults to true.
 */
fun SharedPreferences.setSquareBonusLabels(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_square_bonus_labels_key),
        value)
}

fun SharedPreferences.getSquareBonusLabels(resources: Resources) = getBoolean(
    resources.getString(R.string.display_square_bonus_labels_key), true)

/**
 * The fallback comes from a bool resource rather than a literal, so the default can differ by
 * resource configuration without changing this code.
 */
fun SharedPreferences.isEcologicalScrabbleEnabled(resources: Resources) = getBoolean(
    resources.getString(R.string.ecological_scrabble_enable_key),
    resources.getBoolean(R.bool.ecological_scrabble_default))

/**
 * Short-circuits: without camera support the answer is false and the preference is not read; with
 * it, the answer is true unless false was stored.
 */
fun SharedPreferences.isDefaultInputModeChoosable(resources: Resources, hasCameraSupport: Boolean) =
    hasCameraSupport &&
        getBoolean(resources.getString(R.string.default_input_mode_to_choose_key),
        true)

/**
 * Falls back to manual whenever the camera can't be used. Example: stored mode CAMERA and
 * hasCameraSupport false gives MANUAL; the same stored mode with support gives CAMERA; any other
 * stored mode gives MANUAL.
 */
fun SharedPreferences.getEffectiveInputMode(resources: Resources, hasCameraSupport: Boolean) =
    if (hasCameraSupport && getDefaultInputMode(resources) == InputMethod.CAMERA) InputMethod.CAMERA else InputMethod.MANUAL

/**
 * Returns the mode opposite to the stored default without writing it; a caller has to pass the
 * result to setDefaultInputMode to persist the switch. Gives null when the device lacks camera
 * support or the stored mode is neither MANUAL nor CAMERA.
 */
fun SharedPreferences.toggleInputMode(resources: Resources, hasCameraSupport: Boolean) = if (hasCameraSupport && getDefaultInputMode(resources) == InputMethod.MANUAL) {
    InputMethod.CAMERA
} else {
    if (hasCameraSupport && getDefaultInputMode(resources) == InputMethod.CAMERA) {
        InputMethod.MANUAL
    } else {
        null
    }
}

/**
 * Integer setting whose fallback comes from an integer resource; setIrregularDrawPenalty writes
 * the same key.
 */
fun SharedPreferences.getIrregularDrawPenalty(resources: Resources) = getInt(
    resources.getString(R.string.irregular_draw_penalty_value_key),
    resources.getInteger(R.integer.irregular_draw_penalty_default_value_key))

fun SharedPreferences.setIrregularDrawPenalty(resources: Resources, value: Int) = edit {
    putInt(resources.getString(R.string.irregular_draw_penalty_value_key),
        value)
}

/**
 * Uses a literal key, not a string resource, so it does not depend on the Resources passed
 * elsewhere; the getter falls back to false, meaning the help has not yet been shown.
 */
fun SharedPreferences.setNewGameHelpDisplayed(value: Boolean) = edit {
    putBoolean("new_game_help_displayed", value)
}

fun SharedPreferences.isNewGameHelpDisplayed() =
    getBoolean("new_game_help_displayed", false)

/**
 * Read back by isNotifyWordsNotInDictionary, whose fallback is a bool resource.
 */
fun SharedPreferences.setNotifyWordsNotInDictionary(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.notify_words_not_in_dictionary_key), value)
}

fun SharedPreferences.isNotifyWordsNotInDictionary(resources: Resources) = getBoolean(
    resources.getString(R.string.notify_words_not_in_dictionary_key),
    resources.getBoolean(R.bool.notify_words_not_in_dictionary_default))

/**
 * Stored as the BellSound id; when nothing is stored the id of NONE is read, so there is no sound
 * by default.
 */
fun SharedPreferences.getPerGameTimeIsUpSound(resources: Resources) = BellSound.lookup.fromId(getInt(
    resources.getString(R.string.per_game_time_is_up_sound_key),
    BellSound.NONE.id))

/**
 * Vibration is stored as a VibrationPattern id and falls back to NORMAL, unlike the sounds, which
 * fall back to NONE.
 */
fun SharedPreferences.getPerGameVibrationDuration(resources: Resources) = VibrationPattern.lookup.fromId(getInt(
    resources.getString(R.string.per_game_vibration_duration_key),
    VibrationPattern.NORMAL.id))

fun SharedPreferences.getPerTurnTimeIsUpSound(resources: Resources) = BellSound.lookup.fromId(getInt(
    resources.getString(R.string.per_turn_time_is_up_sound_key),
    BellSound.NONE.id))

/**
 * One batch writes seconds, minutes and the timer type, so saving a per-turn time also selects the
 * per-turn mode.
 */
fun SharedPreferences.setPerTurnTimer(resources: Resources, minutes: Int, seconds: Int) = edit {
    putInt(resources.getString(R.string.per_turn_timer_second_key), seconds)
    putInt(resources.getString(R.string.per_turn_timer_minute_key), minutes)
    putInt(resources.getString(R.string.timer_type_key),
        TimerMode.PER_TURN.id)
}

/**
 * Total is minutes * 60 + seconds, each part falling back to its own integer resource. Example: 2
 * stored minutes and 30 stored seconds give 150; the inputs are not range-checked here.
 */
fun SharedPreferences.getPerTurnTimerTotalSeconds(resources: Resources) = getInt(
    resources.getString(R.string.per_turn_timer_minute_key),
    resources.getInteger(R.integer.per_turn_timer_minute_default)) * 60 +
    getInt(resources.getString(R.string.per_turn_timer_second_key),
    resources.getInteger(R.integer.per_turn_timer_second_default))

fun SharedPreferences.getPerTurnVibrationDuration(resources: Resources) = VibrationPattern.lookup.fromId(getInt(
    resources.getString(R.string.per_turn_vibration_duration_key),
    VibrationPattern.NORMAL.id))

/**
 * The key is the lang_rtl_key string with the language key appended, so each language keeps its
 * own flag.
 */
fun SharedPreferences.setLanguageRtl(resources: Resources, lang: Language, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.lang_rtl_key) + lang.key, value)
}

/**
 * A stored true counts only for languages whose rightToLeft is set; for any other language the
 * result is false whatever was stored.
 */
fun SharedPreferences.isLanguageRtl(resources: Resources, language: Language) = if (language.rightToLeft) {
        getBoolean(
            resources.getString(R.string.lang_rtl_key) + language.key,
            false
        )
    } else {
        false
    }

/**
 * Both announcement flags are written in one batch.
 */
fun SharedPreferences.setAnnouncements(resources: Resources, eachTurn: Boolean, finalRanking: Boolean) = edit {
    putBoolean(resources.getString(R.string.announcements_each_turn_key), eachTurn)
    putBoolean(resources.getString(R.string.announcement_final_ranking_key),
        finalRanking)
}

/**
 * Only the type goes back to NONE; stored minutes, seconds and chess-style values stay, so picking
 * a mode again finds them unchanged.
 */
fun SharedPreferences.resetTimerType(resources: Resources) = edit {
    putInt(resources.getString(R.string.timer_type_key),
        TimerMode.NONE.id)
}

/**
 * Gated on the resources' tag string being among RankingSummary's supported languages; if it
 * isn't, the result is false whatever the stored flag says.
 */
fun SharedPreferences.isEachTurnAnnouncementEnabled(resources: Resources) =
    RankingSummary.supportedLanguages.contains(
        resources.getString(R.string.tag)) &&
    getBoolean(
        resources.getString(R.string.announcements_each_turn_key),
        resources.getBoolean(
            R.bool.announcements_each_turn_default))

/**
 * True only when the user wants the notifications and the importer reports a dictionary for this
 * game's language.
 */
fun SharedPreferences.isNotifyWordsEnabledForGame(
    resources: Resources,
    dictionaryManager: DictionaryImporter,
    game: Game2
) = isNotifyWordsNotInDictionary(resources) &&
    dictionaryManager.hasDictionary(game.eScrabbleLanguage)

/**
 * Same language gate as the each-turn announcement, then the stored flag with a bool-resource
 * fallback.
 */
fun SharedPreferences.isFinalRankingAnnouncementEnabled(resources: Resources) =
    RankingSummary.supportedLanguages.contains(
        resources.getString(R.string.tag)) &&
    getBoolean(resources.getString(R.string.announcement_final_ranking_key),
        resources.getBoolean(R.bool.announcement_final_ranking_default))

/**
 * Defaults to true, so the timer warning shows until turned off.
 */
fun SharedPreferences.isTimerWarningShown(resources: Resources) = getBoolean(
    resources.getString(R.string.show_timer_warning_key), true)

fun SharedPreferences.isBlockUnavailableLettersInput(resources: Resources) = getBoolean(
    resources.getString(R.string.block_unavailable_letters_input_key),
    resources.getBoolean(R.bool.block_unavailable_letters_input_default))

// Stored as a string by the list preference
fun SharedPreferences.getTilesCountOnRack(resources: Resources) = getString(
    resources.getString(R.string.tiles_count_on_rack_key), "7")
    ?.toInt() ?: 7

/**
 * Literal key like the new-game help flag; read by isNewRoundHelpDisplayed with a false fallback.
 */
fun SharedPreferences.setNewRoundHelpDisplayed(value: Boolean) = edit {
    putBoolean("new_round_help_displayed", value)
}

fun SharedPreferences.isTypeOnlyNewLetters(resources: Resources) = getBoolean(
    resources.getString(R.string.type_only_new_letters_key),
    resources.getBoolean(R.bool.type_only_new_letters_default))

fun SharedPreferences.isNewRoundHelpDisplayed() =
    getBoolean("new_round_help_displayed", false)

fun SharedPreferences.isVibrateOnKeyPress(resources: Resources) = getBoolean(
    resources.getString(R.string.vibrate_on_key_press_key),
    resources.getBoolean(R.bool.vibrate_on_key_press_default))

/**
 * Stored as the language key string; with nothing stored the detected default language's key is
 * used, and fromKey turns the string back into a Language.
 */
fun SharedPreferences.getBoardLanguage(resources: Resources) = Language.lookup.fromKey(
    getString(
        resources.getString(R.string.board_lang_key),
        Language.lookup.detectDefault().key))

/**
 * Writes all four timer feedback ids in one batch, on the keys that disableTimerFeedback resets.
 */
fun SharedPreferences.setPerTurnAndGameTimerFeedback(resources: Resources, perTurnVibrationDuration: VibrationPattern, perTurnTimeIsUpSound: BellSound, perGameVibrationDuration: VibrationPattern, perGameTimeIsUpSound: BellSound
) = edit {
    putInt(resources.getString(R.string.per_turn_vibration_duration_key), perTurnVibrationDuration.id)
    putInt(resources.getString(R.string.per_turn_time_is_up_sound_key), perTurnTimeIsUpSound.id)
    putInt(resources.getString(R.string.per_game_vibration_duration_key), perGameVibrationDuration.id)
    putInt(resources.getString(R.string.per_game_time_is_up_sound_key), perGameTimeIsUpSound.id)
}

/**
 * Stores the key string that getBoardLanguage passes to fromKey.
 */
fun SharedPreferences.setBoardLanguage(resources: Resources, selectedLanguage: Language) = edit {
    putString(
        resources.getString(
            R.string.board_lang_key
        ), selectedLanguage.key
    )
}

/**
 * The setting is stored under board_skin_key as a BoardType id, falling back to ORIGINAL.
 */
fun SharedPreferences.getBoardType(resources: Resources) = BoardType.lookup.fromId(
    getInt(
        resources.getString(
            R.string.board_skin_key
        ), BoardType.ORIGINAL.id
    )
)

fun SharedPreferences.setBoardType(resources: Resources, boardType: BoardType) = edit {
    putInt(resources.getString(R.string.board_skin_key), boardType.id)
}

/**
 * Bonus and penalty below each pair a getter, with an integer-resource fallback, and a setter on
 * the same key.
 */
fun SharedPreferences.getChallengeBonus(resources: Resources) = getInt(
    resources.getString(R.string.challenge_bonus_value_key),
    resources.getInteger(
        R.integer.challenge_bonus_default_value_key))

fun SharedPreferences.setChallengeBonus(resources: Resources, bonus: Int) = edit {
    putInt(resources.getString(R.string.challenge_bonus_value_key), bonus)
}

fun SharedPreferences.getChallengePenalty(resources: Resources) = getInt(
    resources.getString(R.string.challenge_penalty_value_key),
    resources.getInteger(R.integer.challenge_penalty_default_value_key))

fun SharedPreferences.setChallengePenalty(resources: Resources, penalty: Int) = edit {
    putInt(resources.getString(R.string.challenge_penalty_value_key), penalty)
}

/**
 * Shares its key with the overtimePenalty written by setChessStyleTimer.
 */
fun SharedPreferences.getChessStyleOvertimePenalty(resources: Resources) = getInt(
    resources.getString(R.string.chess_style_overtime_penalty_key),
    resources.getInteger(
        R.integer.chess_style_overtime_penalty_default)
)

/**
 * One batch saves minutes and overtime penalty and selects the chess-style timer type.
 */
fun SharedPreferences.setChessStyleTimer(resources: Resources, minutes: Int, overtimePenalty: Int) = edit {
    putInt(resources.getString(R.string.chess_style_timer_minute_key), minutes)
    putInt(resources.getString(R.string.chess_style_overtime_penalty_key),
        overtimePenalty)
    putInt(resources.getString(R.string.timer_type_key),
        TimerMode.CHESS_STYLE.id)
}

/**
 * Only whole minutes are stored for this timer, so seconds are minutes * 60; for example 25
 * minutes give 1500.
 */
fun SharedPreferences.getChessStyleTimerSeconds(resources: Resources) = getInt(
    resources.getString(R.string.chess_style_timer_minute_key),
    resources.getInteger(R.integer.chess_style_timer_minute_default)) * 60

/**
 * Sets both vibrations and both sounds to NONE on the keys setPerTurnAndGameTimerFeedback writes;
 * timer type and durations are untouched.
 */
fun SharedPreferences.disableTimerFeedback(resources: Resources) = edit {
    putInt(resources.getString(R.string.per_turn_vibration_duration_key), VibrationPattern.NONE.id)
    putInt(resources.getString(R.string.per_turn_time_is_up_sound_key), BellSound.NONE.id)
    putInt(resources.getString(R.string.per_game_vibration_duration_key), VibrationPattern.NONE.id)
    putInt(resources.getString(R.string.per_game_time_is_up_sound_key), BellSound.NONE.id)
}

/**
 * The stored int id falls back to an integer resource and is mapped through InputMethod's lookup;
 * getEffectiveInputMode and toggleInputMode build on this.
 */
fun SharedPreferences.getDefaultInputMode(resources: Resources) = InputMethod.lookup.fromId(
    getInt(
        resources.getString(R.string.default_input_mode_key),
        resources.getInteger(R.integer.default_input_mode_default)))

fun SharedPreferences.setDefaultInputMode(resources: Resources, inputMode: InputMethod) = edit {
    putInt(resources.getString(R.string.default_input_mode_key), inputMode.id)
}

/**
 * Read by isDefaultInputModeChoosable, which also needs camera support.
 */
fun SharedPreferences.setDefaultInputModeChoosable(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.default_input_mode_to_choose_key), value)
}

/**
 * With nothing stored the timer type is NONE, the same value resetTimerType writes.
 */
fun SharedPreferences.getTimerType(resources: Resources) = TimerMode.lookup.fromId(
    getInt(
        resources.getString(R.string.timer_type_key),
        TimerMode.NONE.id))

fun SharedPreferences.setBlankTileInfo(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_blank_tile_info_key), value)
}

/**
 * Defaults to true, so the blank tile info shows until this is turned off.
 */
fun SharedPreferences.isBlankTileInfo(resources: Resources) = getBoolean(
    resources.getString(R.string.display_blank_tile_info_key), true)

fun SharedPreferences.setBoardRowColumnReferences(resources: Resources, value: Boolean) = edit {
    putBoolean(resources.getString(R.string.display_board_row_column_references_key), value)
}

/**
 * Unlike most display flags, this one defaults to false.
 */
fun SharedPreferences.isBoardRowColumnReferences(resources: Resources) = getBoolean(
    resources.getString(R.string.display_board_row_column_references_key), false)

/**
 * The settings above as the screens call them: SettingsStore.getX(preferences, resources).
 */
object SettingsStore {
    // Each member only forwards to the matching extension, so defaults and keys are defined once
    // above.
    fun getBoardLanguage(p: SharedPreferences, r: Resources) = p.getBoardLanguage(r)
    fun setBoardLanguage(p: SharedPreferences, r: Resources, language: Language) = p.setBoardLanguage(r, language)
    // Named skin here but reads the board type stored under board_skin_key.
    fun getBoardSkin(p: SharedPreferences, r: Resources) = p.getBoardType(r)
    fun getChallengeBonus(p: SharedPreferences, r: Resources) = p.getChallengeBonus(r)
    fun getChallengePenalty(p: SharedPreferences, r: Resources) = p.getChallengePenalty(r)
    fun getChessStyleOvertimePenalty(p: SharedPreferences, r: Resources) = p.getChessStyleOvertimePenalty(r)
    // Seconds derived from stored minutes, e.g. 10 minutes give 600.
    fun chessStyleTimerSeconds(p: SharedPreferences, r: Resources) = p.getChessStyleTimerSeconds(r)
    fun setChessStyleTimer(p: SharedPreferences, r: Resources, minutes: Int, overtimePenalty: Int) =
        p.setChessStyleTimer(r, minutes, overtimePenalty)
    // Minutes and seconds combined as in getPerTurnTimerTotalSeconds.
    fun perTurnTimerTotalSeconds(p: SharedPreferences, r: Resources) = p.getPerTurnTimerTotalSeconds(r)
    fun setPerTurnTimer(p: SharedPreferences, r: Resources, minutes: Int, seconds: Int) = p.setPerTurnTimer(r, minutes, seconds)
    fun getTimerType(p: SharedPreferences, r: Resources) = p.getTimerType(r)
    fun resetTimerType(p: SharedPreferences, r: Resources) = p.resetTimerType(r)
    // Writes only the type, unlike setPerTurnTimer and setChessStyleTimer, which also save their
    // durations.
    fun setTimerType(p: SharedPreferences, r: Resources, mode: TimerMode) = p.edit { putInt(r.getString(R.string.timer_type_key), mode.id) }
    fun isTimerWarningShown(p: SharedPreferences, r: Resources) = p.isTimerWarningShown(r)
    /** The exact-alarm warning's "deactivate sound and vibrations": the timers stay, their feedback goes. */
    fun resetTimerDefaults(p: SharedPreferences, r: Resources) = p.disableTimerFeedback(r)
    // These four getters read the ids written by setPerTurnAndGameTimerFeedback or cleared by
    // disableTimerFeedback.
    fun getPerGameTimeIsUpSound(p: SharedPreferences, r: Resources) = p.getPerGameTimeIsUpSound(r)
    fun getPerGameVibrationDuration(p: SharedPreferences, r: Resources) = p.getPerGameVibrationDuration(r)
    fun getPerTurnTimeIsUpSound(p: SharedPreferences, r: Resources) = p.getPerTurnTimeIsUpSound(r)
    fun getPerTurnVibrationDuration(p: SharedPreferences, r: Resources) = p.getPerTurnVibrationDuration(r)
    fun setPerTurnAndGameTimerFeedback(
        p: SharedPreferences, r: Resources, perTurnVibrationDuration: VibrationPattern, perTurnTimeIsUpSound: BellSound,
        perGameVibrationDuration: VibrationPattern, perGameTimeIsUpSound: BellSound
    ) = p.setPerTurnAndGameTimerFeedback(r, perTurnVibrationDuration, perTurnTimeIsUpSound, perGameVibrationDuration, perGameTimeIsUpSound)
    fun getIrregularDrawPenalty(p: SharedPreferences, r: Resources) = p.getIrregularDrawPenalty(r)
    fun setIrregularDrawPenalty(p: SharedPreferences, r: Resources, value: Int) = p.setIrregularDrawPenalty(r, value)
    // The preference holds a string: a missing key gives 7, but a stored value that isn't a
    // decimal integer makes toInt throw.
    fun getTilesCountOnRack(p: SharedPreferences, r: Resources) = p.getTilesCountOnRack(r)
    fun isBlockUnavailableLettersInput(p: SharedPreferences, r: Resources) = p.isBlockUnavailableLettersInput(r)
    fun isBoardRowColumnReferences(p: SharedPreferences, r: Resources) = p.isBoardRowColumnReferences(r)
    fun getSquareBonusLabels(p: SharedPreferences, r: Resources) = p.getSquareBonusLabels(r)
    // False for languages that are not right-to-left, whatever is stored for them.
    fun isLanguageRtl(p: SharedPreferences, r: Resources, language: Language) = p.isLanguageRtl(r, language)
    fun setLanguageRtl(p: SharedPreferences, r: Resources, language: Language, value: Boolean) = p.setLanguageRtl(r, language, value)
    // Named get here, but reads the same key as isNotifyWordsNotInDictionary.
    fun getNotifyWordsNotInDictionary(p: SharedPreferences, r: Resources) = p.isNotifyWordsNotInDictionary(r)
    fun setNotifyWordsNotInDictionary(p: SharedPreferences, r: Resources, value: Boolean) = p.setNotifyWordsNotInDictionary(r, value)
    fun getRemoteAlarmWarning(p: SharedPreferences, r: Resources) = p.getRemoteAlarmWarning(r)
    fun setRemoteAlarmWarning(p: SharedPreferences, r: Resources, value: Boolean) = p.setRemoteAlarmWarning(r, value)
    // The help flags need no Resources because their keys are literals.
    fun isNewGameHelpDisplayed(p: SharedPreferences) = p.isNewGameHelpDisplayed()
    fun setNewGameHelpDisplayed(p: SharedPreferences, value: Boolean) = p.setNewGameHelpDisplayed(value)
    fun isNewRoundHelpDisplayed(p: SharedPreferences) = p.isNewRoundHelpDisplayed()
    fun setNewRoundHelpDisplayed(p: SharedPreferences, value: Boolean) = p.setNewRoundHelpDisplayed(value)
}

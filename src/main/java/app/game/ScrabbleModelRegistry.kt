/*
 * Maps language codes to a detector configuration and finds where each model file sits inside a
 * Play on-demand asset pack. modelsByLanguage is the single table behind pack-name lookup, model
 * paths and the support check, keyed by codes such as EN and FR. getModelDirectory returns null
 * for an unknown language or a pack with no location, and otherwise returns a path under the
 * pack's assets directory.
 */
package app.game

import android.app.Application
import android.content.pm.PackageManager
import app.board2.PlacedWord
import app.detection.YoloDetector
import app.tiles2.Language
import input.InputSize
import oblanex.AssetPackObserver
import com.google.android.play.core.assetpacks.AssetPackLocation
import java.io.File

class ScrabbleModelRegistry(private val app: Application) {
    /**
     * Builds each detection as a PlacedWord from the width, height, rect and language, with both
     * remaining int arguments set to 0.
     */
    private val modelFactory: CreateModel = { width, height, rect, lang ->
        PlacedWord(width, height, rect, 0, 0, lang)
    }

    val modelsByLanguage = hashMapOf(
        "EN" to ModelConfig(
            "scrabble_ai_en",
            YoloDetector.SizedYoloDetector(
                InputSize.SIZE_800,
                "y12s.800.en.v10032025.torchscript.ptl",
                31,
                999,
                0.8f,
                0.8f,
                true,
                false,
                Language.EN.key,
                modelFactory
            )
        ),
        "FR" to ModelConfig(
            "scrabble_ai_fr",
            YoloDetector.SizedYoloDetector(
                InputSize.SIZE_800,
                "y12s.800.fr.v11032025.torchscript.ptl",
                31,
                999,
                0.8f,
                0.8f,
                true,
                false,
                Language.FR.key,
                modelFactory
            )
        )
    )

    /**
     * Contains module names such as scrabble_ai_en, not the map's language keys.
     */
    val languages: List<String> = modelsByLanguage.values.map { it.moduleName }

    fun getAssetPackName(language: String): String? =
        modelsByLanguage[language]?.moduleName

    private fun getAssetPack(
        language: String,
        manager: AssetPackObserver
    ): AssetPackLocation? {
        // Returns null when the language has no pack name, or when getPackLocation returns null
        // because the pack is not on the device.
        return manager.manager.getPackLocation(getAssetPackName(language) ?: return null)
    }

    fun getModelDirectory(language: String, onDemandAssetsManager: AssetPackObserver): File? {
        val modelConfig = modelsByLanguage[language] ?: return null
        val assetsDirectory = getAssetPack(language, onDemandAssetsManager)?.assetsPath() ?: return null
        // For EN, this gives the pack's assets path, then sync, then the EN detector's model file
        // name.
        return File(assetsDirectory + File.separator + "sync" + File.separator + modelConfig.yolo.modelName)
    }

    /**
     * Both a configured language and some camera on the device are required.
     */
    fun isSupported(language: String): Boolean {
        return modelsByLanguage.containsKey(language) &&
                app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }
}

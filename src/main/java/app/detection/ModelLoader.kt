/*
 * Loads PyTorch Lite modules on a coroutine, one per language key, and caches them in
 * loadedModules for subclasses to read. Each load runs under the shared lock and skips a key
 * already cached, so repeated calls for one language load at most once. loadModel returns at once,
 * so a read straight after it may not find the module yet.
 */
package app.detection

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.pytorch.LiteModuleLoader
import org.pytorch.Module
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class ModelLoader(
    private val app: Application,
    private val coroutineScope: CoroutineScope,
    protected val lang2Yolo: Map<String, YoloDetector>,
    private val useAssets: Boolean
) {

    protected var loadedModules: MutableMap<String, Module> = HashMap()
        private set
    protected val lock = ReentrantLock()

    fun loadModel(lang: String, modelPath: String) {
        coroutineScope.launch {

            lock.withLock {
                if (loadedModules[lang] == null) {
                    loadedModules[lang] = if (useAssets) {
                        // With useAssets true, lang must be a key of lang2Yolo or the !! throws
                        // inside the coroutine, and modelPath is ignored.
                        val modelName = lang2Yolo[lang]!!.modelName
                        LiteModuleLoader.loadModuleFromAsset(app.assets, modelName)
                    }
                    else {
                        LiteModuleLoader.load(modelPath)
                    }
                }
            }

        }
    }

    fun getModelInfo(lang: String) = lang2Yolo[lang]!!
}

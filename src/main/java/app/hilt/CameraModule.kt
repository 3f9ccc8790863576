package app.hilt

import android.app.Application
import app.game.ScrabbleModelRegistry
import app.layout.Client
import app.layout.OrientedYoloDetector
import app.text.Cache
import app.text.TileDetectionDebugger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import oblanex.AssetPackObserver

/**
 * The camera's graph: the per-language model registry, the observer of its asset packs, the
 * detection tracer and the tile detector.
 */
@Module
@InstallIn(SingletonComponent::class)
object CameraModule {

    @Provides
    @Singleton
    fun scrabbleModelRegistry(app: Application) = ScrabbleModelRegistry(app)

    @Provides
    @Singleton
    fun assetPackObserver(app: Application, registry: ScrabbleModelRegistry) =
        AssetPackObserver(app, registry.languages)

    /** Tracing off: no debug pictures, no step log. */
    @Provides
    @Singleton
    fun tracer(app: Application): Cache = TileDetectionDebugger(app, false, false)

    /** Models are loaded from the language's asset pack folder, on a background scope of its own. */
    @Provides
    @Singleton
    fun client(app: Application, registry: ScrabbleModelRegistry, tracer: Cache): Client =
        OrientedYoloDetector(
            app,
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            tracer,
            registry.modelsByLanguage.mapValues { it.value.yolo },
            false
        )
}

package app.hilt

import app.cloudsync.CloudDatabaseTransfer
import app.export.ExportDbPresenter
import app.export.ExportViewImpl
import app.export.ExportViewListenerBase
import app.export.ImportDbPresenter
import app.export.ImportViewListener
import app.export.ImportViewListenerBase
import app.export.ImportViewListenerExt
import app.export.LatestExportsPresenter
import com.google.firebase.storage.FirebaseStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Scheduler
import javax.inject.Named
import javax.inject.Singleton

/**
 * Database export and import: the cloud storage the SQLite copy goes through, and the presenters
 * of the export dialog, its two tabs and the import dialog.
 */
@Module
@InstallIn(SingletonComponent::class)
object ExportModule {

    @Provides
    @Singleton
    fun cloudDatabaseTransfer(@Named("executorThread") s: Scheduler) =
        CloudDatabaseTransfer(s, FirebaseStorage.getInstance())

    /** The export dialog's own presenter only forwards its lifecycle; the tabs do the work. */
    @Provides
    fun exportDialogPresenter(): ExportViewListenerBase = ExportViewImpl()

    @Provides
    fun exportActionPresenter(presenter: ExportDbPresenter): ImportViewListener = presenter

    @Provides
    fun previousExportsPresenter(presenter: LatestExportsPresenter): ImportViewListenerBase = presenter

    @Provides
    fun importPresenter(presenter: ImportDbPresenter): ImportViewListenerExt = presenter
}

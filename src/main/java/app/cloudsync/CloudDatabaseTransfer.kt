/*
 * Moves database files and picture bytes to and from Firebase Storage under fixed bucket paths
 * keyed by an instance id. Each public method wraps a blocking Storage call in runInBackground, so
 * the work runs on the injected scheduler once the Single is subscribed. Database upload and
 * download share one path per id.
 */
package app.cloudsync

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit

class CloudDatabaseTransfer(
    private val backgroundScheduler: Scheduler,
    private val storage: FirebaseStorage
) {
    fun uploadPicture(instanceId: String, pictureData: ByteArray): Single<String> =
        runInBackground { uploadPictureBytes(instanceId, this, pictureData) }

    fun uploadDatabase(instanceId: String, file: File): Single<String> =
        runInBackground { uploadFile(instanceId, this, file) }

    fun downloadDatabase(instanceId: String, file: File): Single<File> =
        runInBackground { downloadFile(instanceId, this, file) }


    /**
     * defer delays the blocking call until subscription, and an exception it throws reaches the
     * subscriber as an error.
     */
    fun <T : Any> runInBackground(backgroundOperation: () -> T): Single<T> = Single
        .defer { backgroundOperation().let { i -> Single.just(i) } }
        .subscribeOn(backgroundScheduler)

    private fun downloadFile(instanceId: String, transfer: CloudDatabaseTransfer, file: File): File {
        // Tasks.await blocks until the transfer finishes and throws if it fails or exceeds the
        // 20-second timeout.
        Tasks.await(
            transfer
                .storage
                .getReferenceFromUrl("$dbBaseUrl$instanceId.db")
                .getFile(Uri.fromFile(file)),
            timeToWaitForUploadSeconds, TimeUnit.SECONDS
        )
        return file
    }

    private fun uploadFile(instanceId: String, transfer: CloudDatabaseTransfer, file: File): String {
        Tasks.await(
            transfer.storage.getReferenceFromUrl("$dbBaseUrl$instanceId.db")
                .putFile(Uri.fromFile(file)), timeToWaitForUploadSeconds, TimeUnit.SECONDS)
        return instanceId
    }

    private fun uploadPictureBytes(
        instanceId: String,
        transfer: CloudDatabaseTransfer,
        pictureData: ByteArray
    ): String {
        // The millisecond suffix gives each upload its own object name, and the returned name
        // leaves off the .jpg extension.
        val imageName = "${instanceId}_${System.currentTimeMillis()}"
        val fullUrl = "${pictureBaseUrl}${imageName}.jpg"
        // Unlike the database transfers, this await has no timeout.
        Tasks.await(transfer.storage.getReferenceFromUrl(fullUrl).putBytes(pictureData))
        return imageName
    }

    private companion object {
        const val dbBaseUrl = "gs://storage-bucket.example/app/org.example.wordhelper/db_import_export/"
        const val pictureBaseUrl = "gs://storage-bucket.example/app/org.example.wordhelper/input_pictures/"
        const val timeToWaitForUploadSeconds = 20L
    }

}

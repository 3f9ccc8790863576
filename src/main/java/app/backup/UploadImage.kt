/*
 * Compresses the bitmap at quality 85 and uploads the bytes under a random eight-character name;
 * the Single emits the upload's string result.
 */
package app.backup

import app.cloudsync.CloudDatabaseTransfer
import io.reactivex.Single
import app.util2.compressToBytes
import javax.inject.Inject
import usecases.UseCase
import util.RandomStrings

class UploadImage @Inject constructor() : UseCase<BitmapHolder, String>() {
    @Inject
    internal lateinit var repository: CloudDatabaseTransfer

    override fun createSingle(parameter: BitmapHolder): Single<String> {
        return uploadImage(parameter)
    }

    protected fun uploadImage(parameter: BitmapHolder): Single<String> {
        val fileName = RandomStrings.randomString(8)
        // Compression happens on the calling thread when the Single is built, before any
        // subscription.
        val data = parameter.data.compressToBytes(quality = 85)
        return repository.uploadPicture(fileName, data)
    }

}

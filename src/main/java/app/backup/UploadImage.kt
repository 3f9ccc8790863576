package app.backup

import app.cloudsync.CloudDatabaseTransfer
import reactive.Observable
import imaging.compressToBytes
import usecases.UseCase
import util.RandomStrings

class UploadImage : UseCase() {
    internal lateinit var repository: CloudDatabaseTransfer

    override fun createSingle(parameter: Any?): Observable<*> {
        return uploadImage(parameter as BitmapHolder)
    }

    protected fun uploadImage(parameter: BitmapHolder): Observable<Unit> {
        // Each upload gets a new random 8-character name.
        val fileName = RandomStrings.randomString(8)
        // Compressed at quality 85 before upload.
        val data = parameter.data.compressToBytes(percent = 85)
        return repository.uploadPicture(fileName, data)
    }

}

/*
 * Writes a bitmap as a JPEG at quality 85 into a directory, naming it fileName plus .jpeg.
 */
package image.export

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

abstract class BitmapExporter {

    companion object {

        @JvmStatic
        fun saveAsJpeg(bitmap: Bitmap, directory: File, fileName: String?) {
            // A null fileName becomes the text null, giving null.jpeg.
            val path = "${directory}${File.separator}$fileName.jpeg"
            FileOutputStream(File(path)).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                fos.flush()
            }
        }
    }
}

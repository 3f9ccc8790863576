/*
 * Encodes a bitmap into an in-memory byte array, by default as JPEG at quality 90.
 */
package app.util2

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

fun Bitmap.compressToBytes(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 90,
) = ByteArrayOutputStream().use { baos ->
    compress(format, quality, baos)
    baos.toByteArray()
}

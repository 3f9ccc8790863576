/*
 * Supplies a Bitmap on demand through its single getter.
 */
package app.camera;

import android.graphics.Bitmap;

public interface BitmapSource {

    Bitmap getBitmap();
}

/*
 * Wraps a Bitmap so it can be passed as a use-case parameter.
 */
package app.backup

import android.graphics.Bitmap

class BitmapHolder(val data: Bitmap)

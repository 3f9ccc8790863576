/*
 * Pairs a score board bitmap with its title.
 */
package app.model2

import android.graphics.Bitmap

class ScoreBoardImage(val title: String, val scoreBoard: Bitmap)

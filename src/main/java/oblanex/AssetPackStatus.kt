/*
 * Holds a pack's status code, optional file and progress.
 */
package oblanex

import java.io.File

class AssetPackStatus(
    val status: Int,
    val file: File? = null,
    val progress: Int = 0
)

/*
 * Holds an imported word-list file, its line count and the import time.
 */
package app.game

import java.io.File
import java.util.Date

class ImportResult(val file: File, val wordCount: Int, private val date: Date)

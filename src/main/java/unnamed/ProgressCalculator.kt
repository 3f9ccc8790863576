package unnamed

/** Download progress in whole percent; nothing to download counts as 0. */
object ProgressCalculator {
    fun percent(done: Long, total: Long): Int = if (total <= 0L) 0 else (done * 100 / total).toInt()
}

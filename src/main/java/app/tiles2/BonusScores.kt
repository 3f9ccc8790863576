/*
 * Fixed ARGB colours, one per square kind for each of three board skins, each returned by a
 * function as a constant.
 */
package app.tiles2

/**
 * Square colours (ARGB) for each bonus type on each board skin, read by BonusType.scoreFor.
 */
object BonusScores {
    /**
     * Each literal has full alpha (FF) and exceeds Int.MAX_VALUE, so Kotlin types it as a Long;
     * toInt keeps the low 32 bits, giving the negative Int that Android colour ints use.
     */
    fun tiOriginal(): Int = 0xFFF3DDB0.toInt()
    fun tiHasbro(): Int = 0xFFF6E3B8.toInt()
    fun tiFrench(): Int = 0xFFF1D9A6.toInt()

    fun dfOriginal(): Int = 0xFFCBD8C0.toInt()
    fun dfHasbro(): Int = 0xFFD9D4C7.toInt()
    fun dfFrench(): Int = 0xFF2F2F2F.toInt()

    fun dlOriginal(): Int = 0xFFA8D8EE.toInt()
    fun dlHasbro(): Int = 0xFF9BD3E8.toInt()
    fun dlFrench(): Int = 0xFF6FB7D9.toInt()

    fun tlOriginal(): Int = 0xFF2F7FC1.toInt()
    fun tlHasbro(): Int = 0xFF3B9ED6.toInt()
    fun tlFrench(): Int = 0xFF1E6FB0.toInt()

    fun dwOriginal(): Int = 0xFFF4B6C2.toInt()
    fun dwHasbro(): Int = 0xFFF7A8A0.toInt()
    fun dwFrench(): Int = 0xFFE89BB0.toInt()

    fun twOriginal(): Int = 0xFFE23A3A.toInt()
    fun twHasbro(): Int = 0xFFE8543E.toInt()
    fun twFrench(): Int = 0xFFC8322E.toInt()

    fun ctOriginal(): Int = 0xFFF29BB0.toInt()
    fun ctHasbro(): Int = 0xFFF59188.toInt()
    fun ctFrench(): Int = 0xFFE0869E.toInt()
}

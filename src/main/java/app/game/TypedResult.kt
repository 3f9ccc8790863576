package app.game

class TypedResult(
    val resultType: ObserveRoomUseCase,
    private val rawValue: Any? = null
) {
    /**
     * A null rawValue throws here; a wrong T fails later, at the caller.
     */
    fun <T : Any> getValue(): T {
        return rawValue!! as T
    }
}

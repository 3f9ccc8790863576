package util

/** List helpers for the models' foreign collections. */
object CollectionUtils {
    fun <T> toList(collection: Collection<T>): List<T> = collection.toList()

    fun <T : Comparable<T>> sorted(list: List<T>): List<T> = list.sorted()
}

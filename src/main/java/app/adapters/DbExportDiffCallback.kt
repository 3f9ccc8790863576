/*
 * Compares two DBExport lists for DiffUtil, reusing the list handling of ListDiffCallback.
 */
package app.adapters

import net.weltanex.belotescore.data.models.DBExport

class DbExportDiffCallback(
        oldList: List<DBExport>,
        newList: List<DBExport>
): ListDiffCallback(oldList, newList) {
    /**
     * Contents match only when both id and code are equal. Two out-of-range positions both give
     * null and so compare as equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldFollower = oldList.getOrNull(oldItemPosition) as DBExport?
        val newFollower = newList.getOrNull(newItemPosition) as DBExport?
        return oldFollower?.id == newFollower?.id && oldFollower?.code == newFollower?.code
    }
}

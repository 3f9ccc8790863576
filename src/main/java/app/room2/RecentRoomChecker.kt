package app.room2

import java.util.Date
import net.weltanex.belotescore.data.firestore.FSRoom

// True when the second entry is the current room and it was modified less than five minutes ago.
fun isRecentlyModified(currentRoomId: String, recentRooms: List<*>): Boolean {
    if (recentRooms.size >= 2) {
        // Only the second entry is checked, and it must be an IdEntityPair or the cast throws.
        if ((recentRooms[1] as IdEntityPair<*>).id == currentRoomId) {
            val now = Date().time
            val ts =
                ((recentRooms[1] as IdEntityPair<*>).entity as FSRoom).modificationTimestamp
            // A missing timestamp becomes 0L, so the five-minute (300000 ms) test fails.
            val modTime = ts?.toDate()?.time ?: 0L
            return now - modTime < 5 * 60 * 1000
        }
    }
    return false
}

/*
 * Key for RoomListener. ownerId is null when the caller leaves it out.
 */
package factory

class RoomObserverKey(
    val observerId: String,
    val ownerId: String? = null
)

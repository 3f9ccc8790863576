/*
 * Holds a serializable entity together with its string id, and is itself serializable.
 */
package app.room2

import java.io.Serializable

class IdEntityPair<T : Serializable> : Serializable {
    val id: String
    val entity: T

    constructor(id: String, entity: T) {
        this.id = id
        this.entity = entity
    }
}

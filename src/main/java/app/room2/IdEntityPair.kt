package app.room2

import java.io.Serializable

/**
 * Both parts are Serializable so the whole pair can be serialized.
 */
class IdEntityPair : Serializable {
    val id: Serializable
    val entity: Serializable

    constructor(id: Serializable, entity: Serializable) {
        this.id = id
        this.entity = entity
    }
}

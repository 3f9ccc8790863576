package entity

/**
 * A stored row or model with an id; adapters compare items by it. The models keep their ids as
 * Int or Long.
 */
interface BaseEntity {
    val id: Any?
}

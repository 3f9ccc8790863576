package inapp

/**
 * Whether the store's services can be reached on this device.
 */
enum class Availability {
    AVAILABLE,
    NOT_AVAILABLE
}

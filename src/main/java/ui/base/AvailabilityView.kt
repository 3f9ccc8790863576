package ui.base

import inapp.Availability

/**
 * A view that shows whether the store can be reached.
 */
interface AvailabilityView {
    fun update(availability: Availability)
}

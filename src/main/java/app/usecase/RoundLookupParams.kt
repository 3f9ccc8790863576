/*
 * Both ids default to null, while timestamp must always be given.
 */
package app.usecase

class RoundLookupParams(val firstId: Int? = null, val secondId: Int?= null, val timestamp: Long)

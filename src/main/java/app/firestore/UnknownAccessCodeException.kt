package app.firestore

/** No broadcast game has this access code. Not retried. */
class UnknownAccessCodeException(val accessCode: String) : Exception("Unknown access code: $accessCode")

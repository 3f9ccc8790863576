package app.firestore

/**
 * A request for access that is not sent: the owner already denied this user and the request was
 * not asked to be sent again. Not retried.
 */
class NetworkException(message: String) : Exception(message)

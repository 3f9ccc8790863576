package app.firestore

/** The document looked up (a room's invitation) does not exist in the cloud store. */
class FirestoreNotFoundException(message: String) : Exception(message)

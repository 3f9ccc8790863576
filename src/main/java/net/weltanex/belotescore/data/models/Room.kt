/*
 * Holds a Game together with its owner id and observer ids, with timestamps from the Firebase
 * client library.
 */
package net.weltanex.belotescore.data.models

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import java.io.Serializable
import mapping.FieldMarker
import mapping.ModelMarker

@ModelMarker
class Room : Serializable {

    /**
     * Leaves env null; only the other constructor sets it.
     */
    constructor()

    constructor(game: Game, ownerId: String, observerIds: List<String> = emptyList()) {
        this.game = game
        this.ownerId = ownerId
        this.observerIds = observerIds
        env = "release"
    }

    @FieldMarker
    var ownerId = ""

    @FieldMarker
    var observerIds = emptyList<String>()

    @FieldMarker
    var modificationTimestamp: Timestamp? = Timestamp.now()

    @FieldMarker
    var modelVersion = "1.0"

    /**
     * A sentinel that Firestore replaces with the server's time when the document is written.
     */
    @FieldMarker
    var timestamp: FieldValue? = FieldValue.serverTimestamp()

    @FieldMarker
    var game: Game? = null

    @FieldMarker
    var env: String? = null
}

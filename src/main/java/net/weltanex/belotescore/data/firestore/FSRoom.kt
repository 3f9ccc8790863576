/*
 * Firestore-mapped room holding a shared game, its owner, observer ids and a modification time.
 */
package net.weltanex.belotescore.data.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import java.io.Serializable
import mapping.DataModel
import mapping.ModelField

@DataModel
class FSRoom: Serializable {
    @ModelField
    var env: String? = null

    @ModelField
    var game: FSGame? = null

    @ModelField
    var modificationTimestamp: Timestamp? = null

    @ModelField
    var ownerId: String = ""

    @ModelField
    var observerIds: List<String> = emptyList()

    @ModelField
    var modelVersion = "1.0"

    /**
     * Not a model field; it starts as a server-timestamp placeholder.
     */
    var timestamp: FieldValue? = FieldValue.serverTimestamp()

    constructor()
}

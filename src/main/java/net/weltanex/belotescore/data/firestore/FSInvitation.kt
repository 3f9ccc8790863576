/*
 * Firestore-mapped invitation record holding the owner, access code and observer count, three
 * lists of user ids sorted by request state, and the user entries used to look up nicknames.
 */
package net.weltanex.belotescore.data.firestore

import com.google.firebase.firestore.FieldValue
import java.io.Serializable
import mapping.DataModel
import mapping.FieldMarker
import mapping.ModelField
import mapping.ModelMarker

@DataModel
@ModelMarker
class FSInvitation : Serializable {
    @ModelField @FieldMarker
    var accessCode: String? = null

    @ModelField @FieldMarker
    var observersCount: Int = 0

    @ModelField @FieldMarker
    var ownerId: String? = null

    /**
     * Unlike most fields, this one is transient and not a model field. It starts as a
     * server-timestamp placeholder.
     */
    @FieldMarker
    @Transient
    var timestamp: FieldValue? = FieldValue.serverTimestamp()

    @ModelField @FieldMarker
    var requestingUserIds: List<String> = emptyList()

    @ModelField @FieldMarker
    var deniedUserIds: List<String> = emptyList()

    @ModelField @FieldMarker
    var acceptedUserIds: List<String> = emptyList()

    @ModelField @FieldMarker
    var users: List<FSUser> = emptyList()

    @ModelField @FieldMarker
    var modelVersion = "1.0"

    @FieldMarker
    var env : String? = "release"

    /**
     * Uses lastOrNull, so when ids repeat the last entry wins. Returns null when no user matches.
     */
    fun getUserNickname(userId: String): String? {
        return users
            .lastOrNull { it.id == userId }
            ?.nickname
    }
}

/*
 * Firestore-mapped user entry pairing an id with a nickname, which FSInvitation.getUserNickname
 * searches.
 */
package net.weltanex.belotescore.data.firestore

import java.io.Serializable
import mapping.DataModel
import mapping.FieldMarker
import mapping.ModelField
import mapping.ModelMarker

@DataModel
@ModelMarker
class FSUser : Serializable {
    @ModelField @FieldMarker
    var id: String? = null

    @ModelField @FieldMarker
    var nickname: String = ""
}

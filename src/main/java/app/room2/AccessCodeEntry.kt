/*
 * Pairs an access code with an optional invitation and its id.
 */
package app.room2

import net.weltanex.belotescore.data.firestore.FSInvitation

class AccessCodeEntry(val accessCode:String, val data:IdEntityPair<FSInvitation>?)

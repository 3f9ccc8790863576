package app.game

import android.content.Context
import om.a_2

/**
 * Adds no members; all behaviour is inherited from its superclass.
 */
class ContextSetup(context: Context) : a_2(context) {

}

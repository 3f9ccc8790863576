/*
 * Abstract ListDiffCallback over untyped old and new lists, adding no members.
 */
package app.adapters

abstract class GameDiffCallback2(oldList: List<*>, newList: List<*>) :
    ListDiffCallback(oldList, newList)

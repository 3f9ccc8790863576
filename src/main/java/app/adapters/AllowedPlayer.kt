/*
 * Pairs a player with a mutable flag saying whether it is allowed.
 */
package app.adapters

import app.game2.Player2

class AllowedPlayer(var allowed: Boolean, val player: Player2)

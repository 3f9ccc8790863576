/*
 * Single callback receiving one IdEntityPair per event.
 */
package app.game.controller;

import app.room2.IdEntityPair;

/**
 * Game listener.
 *
 */
public interface GameListener {

    void onEvent(IdEntityPair pair);

}

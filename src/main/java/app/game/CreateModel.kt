package app.game

import geometry.Bounds
import words.BaseWord

/**
 * Builds the box object for one detection: class index, confidence, bounds, language.
 */
typealias CreateModel = (Int, Float, Bounds, String) -> BaseWord

package exceptions

/** Two players can't be merged: they played in the same game. */
class SharedGameException : Exception()

/*
 * Holds a search name and an array of names; PlayerSearchUseCase passes both unchanged to the
 * repository's findByNameAndNames.
 */
package app.usecase

class PlayerQuery(val playerName: String, val playersToExclude: Array<String>)

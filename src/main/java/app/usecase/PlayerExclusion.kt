/*
 * Carries an array of player names that PlayersLoader passes unchanged to the repository's
 * findByNames.
 */
package app.usecase

class PlayerExclusion(val playersToExclude: Array<String>)

package net.weltanex.belotescore

/** The link between the store-facing application (StoreScoreApp) and the score app itself. */
abstract class StoreAndTypeScoreApp : StoreScoreApp()

package net.weltanex.belotescore

import dagger.hilt.android.HiltAndroidApp

/** The application the manifest names; Hilt builds the object graph from it. */
@HiltAndroidApp(AbstractScoreApp::class)
class ScoreApp : Hilt_ScoreApp()

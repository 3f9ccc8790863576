/*
 * A concrete multi-board activity whose slots all get a score scale of 1.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

public final class RemoteMultiScoreBoardActivity extends ARemoteMultiScoreBoardActivity {

    @Override
    public float getScoreScale() {
        return 1.0f;
    }
}

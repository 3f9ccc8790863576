/*
 * Base class for a score board fragment shown in one slot of the multi-board screen. It inflates
 * its binding without attaching it to the container and reads the room it shows from its
 * arguments.
 */
package net.weltanex.belotescore.ui.fragment.scoreboardformulti;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FragmentRemoteScoreBoardForMultiBinding;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ARemoteScoreBoardForMultiFragment<View>
        extends ABaseFragment<FragmentRemoteScoreBoardForMultiBinding, View>
        implements BoardView {

    /**
     * Returns null when the fragment has no arguments or no REMOTE_ROOM_ID entry; the activity
     * matches on this value to avoid duplicate boards.
     */
    public final String getRemoteRoomId() {
        BaseBundle args = getArguments();
        return args != null ? args.getString("REMOTE_ROOM_ID") : null;
    }

    @Override
    public FragmentRemoteScoreBoardForMultiBinding createBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        FragmentRemoteScoreBoardForMultiBinding binding = FragmentRemoteScoreBoardForMultiBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Does nothing here; subclasses may override it to react to a new room id.
     */
    public void onRemoteRoomIdChanged(@NotNull String remoteRoomId) {
    }
}

/*
 * Concrete score board fragment for one remote room on the multi-board screen. Its static factory
 * builds instances with the room id and slot position as arguments. Hilt injects the presenter
 * field, which requirePresenter returns or throws on if unset; getPresenter and getMvpView hand
 * the presenter and this fragment to the base class.
 */
package net.weltanex.belotescore.ui.fragment.scoreboardformulti;

import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import app.view.BasePresenter;

import net.weltanex.belotescore.data.firestore.FSGame;

import remoteboard.RemoteScoreBoardForMultiPresenter;
import remoteboard.RemoteScoreBoardForMultiView;

public final class RemoteScoreBoardForMultiFragment
        extends Hilt_RemoteScoreBoardForMultiFragment<RemoteScoreBoardForMultiView>
        implements RemoteScoreBoardForMultiView {
    /**
     * The Factory constructor is private, so this shared instance is the only way to create
     * fragments with their arguments.
     */
    public static final RemoteScoreBoardForMultiFragment.Factory factory = new RemoteScoreBoardForMultiFragment.Factory();

    @NonNull
    @Override
    public RemoteScoreBoardForMultiView getMvpView() {
        return this;
    }

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        return requirePresenter();
    }

    @Inject
    public RemoteScoreBoardForMultiPresenter presenter;

    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public final RemoteScoreBoardForMultiFragment newInstance(@NonNull String roomId, int position) {
            RemoteScoreBoardForMultiFragment fragment = new RemoteScoreBoardForMultiFragment();
            Bundle args = new Bundle();
            args.putString("REMOTE_ROOM_ID", roomId);
            // POSITION is the index of the slot in the hosting activity that will hold this board.
            args.putInt("POSITION", position);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void bindGame(@NonNull FSGame game, boolean isCounting) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    public final RemoteScoreBoardForMultiPresenter requirePresenter() {
        RemoteScoreBoardForMultiPresenter current = presenter;
        if (current != null) {
            return current;
        }
        // Throws instead of returning null, so callers never receive a missing presenter.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }
}

/*
 * Hosts several remote score boards side by side on one screen, one for each joined room. The
 * shared state is a fixed array of slots that the constructor builds from the ids in
 * ScoreBoardContainers, and a slot whose room id is null is free. Joining a room claims the first
 * free slot and adds a weighted FragmentContainerView for it. Once that view is posted, a
 * RemoteScoreBoardForMultiFragment tagged with the room id is placed in it. onCreate reads the
 * room ids and user id from the intent and joins each room; the options menu counts claimed slots
 * to list the followed rooms and to decide whether more can be added.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import databinding.ActivityRemoteMultiScoreBoardBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.view.BasePresenter;

import net.weltanex.belotescore.base.ABaseActivity;
import net.weltanex.belotescore.ui.fragment.followmoreroom.FollowMoreRoomFragment;
import net.weltanex.belotescore.ui.fragment.scoreboardformulti.RemoteScoreBoardForMultiFragment;
import net.weltanex.scrabbleassistant.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ARemoteMultiScoreBoardActivity
        extends ABaseActivity<ActivityRemoteMultiScoreBoardBinding, RemoteMultiScoreBoardView>
        implements RemoteMultiScoreBoardView {

    /**
     * Delegates to getPresenter, so it behaves exactly as that accessor does.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @NotNull
    @Override
    public RemoteMultiScoreBoardView getView() {
        return this;
    }

    private Toolbar toolbar;

    /**
     * Called from this class's constructor, before any subclass constructor body has run, so
     * implementations must not depend on their own instance fields.
     */
    public abstract float getScoreScale();

    @Override
    public ActivityRemoteMultiScoreBoardBinding createBinding(@NotNull LayoutInflater layoutInflater) {
        ActivityRemoteMultiScoreBoardBinding binding = ActivityRemoteMultiScoreBoardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    // No presenter is ever assigned to this activity, so reading it always fails.
    public final RemoteMultiScoreBoardPresenter getPresenter() {
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    /**
     * The slot and view are set up before the presenter is called; if every slot is already taken,
     * no view is added, but the presenter call below still runs.
     */
    public final void joinRemoteRoom(@NotNull String userId, @NotNull String invitationId) {
        addRoomView(invitationId);

        getPresenter().joinRemoteRoom(userId, invitationId);
    }

    private void addRoomView(@NotNull String roomId) {
        // Locking on the activity makes finding a free slot and writing its room id one step, so
        // two joins cannot claim the same free slot.
        synchronized (this) {
            ScoreBoardSlot scoreSlot = null;
            // The first slot with no room wins, in array order. For example, with slots 0 and 1
            // taken and slot 2 free, slot 2 is chosen.
            for (ScoreBoardSlot slot : scoreSlots) {
                if (slot.getRoomId() == null) {
                    scoreSlot = slot;
                    break;
                }
            }
            // When all slots are taken, nothing is recorded and the menu is not invalidated.
            if (scoreSlot == null) {
                return;
            }
            FragmentContainerView view = new FragmentContainerView(this);
            // The slot's container id becomes the view id, so the posted transaction can target
            // this exact container by id.
            view.setId(scoreSlot.getContainerId());
            // A width of 0 plus the slot's weight lets the parent share the space by weight; two
            // boards of equal weight each get half.
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, scoreSlot.getWeight());
            view.setLayoutParams(params);
            // If the binding or its container is null the view is never attached, yet the slot is
            // still marked with the room id below.
            ActivityRemoteMultiScoreBoardBinding binding = getBinding();
            if (binding != null) {
                ViewGroup layout = binding.scoreBoardsContainer;
                if (layout != null) {
                    layout.addView(view);
                }
            }
            // Marking the slot makes getNumberOfRooms count it and stops later joins from reusing
            // it.
            scoreSlot.setRoomId(roomId);
            // scoreSlot is reassigned in the loop, so it is not effectively final; the lambda
            // needs this final copy.
            ScoreBoardSlot slot = scoreSlot;
            // Adds the room's score board once the container is laid out, unless one is already shown.
            view.post(() -> {
                FragmentTransaction transaction = getSupportFragmentManager().p();
                // Searches the fragments already held by the manager for a board with the same
                // remote room id, so a room never gets a second board.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                ArrayList<RemoteScoreBoardForMultiFragment> scoreBoardFragments = new ArrayList<>();
                for (Object fragment : fragments) {
                    RemoteScoreBoardForMultiFragment factory = fragment instanceof RemoteScoreBoardForMultiFragment ? (RemoteScoreBoardForMultiFragment) fragment : null;
                    if (factory != null) {
                        scoreBoardFragments.add(factory);
                    }
                }
                RemoteScoreBoardForMultiFragment fragment = null;
                for (RemoteScoreBoardForMultiFragment sbf : scoreBoardFragments) {
                    if (Objects.equals(sbf.getRemoteRoomId(), roomId)) {
                        fragment = sbf;
                        break;
                    }
                }
                if (fragment == null) {
                    // The new fragment carries the room id and the slot's index as arguments, and
                    // the room id is also used as its tag.
                    fragment = RemoteScoreBoardForMultiFragment.factory.newInstance(roomId, slot.getPosition());
                    transaction.b(view.getId(), fragment, roomId);
                }
                // This runs whether or not a new fragment was created.
                transaction.h();
            });
            // This makes onPrepareOptionsMenu check the free slots again, so the follow-more item
            // can hide once the screen is full.
            invalidateOptionsMenu();
        }
    }

    /**
     * Counts slots that hold a room, from 0 up to the slot count. For example, rooms A, none and B
     * in three slots give 2.
     */
    private final int getNumberOfRooms() {
        int count = 0;
        for (ScoreBoardSlot slot : scoreSlots) {
            if (slot.getRoomId() != null) {
                ++count;
            }
        }
        return count;
    }

    /**
     * There is one slot per container id and the array length never changes; each slot's position
     * is its index, and a null room id means the slot is free.
     */
    private final ScoreBoardSlot[] scoreSlots;

    public ARemoteMultiScoreBoardActivity() {
        final int size = ScoreBoardContainers.getIds().length;
        ScoreBoardSlot[] slots = new ScoreBoardSlot[size];
        for (int i = 0; i < size; i++) {
            Integer containerId = ScoreBoardContainers.getIds()[i];
            // A null container id falls back to R.id.score_board_12; each slot starts with no room
            // and takes the subclass's score scale.
            ScoreBoardSlot slot = new ScoreBoardSlot(containerId != null ? containerId : R.id.score_board_12, i, null, getScoreScale());
            slots[i] = slot;
        }
        scoreSlots = slots;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRemoteMultiScoreBoardBinding binding = getBinding();
        setSupportActionBar(binding != null ? binding.toolbar : null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.r(true);
        }
        // Rooms are joined in array order, so the first id takes the first free slot. If either
        // extra is missing, the activity closes without joining anything.
        String[] roomIds = getIntent().getStringArrayExtra("REMOTE_ROOM_IDS");
        if (roomIds != null) {
            String userId = getIntent().getStringExtra("USER_ID");
            if (userId != null) {
                for (String roomId : roomIds) {
                    joinRemoteRoom(userId, roomId);
                }
            } else {
                supportFinishAfterTransition();
            }
        } else {
            supportFinishAfterTransition();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_remote_multi_score_board_activity, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_follow_more_games:
                FollowMoreRoomFragment.Factory factory = FollowMoreRoomFragment.factory;
                // The array is sized to the claimed-slot count, and the loop collects exactly
                // those non-null ids in slot order, so toArray fills it completely. Rooms in slots
                // 0 and 2 give a two-element array in that order.
                String[] array = new String[getNumberOfRooms()];
                Collection roomIds = new ArrayList();
                for (ScoreBoardSlot slot : scoreSlots) {
                    String roomId = slot.getRoomId();
                    if (roomId != null) {
                        roomIds.add(roomId);
                    }
                }
                String[] roomIdsArray = (String[]) ((Collection) roomIds).toArray(array);
                factory.newInstance(roomIdsArray, true).show(getSupportFragmentManager(), "FOLLOW_MORE_ROOM");
                return true;
            case android.R.id.home:
                // Returning false leaves the home press unhandled here, so normal menu processing
                // continues.
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(@Nullable Menu menu) {
        if (menu != null) {
            MenuItem followMoreGamesItem = menu.findItem(R.id.menu_follow_more_games);
            if (followMoreGamesItem != null) {
                Resources resources = getResources();
                // The item is shown only while ScoreBoardContainers reports at least one free slot
                // for the current room count.
                followMoreGamesItem.setVisible(ScoreBoardContainers.getFreeSlotCount(resources, getNumberOfRooms()) > 0);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}

// Stand-in for Play Asset Delivery's com.google.android.play.core.assetpacks.AssetPackManager: packs
// come from a local folder named by the system property scorestore.assetpacks.dir (default:
// <java.io.tmpdir>/scorestore-assetpacks), one sub-folder per pack holding the pack's assets. A pack
// present there is COMPLETED at that location; fetching an absent one reports FAILED to the listeners
// and fails the task, as a pack that cannot be downloaded does.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssetPackManager {
    public static final String DIR_PROPERTY = "scorestore.assetpacks.dir";
    /** AssetPackStatus values (the app compares with the numbers). */
    private static final int COMPLETED = 4;
    private static final int FAILED = 5;

    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();

    AssetPackManager() {
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /** The pack's location when it is present, else null. */
    public AssetPackLocation getPackLocation(String packName) {
        File dir = packDir(packName);
        return dir.isDirectory() ? new AssetPackLocation(dir.getAbsolutePath()) : null;
    }

    public Task<AssetPackStates> fetch(List<String> packNames) {
        Map<String, AssetPackState> states = new LinkedHashMap<>();
        List<AssetPackState> failed = new ArrayList<>();
        for (String name : packNames) {
            File dir = packDir(name);
            if (dir.isDirectory()) {
                long size = size(dir);
                states.put(name, new AssetPackState(name, COMPLETED, size, size));
            } else {
                failed.add(new AssetPackState(name, FAILED, 0, 0));
            }
        }
        if (failed.isEmpty()) {
            return Tasks.forResult(new AssetPackStates(states));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AssetPackState state : failed) {
                for (AssetPackStateUpdateListener listener : listeners) {
                    listener.onStateUpdate(state);
                }
            }
        });
        return Tasks.forException(new IllegalStateException(
                "Asset pack not available: " + failed.get(0).name() + " (no folder under " + packsDir() + ")"));
    }

    private static File packsDir() {
        return new File(System.getProperty(DIR_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "scorestore-assetpacks").getPath()));
    }

    private static File packDir(String packName) {
        return new File(packsDir(), packName);
    }

    private static long size(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}

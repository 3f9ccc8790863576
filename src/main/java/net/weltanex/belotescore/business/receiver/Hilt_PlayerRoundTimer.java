/*
 * Base of the PlayerRoundTimer broadcast receiver. The first time onReceive runs, it injects the
 * receiver's dependencies through the ReceiverComponent that Hilt's
 * BroadcastReceiverComponentManager returns for the receiving context.
 */
package net.weltanex.belotescore.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.ReceiverComponent;

public abstract class Hilt_PlayerRoundTimer extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectionLock = new Object();

  protected void inject(Context context) {
    // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
    // check inside the lock keeps two threads from injecting twice.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          // This cast assumes the running instance is a PlayerRoundTimer.
          PlayerRoundTimer playerRoundTimer = (PlayerRoundTimer) UnsafeCasts.unsafeCast(this);
          ((ReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(playerRoundTimer);
          injected = true;
        }
      }
    }
  }

  /**
   * A subclass that overrides onReceive must call super.onReceive first, so that its injected
   * fields are set before it uses them.
   */
  @Override public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}

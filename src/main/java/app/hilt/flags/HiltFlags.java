/*
 * Reads an optional boolean flag bound into a set through a Hilt entry point on the given context,
 * and turns it into one answer about whether the context fix is disabled.
 */
package app.hilt.flags;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFlags {
  public interface DisableContextFixFlags {
    Set<Boolean> getFlags();
  }

  public static boolean isContextFixDisabled(Context context) {
    Set<Boolean> flags = ((DisableContextFixFlags) EntryPoints.get(context, HiltFlags.DisableContextFixFlags.class)).getFlags();
    Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // An empty set yields true, a single entry returns its value, and more than one entry fails
    // the check above.
    return (flags.isEmpty()) ? true : flags.iterator().next().booleanValue();
  }
}

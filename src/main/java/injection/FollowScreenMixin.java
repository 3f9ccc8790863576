/*
 * Empty abstract type that brings in ScoreAppInjectable's inject(ScoreApp), the activity-retained
 * builder entry point, bj.AppEntryPoint and a context-fix flag interface.
 */
package injection;

import app.hilt.flags.FragmentGetContextFix;

public abstract class FollowScreenMixin
        implements FragmentGetContextFix.DisableContextFixFlags,
        rf.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        tf.GeneratedComponent,
        ScoreAppInjectable,
        bj.AppEntryPoint {
}

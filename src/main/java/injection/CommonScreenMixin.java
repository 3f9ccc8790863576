/*
 * Empty abstract type that joins the activity-retained component interface with the entry points
 * for building activity components and for the retained lifecycle, plus GeneratedComponent.
 */
package injection;

import rf.ActivityComponentManager;

public abstract class CommonScreenMixin
    implements mf.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    rf.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    tf.GeneratedComponent {
}

/*
 * Empty abstract type tying the view-with-fragment component interface to GeneratedComponent; it
 * adds no members.
 */
package injection;

import tf.GeneratedComponent;

public abstract class ListScreenMixin implements mf.ViewWithFragmentComponent,
        GeneratedComponent {
}

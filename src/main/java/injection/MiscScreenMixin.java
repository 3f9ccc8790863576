/*
 * Empty abstract type joining the view-model component interface, the view-model factories entry
 * point and GeneratedComponent.
 */
package injection;

import tf.GeneratedComponent;

public abstract class MiscScreenMixin implements mf.ViewModelComponent,
        qf.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}

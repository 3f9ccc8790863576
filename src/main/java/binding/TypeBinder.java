/*
 * Contract that turns a BindRequest into a BindResult and reports its bound type.
 */
package binding;

import bindmodel.BindRequest;
import bindmodel.BindResult;

public interface TypeBinder {

    BindResult bind(BindRequest instance);
    Class getBoundType();
}

/*
 * Declares one accessor that returns a ComponentSupplier to callers.
 */
package app.hilt.component;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Provides a component
 */
public interface ComponentSource {
  ComponentSupplier getComponent();
}

package app.hilt.component;

import core.ComponentSupplier;

/**
 * Provides a component
 */
public interface ComponentSource {
  /**
   * Same method name as in ComponentProvider, but this one returns a ComponentSupplier.
   */
  ComponentSupplier getComponent();
}

package app.hilt.component;

import core.ComponentInstance;

/**
 * Provides a component instance
 */
public interface ComponentProvider {
  /**
   * Same method name as in ComponentSource, but this one returns a ComponentInstance.
   */
  ComponentInstance getComponent();
}

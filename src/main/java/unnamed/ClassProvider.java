package unnamed;

/**
 * Gives the class that a filter looks at.
 * 
 */
interface ClassProvider {
  /**
   * May be a lambda, as the filter's tests pass it.
   */
  Class<?> getTargetClass();
}

package unnamed;

/**
 * Tells which classes are left out.
 * 
 */
interface ClassFilter {
  /**
   * Judges the class the provider returns; true leaves it out.
   */
  boolean excludes(ClassProvider classProvider);

  boolean excludes(Class<?> clazz);
}

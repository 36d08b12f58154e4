/*
 * Excludes anonymous and local classes, applying the same check to a bare class or to the target
 * class a ClassProvider supplies.
 */
package unnamed;

/**
 * Filters out anonymous and local classes.
 * 
 */
final class AnonymousClassFilter implements ClassFilter {

  private static boolean isAnonymousOrLocal(Class<?> clazz) {
    return clazz.isAnonymousClass() || clazz.isLocalClass();
  }
  @Override
  public final boolean excludes(ClassProvider classProvider) {
    // Only the provider's target class is tested.
    return isAnonymousOrLocal(classProvider.getTargetClass());
  }

  @Override
  public final boolean excludes(Class<?> clazz) {
    return isAnonymousOrLocal(clazz);
  }
}

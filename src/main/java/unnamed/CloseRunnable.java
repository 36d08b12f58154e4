/*
 * Lets an AdContext be closed later as a Runnable: run() calls close() on the context given at
 * construction.
 */
package unnamed;

public final class CloseRunnable implements Runnable {
  
  private AdContext owner;

  public CloseRunnable(AdContext ownerContext) {
    owner = ownerContext;
  }

  @Override
  public final void run() {
    owner.close();
  }
}

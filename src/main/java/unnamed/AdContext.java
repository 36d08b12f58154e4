package unnamed;

/**
 * The ad that a Gmsg came from; the ad SDK that calls the handlers hands it in.
 * 
 */
public interface AdContext {
  /**
   * Ends the ad. The tests count the calls to check which handlers close it.
   */
  void close();

  /**
   * Where a handler reports the URLs it finds for this ad.
   */
  AdEventListener getAdEventListener();
}

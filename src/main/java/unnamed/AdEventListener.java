package unnamed;

/**
 * Told about the ad's URLs.
 * 
 */
public interface AdEventListener {
  /**
   * Gets a value a handler reports, which need not be a whole address.
   */
  void handleAdUrl(String url);
}

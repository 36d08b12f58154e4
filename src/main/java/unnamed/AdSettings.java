package unnamed;

/**
 * Settings of the ads.
 * 
 */
public final class AdSettings {
  static int applicationTimeout;

  public static void setApplicationTimeout(int timeout) {
    applicationTimeout = timeout;
  }
}

package unnamed;

import java.util.HashMap;

/**
 * What the ad activity is asked to open: "webapp" or "intent", with the Gmsg's parameters.
 * 
 */
public final class AdActivityRequest {
  public final String type;
  public final HashMap<String, String> params;

  public AdActivityRequest(String type, HashMap<String, String> params) {
    this.type = type;
    this.params = params;
  }
}

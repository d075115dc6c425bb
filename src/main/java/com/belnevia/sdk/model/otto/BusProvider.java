package com.belnevia.sdk.model.otto;

/**
 * Provides a static instance of the Bus.
 */
public final class BusProvider {
  /**
   * Created once on class load; every caller shares this one instance.
   */
  private static final Bus BUS = new Bus();

  public static Bus getInstance() {
    return BUS;
  }
}

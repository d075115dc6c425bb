package com.belnevia.scc.api.open.bus;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TLineRunTime
{
  ;

  private final int value;

  private TLineRunTime(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TLineRunTime findByValue(int value) {
    return null;
  }
}

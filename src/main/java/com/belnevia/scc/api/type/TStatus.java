package com.belnevia.scc.api.type;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TStatus
{
  /**
   * The lone semicolon closes an empty constant list, so the enum has no values.
   */
  ;

  private final int value;

  private TStatus(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TStatus findByValue(int value) {
    return null;
  }
}

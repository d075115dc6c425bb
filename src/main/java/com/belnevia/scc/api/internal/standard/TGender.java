package com.belnevia.scc.api.internal.standard;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TGender
{
  ;

  private final int value;

  private TGender(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TGender findByValue(int value) {
    return null;
  }
}

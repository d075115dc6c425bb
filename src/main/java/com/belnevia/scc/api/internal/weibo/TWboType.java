package com.belnevia.scc.api.internal.weibo;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TWboType
{
  ;

  private final int value;

  private TWboType(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TWboType findByValue(int value) {
    return null;
  }
}

package com.belnevia.scc.api.internal.message;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TMessageStatus
{
  /**
   * No constants are declared, so there is no instance for getValue to be called on.
   */
  ;

  private final int value;

  private TMessageStatus(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TMessageStatus findByValue(int value) {
    return null;
  }
}

package com.belnevia.scc.api.center.open.qa;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TReplySync
{
  /**
   * There are no constants, so no instance can exist and getValue is never reached.
   */
  ;

  private final int value;

  private TReplySync(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TReplySync findByValue(int value) {
    return null;
  }
}

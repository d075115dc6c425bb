package com.belnevia.scc.api.internal.announcement;

/**
 * No constant is named by the client code, so findByValue returns null for every value.
 */
public enum TAnnouncementStatus
{
  /**
   * There are no constants, so no instance can exist and getValue is never reached at all.
   */
  ;

  private final int value;

  private TAnnouncementStatus(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  /**
   * Returns null for any unknown value instead of throwing.
   */
  public static TAnnouncementStatus findByValue(int value) {
    return null;
  }
}

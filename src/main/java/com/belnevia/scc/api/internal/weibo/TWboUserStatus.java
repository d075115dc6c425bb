/*
 * Maps the integer codes 0 and 1 to offline and online user states and back; findByValue returns
 * null for any other code.
 */
package com.belnevia.scc.api.internal.weibo;

public enum TWboUserStatus {
  OFFLINE(0), 
  ONLINE(1);

  private final int value;

  private TWboUserStatus(int value)
  {
    this.value = value;
  }

  public static TWboUserStatus findByValue(int value)
  {
    switch (value) {
    case 0:
      return OFFLINE;
    case 1:
      return ONLINE;
    }
    return null;
  }

  public final int getValue()
  {
    return this.value;
  }
}

/*
 * Pairs each credential kind with a fixed wire i32; findByValue inverts getValue for 0 to 3 and
 * yields null otherwise, e.g. for 4.
 */
package com.belnevia.scc.api.internal.identity;

public enum TCredentialType
{
  OTHER(0), IDS(1), IDS5(2), CAS(3);

  private final int value;

  private TCredentialType(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  public static TCredentialType findByValue(int value) {
    switch (value) {
    case 0:
      return OTHER;
    case 1:
      return IDS;
    case 2:
      return IDS5;
    case 3:
      return CAS;
    }
    return null;
  }
}

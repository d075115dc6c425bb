/*
 * Maps the one device kind to wire integer 0 and back; findByValue returns null for any other
 * integer.
 */
package com.belnevia.scc.api.internal.standard;

public enum TDeviceType
{
  PHONE(0);

  private final int value;

  private TDeviceType(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  public static TDeviceType findByValue(int value) {
    switch (value) {
    case 0:
      return PHONE;
    }
    return null;
  }
}

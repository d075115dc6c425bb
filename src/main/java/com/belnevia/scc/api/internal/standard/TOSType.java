/*
 * Maps the single operating-system kind to wire value 0 and back; findByValue gives null for any
 * other integer, such as 1.
 */
package com.belnevia.scc.api.internal.standard;

public enum TOSType
{
  Android(0);

  private final int value;

  private TOSType(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  public static TOSType findByValue(int value) {
    switch (value) {
    case 0:
      return Android;
    }
    return null;
  }
}

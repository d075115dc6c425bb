/*
 * Converts between gender constants and fixed wire integers; findByValue(2) gives FEMALE, while an
 * unlisted value such as 5 gives null.
 */
package com.belnevia.scc.api.internal.standard;

/**
 * Wire values are fixed integers; 0 is an unset gender.
 */
public enum TGender
{
  UNKNOWN(0), MALE(1), FEMALE(2);

  private final int value;

  private TGender(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  public static TGender findByValue(int value) {
    switch (value) {
    case 0:
      return UNKNOWN;
    case 1:
      return MALE;
    case 2:
      return FEMALE;
    }
    return null;
  }
}

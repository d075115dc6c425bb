/*
 * Maps reservation states to the fixed i32 codes 0, 1 and 2 used on the wire; findByValue returns
 * null for any other code.
 */
package com.belnevia.scc.api.open.bus;

public enum TReservationStatus
{
  UNRESERVE(0), RESERVED(1), NORESERVE(2);

  private final int value;

  private TReservationStatus(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
  public static TReservationStatus findByValue(int value) {
    switch (value) {
    case 0:
      return UNRESERVE;
    case 1:
      return RESERVED;
    case 2:
      return NORESERVE;
    }
    return null;
  }
}

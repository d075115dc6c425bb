package com.belnevia.scc.api.center.open.qa;

/**
 * The numbers given to each constant are what goes on the wire, so changing or reusing one breaks
 * peers that still read the old value.
 */
public enum TSlovedStatus {

  UNSOLVED(0),

  SOLVED(1)
  ;

  private final int value;

  TSlovedStatus(int value) {
    this.value = value;
  }

  /**
   * Get a TSlovedStatus by it's value
   */
  public static TSlovedStatus findByValue(int value) {
    // An unknown number gives null rather than an exception, so callers must check the result.
    switch (value) {
      case 0:
        return UNSOLVED;

      case 1:
        return SOLVED;

      default:
        return null;
    }
  }

  /**
   * Retrieve an int value associated with this TSlovedStatus
   */
  public final int getValue() {
    return value;
  }

}

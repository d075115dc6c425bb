package com.belnevia.scc.api.open.calendar;

/**
 * Codes travel as I32. Renumbering a constant changes how already written data decodes.
 */
public enum TEventType {

  GENERAL(0),

  /** 考试安排 */
  EXAM(1),

  HOLIDAY(2),

  ACTIVITY(3),

  ;

  private final int value;

  private TEventType(int value) {
    this.value = value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TEventType findByValue(int value) {
    switch (value) {
      case 0:
        return GENERAL;
      case 1:
        return EXAM;
      case 2:
        return HOLIDAY;
      case 3:
        return ACTIVITY;
      default:
        // An unknown code gives null rather than an exception.
        return null;
    }
  }

  public final int getValue() {
    return value;
  }

}

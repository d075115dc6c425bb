package com.belnevia.scc.api.open.message;

/** 消息来源 */public enum TMessageSource {
  
  MP2(0),
  
  SCC(1);

  private final int value;

  private TMessageSource(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static TMessageSource findByValue(int value) { 
    switch (value) {
      case 0:
        return MP2;
      case 1:
        return SCC;
      default:
        return null;
    }
  }
}

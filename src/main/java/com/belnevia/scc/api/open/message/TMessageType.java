package com.belnevia.scc.api.open.message;

/** 消息类型 */public enum TMessageType {
  
  /** 推送 */  PUSH(0),
  
  /** 通知 */  NOTICE(1),
  
  /** 系统消息 */  SYS_MESSAGE(2);

  private final int value;

  private TMessageType(int value) {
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
  public static TMessageType findByValue(int value) { 
    switch (value) {
      case 0:
        return PUSH;
      case 1:
        return NOTICE;
      case 2:
        return SYS_MESSAGE;
      default:
        return null;
    }
  }
}

package com.belnevia.scc.api.open.profiles;

/**
 * 
 * 校园信息-类型
 */

public enum TProfilesType {
  /**
   * 简介
   */
  INTRODUCTION(1),
  /**
   * 历史
   */
  HISTORY(2),
  /**
   * 校歌
   */
  SCHOOL_SONG(3),
  /**
   * 校徽
   */
  SCHOOL_BADGE(4),
  /**
   * 校训
   */
  SCHOOL_MOTTO(5),
  /**
   * 院系
   */
  DEPARTMENT(6);

  /**
   * Wire number sent in place of the ordinal; it starts at 1, so ordinal() and getValue() differ
   * by one and must not be swapped.
   */
  private final int value;

  private TProfilesType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TProfilesType findByValue(int value) { 
    // Any number outside 1..6 gives null rather than an exception, so callers reading a peer's
    // value must handle null.
    switch (value) {
      case 1:
        return INTRODUCTION;
      case 2:
        return HISTORY;
      case 3:
        return SCHOOL_SONG;
      case 4:
        return SCHOOL_BADGE;
      case 5:
        return SCHOOL_MOTTO;
      case 6:
        return DEPARTMENT;
      default:
        return null;
    }
  }
}

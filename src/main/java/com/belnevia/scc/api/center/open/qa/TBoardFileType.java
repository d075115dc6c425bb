/*
 * Maps the four file kinds to the i32 codes 0 to 3 that TBoardFile sends as field 1; findByValue
 * returns null for any other code.
 */
package com.belnevia.scc.api.center.open.qa;

public enum TBoardFileType
{
  IMAGE(0), AUDIO(1), VIDEO(2), ARCHIVE(3);

  private final int value;

  private TBoardFileType(int value)
  {
    this.value = value; }

  public final int getValue() {
    return this.value;
  }

  public static TBoardFileType findByValue(int value) {
    switch (value) {
    case 0:
      return IMAGE;
    case 1:
      return AUDIO;
    case 2:
      return VIDEO;
    case 3:
      return ARCHIVE;
    }
    return null;
  }
}

/*
 * Stand-in for the Thrift dialect: the standard wire type codes.
 */
package org.apache.thrift.protocol;

/**
 * Lacks the library's VOID (1) and BYTE (3) codes.
 */
public final class TType {
  public static final byte STOP = 0;
  public static final byte BOOL = 2;
  public static final byte DOUBLE = 4;
  public static final byte I16 = 6;
  public static final byte I32 = 8;
  public static final byte I64 = 10;
  public static final byte STRING = 11;
  public static final byte STRUCT = 12;
  public static final byte MAP = 13;
  public static final byte SET = 14;
  public static final byte LIST = 15;

  private TType() {
  }
}

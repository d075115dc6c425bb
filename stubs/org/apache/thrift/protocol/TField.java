/*
 * Stand-in for the Thrift dialect: a field header, without a name.
 */
package org.apache.thrift.protocol;

public class TField {
  public final byte type;
  public final int id;

  public TField(byte type, int id) {
    this.type = type;
    this.id = id;
  }
}

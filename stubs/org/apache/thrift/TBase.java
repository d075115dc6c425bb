/*
 * Stand-in for the Thrift dialect: a struct that reads and writes itself; raw and Serializable,
 * as structs travel in Bundles and Intents.
 */
package org.apache.thrift;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;

public interface TBase extends Serializable {
  void read(TProtocol iprot) throws TException;

  void write(TProtocol oprot) throws TException;

  void validate() throws TException;
}

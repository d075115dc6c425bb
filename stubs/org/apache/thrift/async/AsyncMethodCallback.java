/*
 * Stand-in for the Thrift dialect: the callback of the generated AsyncIface methods.
 */
package org.apache.thrift.async;

public interface AsyncMethodCallback<T> {
  void onComplete(T response);

  void onError(Exception exception);
}

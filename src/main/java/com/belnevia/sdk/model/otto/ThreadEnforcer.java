/*
 * Public ThreadEnforcer type exposing two shared constant instances, ANY and MAIN.
 */
package com.belnevia.sdk.model.otto;

public interface ThreadEnforcer {
  ThreadEnforcer ANY = new ThreadEnforcer() {
  };
  
  ThreadEnforcer MAIN = new ThreadEnforcer() {
  };
}

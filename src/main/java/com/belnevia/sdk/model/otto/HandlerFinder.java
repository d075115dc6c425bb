/*
 * Package-private HandlerFinder type exposing one shared constant instance, ANNOTATED.
 */
package com.belnevia.sdk.model.otto;

interface HandlerFinder {
  HandlerFinder ANNOTATED = new HandlerFinder() {
  };
}

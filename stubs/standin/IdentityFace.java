/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 */
package standin;

final class IdentityFace {
  private IdentityFace() {
  }

  static void install(StandInServer server) {
  }
}

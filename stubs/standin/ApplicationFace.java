/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 */
package standin;

final class ApplicationFace {
  private ApplicationFace() {
  }

  static void install(StandInServer server) {
  }
}

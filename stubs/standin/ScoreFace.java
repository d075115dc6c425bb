/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 */
package standin;

final class ScoreFace {
  private ScoreFace() {
  }

  static void install(StandInServer server) {
  }
}

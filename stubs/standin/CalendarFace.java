/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 */
package standin;

final class CalendarFace {
  private CalendarFace() {
  }

  static void install(StandInServer server) {
  }
}

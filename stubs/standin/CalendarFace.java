/*
 * Part of the server stand-in: the calendar service's JSON face (GET /oCalendarService, session
 * in SCC-ST). State: seed "calendar", per user a list of events {id, title, description, time
 * "HH:mm", type (GENERAL, EXAM, HOLIDAY, ACTIVITY), calendarType (1: the school's own), remindFlag,
 * remindMinutes} on a day given as "date" ("yyyy.MM.dd") or as "dayOffset" from today.
 * Calls: index (this month and today), queryEvents(timestamp) (that day),
 * getCalendarByTime(year, month), getWeekEvent(timestamp) (that day's week, Monday to Sunday),
 * getEvent(eventId, time), saveEvent(eventId (0: a new one), title, description, time in millis,
 * remindMinutes) answering the saved event, deleteEvent(eventId), addRemind(eventId),
 * unRemind(eventId); the last four change the user's events.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CalendarFace {
  private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
  private static final DateTimeFormatter DAY_TITLE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

  private CalendarFace() {
  }

  static void install(StandInServer server) {
    server.json("/oCalendarService", (method, params, token) -> {
      String user = server.sessionUser(token);
      switch (method) {
        case "index": {
          LocalDate today = LocalDate.now();
          JsonObject index = month(server, user, today.getYear(), today.getMonthValue());
          index.addProperty("currentTimeStamp", System.currentTimeMillis());
          index.add("eventColumn", column(server, user, today));
          return index;
        }
        case "queryEvents":
          return column(server, user, day(params.get("timestamp")));
        case "getCalendarByTime":
          return month(server, user, Integer.parseInt(params.get("year")), Integer.parseInt(params.get("month")));
        case "getWeekEvent":
          return week(server, user, day(params.get("timestamp")));
        case "getEvent":
          return event(server, user, Long.parseLong(params.get("eventId")));
        case "saveEvent":
          return save(server, user, params);
        case "deleteEvent":
          stored(server, user).remove(find(server, user, params.get("eventId")));
          return true;
        case "addRemind":
        case "unRemind":
          find(server, user, params.get("eventId")).addProperty("remindFlag", method.equals("addRemind"));
          return true;
        default:
          throw new IllegalArgumentException("unknown method " + method);
      }
    });
  }

  /** The user's events, in the form the app reads, ordered by day and time. */
  static List<JsonObject> events(StandInServer server, String user) {
    List<JsonObject> events = new ArrayList<JsonObject>();
    JsonElement stored = server.seed().getAsJsonObject("calendar").get(user);
    if (stored == null) {
      return events;
    }
    for (JsonElement element : stored.getAsJsonArray()) {
      JsonObject seeded = element.getAsJsonObject();
      LocalDate date = seeded.has("date") ? LocalDate.parse(seeded.get("date").getAsString(), DATE)
          : LocalDate.now().plusDays(seeded.get("dayOffset").getAsInt());
      JsonObject event = new JsonObject();
      for (String key : new String[] {"id", "title", "description", "time", "type", "calendarType",
          "remindFlag", "remindMinutes"}) {
        if (seeded.has(key)) {
          event.add(key, seeded.get(key));
        }
      }
      event.addProperty("date", date.format(DATE));
      event.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
      event.addProperty("day", String.valueOf(date.getDayOfMonth()));
      events.add(event);
    }
    events.sort(Comparator.comparing((JsonObject e) -> e.get("date").getAsString())
        .thenComparing(e -> e.get("time").getAsString()));
    return events;
  }

  /** The user's stored events (seed state), made empty when the user has none. */
  private static JsonArray stored(StandInServer server, String user) {
    JsonObject calendar = server.seed().getAsJsonObject("calendar");
    if (!calendar.has(user)) {
      calendar.add(user, new JsonArray());
    }
    return calendar.getAsJsonArray(user);
  }

  private static JsonObject find(StandInServer server, String user, String eventId) {
    for (JsonElement element : stored(server, user)) {
      if (element.getAsJsonObject().get("id").getAsString().equals(eventId)) {
        return element.getAsJsonObject();
      }
    }
    throw new IllegalArgumentException("no event " + eventId);
  }

  private static JsonObject event(StandInServer server, String user, long id) {
    for (JsonObject event : events(server, user)) {
      if (event.get("id").getAsLong() == id) {
        return event;
      }
    }
    throw new IllegalArgumentException("no event " + id);
  }

  /** A new event (eventId 0) gets the next free id, type GENERAL, the user's own calendar. */
  private static JsonObject save(StandInServer server, String user, Map<String, String> params) {
    JsonObject event;
    if (Long.parseLong(params.get("eventId")) == 0) {
      long id = 1;
      for (JsonElement element : stored(server, user)) {
        id = Math.max(id, element.getAsJsonObject().get("id").getAsLong() + 1);
      }
      event = new JsonObject();
      event.addProperty("id", id);
      event.addProperty("type", "GENERAL");
      event.addProperty("calendarType", 0);
      stored(server, user).add(event);
    } else {
      event = find(server, user, params.get("eventId"));
      event.remove("dayOffset");
    }
    LocalDateTime time = Instant.ofEpochMilli(Long.parseLong(params.get("time"))).atZone(ZoneId.systemDefault())
        .toLocalDateTime();
    int remindMinutes = Integer.parseInt(params.get("remindMinutes"));
    event.addProperty("title", params.get("title"));
    event.addProperty("description", params.get("description"));
    event.addProperty("date", time.format(DATE));
    event.addProperty("time", String.format("%02d:%02d", time.getHour(), time.getMinute()));
    event.addProperty("remindMinutes", remindMinutes);
    event.addProperty("remindFlag", remindMinutes != -1);
    return event(server, user, event.get("id").getAsLong());
  }

  private static LocalDate dateOf(JsonObject event) {
    return LocalDate.parse(event.get("date").getAsString(), DATE);
  }

  private static LocalDate day(String timestamp) {
    return Instant.ofEpochMilli(Long.parseLong(timestamp)).atZone(ZoneId.systemDefault()).toLocalDate();
  }

  private static JsonArray onDay(StandInServer server, String user, LocalDate day) {
    JsonArray list = new JsonArray();
    for (JsonObject event : events(server, user)) {
      if (dateOf(event).equals(day)) {
        list.add(event);
      }
    }
    return list;
  }

  /** {"calendar": {day of month: type of its first event}} */
  private static JsonObject month(StandInServer server, String user, int year, int month) {
    JsonObject days = new JsonObject();
    for (JsonObject event : events(server, user)) {
      LocalDate date = dateOf(event);
      String key = String.valueOf(date.getDayOfMonth());
      if (date.getYear() == year && date.getMonthValue() == month && !days.has(key)) {
        days.add(key, event.get("type"));
      }
    }
    JsonObject index = new JsonObject();
    index.add("calendar", days);
    return index;
  }

  /** A day's column: title such as 周三(5), and its events. */
  private static JsonObject column(StandInServer server, String user, LocalDate day) {
    JsonObject column = new JsonObject();
    column.addProperty("title", WEEK[day.getDayOfWeek().getValue() - 1] + "(" + day.getDayOfMonth() + ")");
    column.add("events", onDay(server, user, day));
    return column;
  }

  /** The week of the day: title, a subtitle per day (1 = Monday), events of the days having any. */
  private static JsonObject week(StandInServer server, String user, LocalDate day) {
    LocalDate monday = day.with(DayOfWeek.MONDAY);
    JsonObject subTitles = new JsonObject();
    JsonObject events = new JsonObject();
    for (int i = 0; i < 7; i++) {
      LocalDate date = monday.plusDays(i);
      subTitles.addProperty(String.valueOf(i + 1), date.format(DAY_TITLE) + " " + WEEK[i]);
      JsonArray list = onDay(server, user, date);
      if (list.size() > 0) {
        events.add(String.valueOf(i + 1), list);
      }
    }
    JsonObject week = new JsonObject();
    week.addProperty("title", monday.format(DAY_TITLE) + " - " + monday.plusDays(6).format(DAY_TITLE));
    week.add("subTitles", subTitles);
    week.add("events", events);
    return week;
  }
}

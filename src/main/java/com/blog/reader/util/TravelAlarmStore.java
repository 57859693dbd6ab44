/*
 * Keeps the ids of alarms with notifications on as a JSON integer array under one
 * SharedPreferences key. The add and remove methods read it with Gson, change it and write it
 * back. countTravelAlarms and getRemainingSlots report how full the list is. The remaining helpers
 * serve the alarm screens: the look of a search field on focus, reopening its drop-down, a
 * new-alarm flag, and checks and summaries over alarm lists and filter texts.
 */
package com.blog.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.AutoCompleteTextView;

import com.blog.reader.R;
import com.blog.reader.model.TravelAlarm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelAlarmStore {

  public TravelAlarmStore() {

  }

  /**
   * Alarms without an id are ignored. A stored id is removed when notifications are 0, and a
   * missing id is added when they are 1. Any other case leaves the list unchanged, though it is
   * still written back.
   */
  public static void saveAlarmId(TravelAlarm travelAlarm, SharedPreferences settings) {

    if (travelAlarm.getTravelAlarmId() != null) {

      String travelAlarmIdsString = settings.getString("travelAlarmsListKey", "");

      Logger.logTagged("API", "saveToTravelAlarmList() | BEFORE travelAlarmIdsString = " + travelAlarmIdsString);

      List<Integer> travelAlarmIds = new ArrayList<>();

      if (!travelAlarmIdsString.trim().isEmpty()) {
        travelAlarmIds = new GsonBuilder().create().fromJson(travelAlarmIdsString,
          new TypeToken<List<Integer>>() {
          }.getType());
      }

      if (travelAlarmIds.contains(travelAlarm.getTravelAlarmId()) && travelAlarm.getSendNotifications() == 0) {
        // The item is removed at the position found by indexOf, because remove with an int
        // argument on a List<Integer> removes by position, not by value.
        travelAlarmIds.remove(travelAlarmIds.indexOf(travelAlarm.getTravelAlarmId()));
      } else if (travelAlarm.getSendNotifications() == 1 && !travelAlarmIds.contains(travelAlarm.getTravelAlarmId())) {
        travelAlarmIds.add(travelAlarm.getTravelAlarmId());
      }

      travelAlarmIdsString = new Gson().toJson(travelAlarmIds);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      settings.edit().putString("travelAlarmsListKey", travelAlarmIdsString).apply();

      Logger.logTagged("API", "saveToTravelAlarmList() | AFTER travelAlarmIdsString = " + travelAlarmIdsString);
    }
  }

  public static void removeAlarmId(int travelAlarmId, SharedPreferences settings) {

    String travelAlarmIdsString = settings.getString("travelAlarmsListKey", "");

    Logger.logTagged("API", "deleteFromTravelAlarmList() | BEFORE travelAlarmIdsString = " + travelAlarmIdsString);

    List<Integer> travelAlarmIds = new ArrayList<>();

    if (!travelAlarmIdsString.trim().isEmpty()) {
      travelAlarmIds = new GsonBuilder().create().fromJson(travelAlarmIdsString,
        new TypeToken<List<Integer>>() {
        }.getType());
    }

    if (travelAlarmIds.contains(travelAlarmId)) {
      // The int id is boxed for contains and indexOf, so it matches by value, and removal again
      // goes by the position found.
      travelAlarmIds.remove(travelAlarmIds.indexOf(travelAlarmId));
    }

    travelAlarmIdsString = new Gson().toJson(travelAlarmIds);
    settings.edit().putString("travelAlarmsListKey", travelAlarmIdsString).apply();

    Logger.logTagged("API", "deleteFromTravelAlarmList() | AFTER travelAlarmIdsString = " + travelAlarmIdsString);
  }

  /**
   * The Handler binds to the calling thread's Looper, so this must run on such a thread. The
   * drop-down is shown 100 ms after the text is cleared and focus is requested.
   */
  public static void resetAndShowDropDown(final AutoCompleteTextView view) {
    view.setText("");
    view.requestFocus();

    // show the drop-down shortly after the view got focus
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
                    view.showDropDown();
        }
      }
    }, 100);
  }

  /**
   * Losing focus with an empty field restores the default text. A focused field gets dark text on
   * white, and an unfocused one gets white text on the primary color.
   */
  public static void styleSearchField(boolean hasFocus, String defaultText, final AutoCompleteTextView view) {

    if (!hasFocus) {
      if (view.getText().toString().isEmpty()) {
        view.setText(defaultText);
      }
    }

    Context context = view.getContext();
    // noinspection deprecation
    if (hasFocus) {
      view.setTextColor(context.getResources().getColor(R.color.reiseuhu_dark_gray));
      view.setBackgroundColor(context.getResources().getColor(android.R.color.white));
    } else {
      view.setTextColor(context.getResources().getColor(android.R.color.white));
      view.setBackgroundColor(context.getResources().getColor(R.color.reiseuhu_color_primary));
    }
  }

  public static void setNewAlarmFlag(SharedPreferences settings, boolean flag) {
    settings.edit().putBoolean("newTravelAlarmKey", flag).apply();
  }

  public static boolean hasNewAlarmFlag(SharedPreferences settings) {
    return settings.getBoolean("newTravelAlarmKey", false);
  }

  /**
   * Sums unread counts, skipping null alarms and null counts; true when the sum is not zero, so an
   * empty list gives false.
   */
  public static boolean hasUnreadPosts(List<TravelAlarm> travelAlarmList) {

    int countUnreadPosts = 0;

    for (TravelAlarm travelAlarm : travelAlarmList) {
      if (travelAlarm != null && travelAlarm.getPostsUnread() != null) {
        countUnreadPosts = countUnreadPosts + travelAlarm.getPostsUnread();
      }
    }

    return countUnreadPosts != 0;
  }

  /**
   * Uses an exact, case-sensitive name match; a null or empty list gives false.
   */
  public static boolean containsAlarmNamed(List<TravelAlarm> travelAlarmList, String newAlarmName) {

    if (travelAlarmList == null || travelAlarmList.isEmpty()) {
      return false;
    }

    for (TravelAlarm alarm : travelAlarmList) {
      if (alarm.getName().equals(newAlarmName)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Expects at least four entries, in the order departure, destination, price, travel period. Each
   * entry that is non-empty and differs from its placeholder is formatted with its pattern. The
   * results are joined with ", ", and the string is empty when none qualify.
   */
  public static String describeAlarmFilters(Context ctx, String[] filters) {

    String filterDescription = "";

    if (!filters[0].isEmpty() && !ctx.getString(R.string.text_departures).equals(filters[0])) {
      filterDescription = filterDescription + String.format(ctx.getString(R.string.alarm_item_departure_text_pattern), filters[0]);
    }

    if (!filters[1].isEmpty() && !ctx.getString(R.string.text_destinations).equals(filters[1])) {
      if (filterDescription.isEmpty()) {
        filterDescription = filterDescription + String.format(ctx.getString(R.string.alarm_item_destination_text_pattern), filters[1]);
      } else {
        filterDescription = filterDescription + ", " + String.format(ctx.getString(R.string.alarm_item_destination_text_pattern), filters[1]);
      }
    }

    if (!filters[2].isEmpty() && !ctx.getString(R.string.text_prices).equals(filters[2])) {
      if (filterDescription.isEmpty()) {
        filterDescription = filterDescription + String.format(ctx.getString(R.string.alarm_item_price_text_pattern), filters[2]);
      } else {
        filterDescription = filterDescription + ", " + String.format(ctx.getString(R.string.alarm_item_price_text_pattern), filters[2]);
      }
    }

    if (!filters[3].isEmpty() && !ctx.getString(R.string.text_time_period).equals(filters[3])) {
      if (filterDescription.isEmpty()) {
        filterDescription = filterDescription + String.format(ctx.getString(R.string.alarm_item_travel_period_text_pattern), filters[3]);
      } else {
        filterDescription = filterDescription + ", " + String.format(ctx.getString(R.string.alarm_item_travel_period_text_pattern), filters[3]);
      }
    }

    return filterDescription;
  }

  /**
   * Counts the fields left unset (empty or equal to the placeholder) and returns true unless all
   * three are unset. With only a price chosen the count is 2, so the result is true.
   */
  public static boolean hasSearchFilters(Context ctx, String departures, String destinations, String prices) {

    int filterCount = 0;

    if (departures.isEmpty() || ctx.getString(R.string.text_departures).equals(departures)) {
      filterCount++;
    }

    if (destinations.isEmpty() || ctx.getString(R.string.text_destinations).equals(destinations)) {
      filterCount++;
    }

    if (prices.isEmpty() || ctx.getString(R.string.text_prices).equals(prices)) {
      filterCount++;
    }

    return filterCount != 3;
  }

  public static int countTravelAlarms(SharedPreferences settings) {
    String travelAlarmIdsString = settings.getString("travelAlarmsListKey", "");
    Logger.logTagged("API", "getNumberOfTravelAlarms() | BEFORE travelAlarmIdsString = " + travelAlarmIdsString);
    List<Integer> travelAlarmIds = new ArrayList<>();

    if (!travelAlarmIdsString.trim().isEmpty()) {
      travelAlarmIds = new GsonBuilder().create().fromJson(travelAlarmIdsString,
        new TypeToken<List<Integer>>() {
        }.getType());
    }

    return travelAlarmIds.size();
  }

  /**
   * Counts ids by their commas. "[3,7,9]" has two commas, so count is 3, and a maximum of 5 gives
   * "2". A difference of zero or less gives an empty string.
   */
  public static String getRemainingSlots(int maxAlarmsNumber, String travelAlarmIdsString) {
    // number of ids is one more than the number of commas
    int count = 1;
    for (char ch : travelAlarmIdsString.toCharArray()) {
      if (ch == ',') {
        count++;
      }
    }

    return maxAlarmsNumber - count > 0 ? String.valueOf(maxAlarmsNumber - count) : "";
  }

  /**
   * Same as SearchFormUtils.buildSearchParams, except that an empty maximum price is sent as "-1"
   * instead of being left out.
   */
  public static Map<String, String> buildAlarmQuery(String destinationTypeId, String departureTypeId, String travelPeriodId, String priceMaxString) {
    Map<String, String> searchParams = new HashMap<>();

    if (!destinationTypeId.isEmpty()) {
      searchParams.put("destination_id", destinationTypeId);
    }

    if (!departureTypeId.isEmpty()) {
      searchParams.put("departure_id", departureTypeId);
    }

    if (!travelPeriodId.isEmpty()) {
      searchParams.put("travelperiod_id", travelPeriodId);
    }

    if (!priceMaxString.isEmpty()) {
      searchParams.put("price_max", priceMaxString);
    } else {
      searchParams.put("price_max", "-1");
    }

    return searchParams;
  }
}

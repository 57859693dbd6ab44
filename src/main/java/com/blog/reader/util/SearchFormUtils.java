/*
 * Turns search form input into request values. Placeholder texts read from string resources mark
 * unset fields. The date helpers replace unset dates with dates one or two weeks ahead in
 * dd.MM.yyyy form. The lookups map a selected display name to its position in a resource array, or
 * to the entry at that position in a parallel value array. The map and join helpers drop empty
 * values.
 */
package com.blog.reader.util;

import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchFormUtils {

  public SearchFormUtils() {
  }

  public static String resolveDepartureDate(String departureDate) {

    if (ReiseuhuApplication.getComponent().getContext().getString(R.string.text_departure_date).equals(departureDate)) {
      // 1000 * 60 * 60 * 24 * 7 is 604,800,000 ms, one week, which fits in an int before widening
      // to long; the fourteen-day value below, 1,209,600,000, also fits.
      long defaultDepartureDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7);
      Date dateFromLong = new Date(defaultDepartureDate);
      departureDate = formatDate(dateFromLong, "dd.MM.yyyy");
    }

    return departureDate;
  }

  /**
   * Only a return date equal to its placeholder is replaced. If the departure is still its
   * placeholder, parsing it fails, parseDate falls back to now, and fourteen days are added; this
   * matches the default departure of now plus a week, plus one more week. Otherwise the return
   * date is the chosen departure plus seven days.
   */
  public static String resolveReturnDate(String departureDate, String returnDate) {

    if (ReiseuhuApplication.getComponent().getContext().getString(R.string.text_return_date).equals(returnDate)) {
      long weekPlus;
      if (ReiseuhuApplication.getComponent().getContext().getString(R.string.text_departure_date).equals(departureDate)) {
        weekPlus = (1000 * 60 * 60 * 24 * 14);
      } else {
        weekPlus = (1000 * 60 * 60 * 24 * 7);
      }
      long defaultReturnDate = parseDate(departureDate, "dd.MM.yyyy").getTime() + weekPlus;
      Date dateFromLong = new Date(defaultReturnDate);
      returnDate = formatDate(dateFromLong, "dd.MM.yyyy");
    }

    return returnDate;
  }

  /**
   * The names and values arrays are matched by position. An empty board, the placeholder or an
   * unlisted name all give an empty string; getHotelTransferValue follows the same rule.
   */
  public static String getBoardTypeValue(String board) {
    String rVal = "";
    List<String> boardTypeValues = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.board_type_values));
    List<String> boardTypeNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.board_type_names));

    if (!TextUtils.isEmpty(board) && !board.equals(ReiseuhuApplication.getComponent().getContext().getString(R.string.text_board_type))) {
      int position = boardTypeNames.indexOf(board);
      if (position != -1) {
        rVal = boardTypeValues.get(position);
      }
    }

    return rVal;
  }

  public static String getHotelTransferValue(String hotelTransfer) {
    String rVal = "";
    List<String> hotelTransferValues = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.hotel_transfer_values));
    List<String> hotelTransferNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.hotel_transfer_names));

    if (!TextUtils.isEmpty(hotelTransfer) && !hotelTransfer.equals(ReiseuhuApplication.getComponent().getContext().getString(R.string.text_hotel_transfer))) {
      int position = hotelTransferNames.indexOf(hotelTransfer);
      if (position != -1) {
        rVal = hotelTransferValues.get(position);
      }
    }
    return rVal;
  }

  /**
   * Returns a 1-based position: a listed name at index i gives i + 1, and an unlisted one gives 3.
   */
  public static int getStarsIndex(String selected) {
    int rVal = 0;
    List<String> starsNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.stars_names));

    if (starsNames.contains(selected)) {
      rVal = starsNames.indexOf(selected);
    } else {
      rVal = 2;
    }

    return ++rVal;
  }

  /**
   * Same 1-based rule as getStarsIndex, with 2 for an unlisted name.
   */
  public static int getAdultsIndex(String selected) {
    int rVal = 0;
    List<String> adultsNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.adults_names));

    if (adultsNames.contains(selected)) {
      rVal = adultsNames.indexOf(selected);
    } else {
      rVal = 1;
    }

    return ++rVal;
  }

  /**
   * Pads day and month to two digits, so (5, 3, year) gives "05.03." followed by the year; the
   * month is written as given.
   */
  public static String formatDateParts(int dayOfMonth, int month, int year) {

    String monthStr;

    if (month < 10) {
      monthStr = "0" + month;
    } else {
      monthStr = String.valueOf(month);
    }

    String dayOfMonthStr;

    if (dayOfMonth < 10) {
      dayOfMonthStr = "0" + dayOfMonth;
    } else {
      dayOfMonthStr = String.valueOf(dayOfMonth);
    }

    return dayOfMonthStr + "." + monthStr + "." + year;
  }

  /**
   * On a ParseException the stack trace is printed and the current time is returned.
   */
  public static Date parseDate(String dateString, String dateFormatPattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);
    Date date = new Date();
    try {
      date = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return date;
  }

  public static String formatDate(Date date, String dateFormatPattern) {

    SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);

    return sdf.format(date);
  }

  /**
   * Unlike the stars and adults lookups, this index is 0-based, and an unlisted name gives 0.
   */
  public static int getChildrenIndex(String selected) {
    List<String> childrenNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.children_names));

    int rVal = 0;

    if (childrenNames.contains(selected)) {
      rVal = childrenNames.indexOf(selected);
    }

    return rVal;
  }

  /**
   * Spinners are gathered depth-first in child order, so the array follows layout order. Each age
   * is the selected text's index in the age names plus one, so unlisted text gives 0.
   */
  public static int[] getChildrenAges(LinearLayout childrenAgesLayout) {
    List<String> childrenAgesNames = Arrays.asList(ReiseuhuApplication.getComponent().getContext().getResources().getStringArray(R.array.children_age_names));
    List<AppCompatSpinner> spinnerList = new ArrayList<>();
    spinnerList = collectSpinners(childrenAgesLayout, spinnerList);
    int[] selectedChildrenAges = new int[spinnerList.size()];
    int index = 0;

    for (AppCompatSpinner ageSpinner : spinnerList) {
      selectedChildrenAges[index] = childrenAgesNames.indexOf(ageSpinner.getSelectedItem().toString()) + 1;
      index++;
    }

    return selectedChildrenAges;
  }

  private static List<AppCompatSpinner> collectSpinners(ViewGroup viewGroup, List<AppCompatSpinner> spinnerList) {
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);

      if (child instanceof AppCompatSpinner) {
        Logger.logTagged("UIT", "Child found!");

        spinnerList.add((AppCompatSpinner) child);
      } else if (child instanceof ViewGroup) {
        collectSpinners((ViewGroup) child, spinnerList);
      }
    }
    return spinnerList;
  }

  /**
   * Empty values are left out of the map; no argument may be null.
   */
  public static Map<String, String> buildSearchParams(String destinationTypeId, String departureTypeId, String travelPeriodId, String priceMaxString) {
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
    }

    return searchParams;
  }

  /**
   * Skips empty items and separates the rest with ", ", so {"a", "", "b"} gives "a, b".
   */
  public static String joinNonEmpty(String[] items) {
    String criteria = "";

    for (int i = 0; i < items.length; i++) {

      if (!items[i].isEmpty()) {
        if (criteria.isEmpty()) {
          criteria = criteria + items[i];
        } else {
          criteria = criteria + ", " + items[i];
        }
      }
    }

    return criteria;
  }

  /**
   * The dot is escaped because replaceAll takes a regular expression, where a bare dot matches any
   * character.
   */
  public static String replaceDotsWithDashes(String date) {
    return date.replaceAll("\\.", "-");
  }

  /**
   * Strips spaces and brackets from the array's text form, so {5, 8} gives "5,8" and an empty
   * array gives "".
   */
  public static String joinAges(int[] ages) {
    return Arrays.toString(ages).replaceAll(" ", "").replace("[", "").replace("]", "");
  }
}

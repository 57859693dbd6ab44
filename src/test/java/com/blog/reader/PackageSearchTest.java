/*
 * Robolectric tests that fill the package search form using the same views a user taps. They then
 * check the URL the result web view loads, the limits of the date pickers and the rows of
 * children's ages. Setup starts the server, enters touch mode, launches the app, selects the
 * form's tab and waits until the destination field has a tag. The pick helper opens a drop-down by
 * its arrow and clicks a row, tap clicks and idles, and openPicker and setDate drive a
 * DatePickerDialog.
 */
package com.blog.reader;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The package search form in the second tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchTest {

    /**
     * A new server is started for every test and stopped after it.
     */
    private StandInServer server;
    private MainActivity home;

    @Before
    public void openTheFormTab() {
        server = AppRunner.startServer(true);
        // A user's taps put the screen in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        home = (MainActivity) AppRunner.startApp().get();
        ((TabLayout) home.findViewById(R.id.slidingTabs)).getTabAt(1).select();
        AutoCompleteTextView destinations = home.findViewById(R.id.destination_auto_complete_text_view);
        // Tests start only after the destination field carries a tag.
        AppRunner.runUntil(() -> destinations.getTag() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the field's arrow, which opens its drop-down list, then the row that shows text. */
    private void pick(int arrowId, int fieldId, String text) {
        tap(arrowId);
        // 200 ms of looper time lets the popup open before its anchor is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AutoCompleteTextView field = home.findViewById(fieldId);
        // The latest popup must be anchored on this field, which proves the arrow opened the
        // matching list.
        assertSame(field, ShadowListPopupWindow.getLatestListPopupWindow().getAnchorView());
        ListAdapter rows = field.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are built fresh from the adapter with a throwaway ListView as parent, rather
            // than read from the popup.
            View row = rows.getView(i, null, new ListView(home));
            if (text.equals(((TextView) row.findViewById(R.id.autocomplete_text_view)).getText().toString())) {
                // The click goes to the row's root layout, not to the text view that was matched.
                row.findViewById(R.id.autocomplete_root_layout).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row's text matches exactly.
        throw new AssertionError("no row " + text);
    }

    /** Clicks the view and lets the screen react, as a user's next tap would. */
    private void tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DatePickerDialog openPicker(int rowId) {
        tap(rowId);
        // The latest dialog must be a date picker that is showing; a hint or no dialog fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DatePickerDialog && dialog.isShowing());
        return (DatePickerDialog) dialog;
    }

    private static void setDate(DatePickerDialog picker, Calendar day) {
        // Calendar.MONTH is zero-based, as updateDate expects, so no offset is needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button is what makes the app's date listener run.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String format(Calendar day, String pattern) {
        // The English locale fixes the digits and layout expected in the URL.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(day.getTime());
    }

    /**
     * On this screen the children field is the first field in view when a pick under "More options"
     * clears the focus: the ages picked before stay as long as the app runs with its target SDK.
     * Text is measured as drawn, to see that each picked age has room in its spinner.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h400dp")
    @Test
    public void searchShowsThePageThatTheServerBuiltFromTheForm() {
        // Departure is 10 days from today and return 5 days after that, so 15 days from today.
        Calendar departure = Calendar.getInstance();
        departure.add(Calendar.DAY_OF_MONTH, 10);
        Calendar back = (Calendar) departure.clone();
        back.add(Calendar.DAY_OF_MONTH, 5);

        // Fields are picked in form order: the airport and destination first, then the dates, then
        // the travellers.
        pick(R.id.departure_airport_dd_image_view, R.id.departure_airport_auto_complete_text_view, "Easton Airfield");
        pick(R.id.destination_dd_image_view, R.id.destination_auto_complete_text_view, "North Coral Island");
        setDate(openPicker(R.id.departure_date_linear_layout), departure);
        setDate(openPicker(R.id.return_date_linear_layout), back);
        pick(R.id.adults_dd_image_view, R.id.adults_auto_complete_text_view, "3");
        pick(R.id.children_dd_image_view, R.id.children_auto_complete_text_view, "2");
        // This layout holds one row with a spinner per child.
        LinearLayout ages = home.findViewById(R.id.children_age_linear_layout);
        ((Spinner) ages.getChildAt(0).findViewById(R.id.children_age_auto_complete_text_view)).setSelection(3);
        ((Spinner) ages.getChildAt(1).findViewById(R.id.children_age_auto_complete_text_view)).setSelection(6);
        // Lets the spinner selections settle before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Selection 3 shows "4" and selection 6 shows "7", so position n shows age n+1.
        for (int i = 0; i < 2; i++) {
            // Each picked age shows whole in its spinner.
            TextView shown = (TextView) ((Spinner) ages.getChildAt(i)
                    .findViewById(R.id.children_age_auto_complete_text_view)).getSelectedView();
            assertEquals(i == 0 ? "4" : "7", shown.getText().toString());
            // The content width, which is the view width minus both total paddings, must hold the
            // text width as the paint measures it.
            assertTrue(shown.getWidth() - shown.getTotalPaddingLeft() - shown.getTotalPaddingRight()
                    >= shown.getPaint().measureText(shown.getText().toString()));
        }
        // The advanced options stay hidden until the label is tapped.
        View advanced = home.findViewById(R.id.advanced_options_root_relative_layout);
        assertEquals(View.GONE, advanced.getVisibility());
        tap(R.id.advanced_options_view);
        assertEquals(View.VISIBLE, advanced.getVisibility());
        pick(R.id.stars_image_view, R.id.stars_auto_complete_text_view, "4");
        pick(R.id.board_type_image_view, R.id.board_type_auto_complete_text_view, "Half board");
        pick(R.id.hotel_transfer_image_view, R.id.hotel_transfer_auto_complete_text_view, "With transfer");
        // The second tap hides the options again, but the values picked stay in the form, as the
        // URL shows.
        tap(R.id.advanced_options_view);
        assertEquals(View.GONE, advanced.getVisibility());

        tap(R.id.search_button);

        WebView result = home.findViewById(R.id.search_result_web_view);
        AppRunner.runUntil(() -> shadowOf(result).getLastLoadedUrl() != null);
        // Children are sent as their ages, 4 and 7, joined by a comma encoded as %2C, not as the
        // count 2. Dates use dd-MM-yyyy, and each picked label appears as its server code.
        assertEquals(server.baseUrl() + "/book/package?adults=3&children=4%2C7"
                + "&date_earliest=" + format(departure, "dd-MM-yyyy") + "&date_latest=" + format(back, "dd-MM-yyyy")
                + "&category_min=4&board_min=HB&transfer=1&departure_airport_list=EST&region_list=101",
                shadowOf(result).getLastLoadedUrl());
        // The result web view replaces the scrolling form.
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.root_nested_scroll_view).getVisibility());

        // The first back returns to the form, and the second finishes the activity.
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.findViewById(R.id.root_nested_scroll_view).getVisibility());
        assertEquals(View.GONE, result.getVisibility());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theDepartureStartsTodayAndTheReturnNeedsItAndStartsThere() {
        // Before a departure is set, the return row shows a hint and opens no picker.
        tap(R.id.return_date_linear_layout);
        assertNotNull(findText(home.getWindow().getDecorView(), home.getString(R.string.text_choose_departure_date)));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        Calendar departure = Calendar.getInstance();
        departure.add(Calendar.DAY_OF_MONTH, 20);
        DatePickerDialog departurePicker = openPicker(R.id.departure_date_linear_layout);
        // The departure picker's minimum is today's date.
        assertEquals(format(Calendar.getInstance(), "yyyy-MM-dd"), day(departurePicker.getDatePicker().getMinDate()));
        setDate(departurePicker, departure);
        DatePicker picker = openPicker(R.id.return_date_linear_layout).getDatePicker();

        // getMonth is zero-based, hence the +1 in the formatted date.
        assertEquals(format(departure, "yyyy-MM-dd"), String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        // The return picker opens on the departure day and allows nothing earlier.
        assertEquals(format(departure, "yyyy-MM-dd"), day(picker.getMinDate()));
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(millis);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given text
     * exactly; returns null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachChildGetsAnAgeSpinner() {
        View agesRow = home.findViewById(R.id.children_root_linear_layout);
        LinearLayout ages = home.findViewById(R.id.children_age_linear_layout);

        // Picking 3 shows the ages row with three spinners.
        pick(R.id.children_dd_image_view, R.id.children_auto_complete_text_view, "3");
        assertEquals(View.VISIBLE, agesRow.getVisibility());
        assertEquals(3, ages.getChildCount());
        Spinner first = ages.getChildAt(0).findViewById(R.id.children_age_auto_complete_text_view);
        // 17 entries at age n+1 per position means ages 1 to 17.
        assertEquals(17, first.getAdapter().getCount());

        // Going back to 0 removes every spinner and hides the row.
        pick(R.id.children_dd_image_view, R.id.children_auto_complete_text_view, "0");
        assertEquals(View.GONE, agesRow.getVisibility());
        assertEquals(0, ages.getChildCount());
    }
}

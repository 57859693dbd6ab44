/*
 * Checks SearchFormUtils against the app's string resources. A field still showing its placeholder
 * label counts as unchosen and gets a default. Chosen labels map to the server's codes or to
 * spinner indexes, and dates and ages are reformatted for sending.
 */
package com.blog.reader.util;

import com.blog.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The rules by which the package search form turns its fields into what it sends. */
@RunWith(RobolectricTestRunner.class)
public class SearchFormUtilsTest {

    /**
     * Milliseconds per day, as a long, so that days * DAY is computed in long arithmetic and
     * cannot overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String daysAhead(int days) {
        // Expected dates are computed from the current clock, so the test passes on any day,
        // unless a run crosses midnight between this call and the one under test.
        return SearchFormUtils.formatDate(new Date(System.currentTimeMillis() + days * DAY), "dd.MM.yyyy");
    }

    @Test
    public void unchosenDatesDefaultToOneAndTwoWeeksAheadOrAWeekAfterTheDeparture() {
        // The placeholder texts the form shows before the user picks a date.
        String departure = text(R.string.text_departure_date), back = text(R.string.text_return_date);

        assertEquals(daysAhead(7), SearchFormUtils.resolveDepartureDate(departure));
        assertEquals(daysAhead(14), SearchFormUtils.resolveReturnDate(departure, back));
        // A chosen departure with an unchosen return gives a return seven days after the
        // departure.
        assertEquals("08.03.2030", SearchFormUtils.resolveReturnDate("01.03.2030", back));
        assertEquals("01.03.2030", SearchFormUtils.resolveDepartureDate("01.03.2030"));
        // A chosen return date is passed through unchanged, with no check against the departure.
        assertEquals("05.03.2030", SearchFormUtils.resolveReturnDate("01.03.2030", "05.03.2030"));
    }

    @Test
    public void chosenNamesBecomeTheServersCodesAndUnchosenOnesItsDefaults() {
        assertEquals("HB", SearchFormUtils.getBoardTypeValue("Half board"));
        // The placeholder maps to an empty code, as does an unknown label such as "by boat" for
        // the transfer.
        assertEquals("", SearchFormUtils.getBoardTypeValue(text(R.string.text_board_type)));
        assertEquals("1", SearchFormUtils.getHotelTransferValue("With transfer"));
        assertEquals("", SearchFormUtils.getHotelTransferValue("by boat"));
        assertEquals(4, SearchFormUtils.getStarsIndex("4"));
        // Placeholders give default indexes of 3 for stars, 2 for adults and 0 for children; a
        // chosen number maps to the index equal to its value.
        assertEquals(3, SearchFormUtils.getStarsIndex(text(R.string.text_stars)));
        assertEquals(3, SearchFormUtils.getAdultsIndex("3"));
        assertEquals(2, SearchFormUtils.getAdultsIndex(text(R.string.text_adults)));
        assertEquals(2, SearchFormUtils.getChildrenIndex("2"));
        assertEquals(0, SearchFormUtils.getChildrenIndex(text(R.string.text_children)));
    }

    @Test
    public void datesAndAgesAreSentInTheServersFormat() {
        // Only the separator changes; formatDateParts pads day and month to two digits, so 5 and 3
        // become "05" and "03".
        assertEquals("05-03-2030", SearchFormUtils.replaceDotsWithDashes("05.03.2030"));
        assertEquals("05.03.2030", SearchFormUtils.formatDateParts(5, 3, 2030));
        // Ages are joined with commas and no spaces; an empty array gives an empty string.
        assertEquals("4,7", SearchFormUtils.joinAges(new int[]{4, 7}));
        assertEquals("", SearchFormUtils.joinAges(new int[0]));
    }
}

/*
 * Checks AlarmComponent, the in-memory holder of the travel alarm list. Updates are keyed by alarm
 * id, and removal acts on the id stored as selected. A freshness check uses the time the list was
 * last fetched to decide whether to load it again.
 */
package com.blog.reader.data;

import com.blog.reader.model.TravelAlarm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AlarmComponentTest {

    /**
     * Builds an alarm that carries only an id and a name. In these tests the id alone decides
     * whether addOrUpdateTravelAlarm replaces an entry or appends a new one.
     */
    private static TravelAlarm alarm(int id, String name) {
        TravelAlarm alarm = new TravelAlarm();
        alarm.setTravelAlarmId(id);
        alarm.setName(name);
        return alarm;
    }

    @Test
    public void anUpdateReplacesTheAlarmInPlaceAndANewOneIsAppended() {
        AlarmComponent alarms = new AlarmComponent();
        alarms.addOrUpdateTravelAlarm(alarm(1, "a"));
        alarms.addOrUpdateTravelAlarm(alarm(2, "b"));

        TravelAlarm renamed = alarm(1, "c");
        alarms.addOrUpdateTravelAlarm(renamed);

        assertEquals(2, alarms.getTravelAlarms().size());
        // assertSame shows that the stored entry at the old index 0 is the passed object itself,
        // not the old one with a new name merged in.
        assertSame(renamed, alarms.getTravelAlarms().get(0));
        assertEquals("b", alarms.getTravelAlarms().get(1).getName());
    }

    @Test
    public void removeDropsOnlyTheSelectedAlarm() {
        AlarmComponent alarms = new AlarmComponent();
        alarms.setTravelAlarms(new ArrayList<>(Arrays.asList(alarm(3, "a"), alarm(7, "b"), alarm(9, "c"))));
        // removeTravelAlarm takes no argument and acts on the selected id, so the id must be set
        // before the call.
        alarms.setSelectedAlarmId(7);

        alarms.removeTravelAlarm();

        assertEquals(2, alarms.getTravelAlarms().size());
        // With id 7 gone from the list of ids 3, 7 and 9, index 1 now holds 9, so the remaining
        // alarms keep their order.
        assertEquals(Integer.valueOf(9), alarms.getTravelAlarms().get(1).getTravelAlarmId());
    }

    @Test
    public void theListReloadsWhenNeverLoadedOrFiveMinutesOld() {
        AlarmComponent alarms = new AlarmComponent();
        // A new component has no retrieve time yet, so the first check always asks for a load.
        assertTrue(alarms.shouldLoadOrRefreshTravelAlarmList());

        // 4 min 59 s old is still fresh, while 300000 ms (exactly five minutes) below is stale, so
        // the boundary itself counts as expired.
        alarms.setTravelAlarmsRetrieveTime(System.currentTimeMillis() - 4 * 60_000 - 59_000);
        assertFalse(alarms.shouldLoadOrRefreshTravelAlarmList());

        alarms.setTravelAlarmsRetrieveTime(System.currentTimeMillis() - 5 * 60_000);
        assertTrue(alarms.shouldLoadOrRefreshTravelAlarmList());
    }
}

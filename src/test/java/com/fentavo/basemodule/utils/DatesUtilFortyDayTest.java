/*
 * Checks three DatesUtil helpers on fixed inputs: the weekday label for an index, whether two date
 * strings fall on the same day with or without zero padding, and picking the year, month or day by
 * part number.
 */
package com.fentavo.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date rules the 40-day calendar rests on. */
@RunWith(RobolectricTestRunner.class)
public class DatesUtilFortyDayTest {

    @Test
    public void weekIndexStartsOnSunday() {
        // Index 0 is Sunday and 6 is Saturday, so the index counts from Sunday.
        assertEquals("周日", DatesUtil.getDateWeek(0));
        assertEquals("周三", DatesUtil.getDateWeek(3));
        assertEquals("周六", DatesUtil.getDateWeek(6));
    }

    @Test
    public void sameDayIgnoresZeroPaddingButNotTheDate() {
        // The parts are compared as dates, not as text: 3-5 equals 03-05, but day 5 differs from
        // day 15, and an empty first date gives false.
        assertTrue(DatesUtil.comparisonDateEqual("2026-3-5", "2026-03-05"));
        assertTrue(DatesUtil.comparisonDateEqual("2026-12-31", "2026-12-31"));
        assertFalse(DatesUtil.comparisonDateEqual("2026-3-5", "2026-03-15"));
        assertFalse(DatesUtil.comparisonDateEqual("2026-1-5", "2027-01-05"));
        assertFalse(DatesUtil.comparisonDateEqual("", "2026-03-05"));
    }

    @Test
    public void yearMonthDayParts() {
        // Part 1 is the year, 2 the month and 3 the day, each returned as an int without padding.
        assertEquals(2027, DatesUtil.getYearMonthDay("2027-01-09", 1));
        assertEquals(1, DatesUtil.getYearMonthDay("2027-01-09", 2));
        assertEquals(9, DatesUtil.getYearMonthDay("2027-01-09", 3));
        assertEquals(12, DatesUtil.getYearMonthDay("2026-12-31", 2));
        assertEquals(31, DatesUtil.getYearMonthDay("2026-12-31", 3));
    }
}

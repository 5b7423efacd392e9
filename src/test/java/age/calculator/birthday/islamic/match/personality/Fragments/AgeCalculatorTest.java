/*
 * Drives the age tab of TabActivity through Robolectric. Each test types a birth date, presses
 * calculate through TestSupport, then reads the result views back by id. The expected values come
 * from java.time and Joda's IslamicChronology at run time, so they follow today's date rather than
 * fixed numbers. The tests check the age split, the running totals, the four upcoming Gregorian
 * and Islamic birthdays, the field error messages, clearing, the date pickers and the paged
 * celebrity list read from the app's database. setUp resets the shared static state before it
 * builds the activity, so no test depends on another test's leftovers.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import static age.calculator.birthday.islamic.match.personality.TestSupport.idle;
import static age.calculator.birthday.islamic.match.personality.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.Database.DataBaseHelper;
import age.calculator.birthday.islamic.match.personality.R;
import age.calculator.birthday.islamic.match.personality.TestSupport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.Year;
import java.time.temporal.ChronoUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    /**
     * Rebuilt in setUp for every test; all the helpers below read their views from it.
     */
    private TabActivity activity;

    @Before
    public void setUp() {
        // Static state must be cleared before the activity is built, or the previous test's lists
        // and counters would carry over into this one.
        TestSupport.reset();
        activity = TestSupport.tabActivity();
    }

    private void calculate(String day, String month, String year) {
        TestSupport.calculate(activity, day, month, year);
    }

    private String text(int id) {
        return TestSupport.text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Returns null when the field shows no error, so assertEquals can also check that a message is
     * absent.
     */
    private String error(int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private RecyclerView celebs() {
        return activity.findViewById(R.id.recycler_celebs);
    }

    /**
     * Formats a date the way the app labels an upcoming birthday: the day without padding, the
     * first three letters of the upper-case month enum, then the year. Day 1 of March in year Y
     * gives "1-MAR-Y".
     */
    private static String upcoming(LocalDate date) {
        return date.getDayOfMonth() + "-" + date.getMonth().name().substring(0, 3) + "-" + date.getYear();
    }

    @Test
    public void calculateShowsAgeTotalsAndUpcomingBirthdays() {
        LocalDate today = LocalDate.now();
        // Taking day 1 of the month two months back makes the expected split exact: 30 years, 2
        // months, and today's day of month minus one.
        LocalDate birth = today.minusYears(30).minusMonths(2).withDayOfMonth(1);
        calculate("1", "" + birth.getMonthValue(), "" + birth.getYear());

        assertEquals("30", text(R.id.tv_total_years));
        assertEquals("2", text(R.id.tv_months));
        // With a birth day of 1, a run on the 17th expects 16.
        assertEquals("" + (today.getDayOfMonth() - 1), text(R.id.tv_days));

        long days = ChronoUnit.DAYS.between(birth, today);
        assertEquals("30", text(R.id.tv_extra_total_years));
        // 362 is 30 years times 12 plus the 2 extra months.
        assertEquals("362", text(R.id.tv_extra_total_months));
        // This is integer division, so 100 days gives 14 weeks.
        assertEquals("" + days / 7, text(R.id.tv_extra_total_weeks));
        assertEquals("" + days, text(R.id.tv_extra_total_days));
        assertEquals("" + days * 24, text(R.id.tv_extra_total_hours));
        assertEquals("" + days * 24 * 60, text(R.id.tv_extra_total_minutes));
        long seconds = Long.parseLong(text(R.id.tv_extra_total_seconds));
        // The seconds may differ by up to one hour from whole days times 86400.
        assertTrue(Math.abs(seconds - days * 86400) <= 3600);

        // The expected upcoming years begin at the next calendar year, as they also do in the
        // leap-day test.
        LocalDate first = birth.withYear(today.getYear() + 1);
        LocalDate fourth = birth.withYear(today.getYear() + 4);
        assertEquals(upcoming(first), text(R.id.tv_first_upcoming_date));
        assertEquals(first.getDayOfWeek().name(), text(R.id.tv_first_upcoming_day_of_week));
        assertEquals(upcoming(fourth), text(R.id.tv_fourth_upcoming_date));
        assertEquals(fourth.getDayOfWeek().name(), text(R.id.tv_fourth_upcoming_day_of_week));
    }

    @Test
    public void birthdayMissingInALaterYearFallsBackToTheMonthsLastDay() {
        LocalDate today = LocalDate.now();
        LocalDate birth = LocalDate.of(1996, 2, 29);
        calculate("29", "2", "1996");
        // LocalDate.plusYears moves 29 February to 28 February in a year that lacks it, so adding
        // the shown years, months and days back onto the birth date must land exactly on today.
        LocalDate shown = birth.plusYears(Long.parseLong(text(R.id.tv_total_years)))
                .plusMonths(Long.parseLong(text(R.id.tv_months))).plusDays(Long.parseLong(text(R.id.tv_days)));
        assertEquals(today, shown);
        assertEquals("" + ChronoUnit.DAYS.between(birth, today), text(R.id.tv_extra_total_days));
        int[] dates = {R.id.tv_first_upcoming_date, R.id.tv_sec_upcoming_date, R.id.tv_third_upcoming_date, R.id.tv_fourth_upcoming_date};
        int[] days = {R.id.tv_first_upcoming_day_of_week, R.id.tv_sec_upcoming_day_of_week, R.id.tv_third_upcoming_day_of_week, R.id.tv_fourth_upcoming_day_of_week};
        for (int i = 0; i < 4; i++) {
            int year = today.getYear() + 1 + i;
            // Each upcoming birthday is 29 February in a leap year and 28 February in any other
            // year.
            LocalDate next = LocalDate.of(year, 2, Year.isLeap(year) ? 29 : 28);
            assertEquals(upcoming(next), text(dates[i]));
            assertEquals(next.getDayOfWeek().name(), text(days[i]));
        }

        // This second date checks the same fallback on the Islamic calendar.
        calculate("20", "9", "1952");
        assertEquals("30", text(R.id.tv_islamic_day));
        assertEquals("1371", text(R.id.tv_islamic_year));
        int[] islamic = {R.id.tv_first_islamic_upcoming_date, R.id.tv_sec_islamic_upcoming_date, R.id.tv_third_islamic_upcoming_date, R.id.tv_fourth_islamic_upcoming_date};
        IslamicChronology chronology = IslamicChronology.getInstance();
        int islamicYear = DateTime.now(chronology).getYear();
        for (int i = 0; i < 4; i++) {
            int year = islamicYear + 1 + i;
            // The expected day is 30 when Joda's Islamic year is a leap year and 29 otherwise,
            // followed by the label and the year as the app writes them.
            assertEquals((new DateTime(year, 1, 1, 0, 0, chronology).year().isLeap() ? 30 : 29) + "-ZHJ-" + year, text(islamic[i]));
        }
    }

    @Test
    public void checksShowTheirMessagesAndStartNoSearch() {
        // Blank fields show all three messages at once, and a blank year gets the format message
        // rather than an empty-value one.
        calculate("", "", "");
        assertEquals("Day value must not be empty", error(R.id.et_day_of_month));
        assertEquals("Month value must not be empty", error(R.id.et_month));
        assertEquals("Year must be in proper format i.e YYYY", error(R.id.et_year));

        calculate("40", "3", "1990");
        assertEquals("Days must not be exceed than 31", error(R.id.et_day_of_month));
        // A rejected date must leave the celebrity heading hidden, which shows that no lookup ran.
        assertEquals(View.GONE, activity.findViewById(R.id.tvCelebsHeading).getVisibility());

        calculate("14", "13", "1990");
        assertEquals("Months must not be exceed than 12", error(R.id.et_month));
        assertEquals(View.GONE, activity.findViewById(R.id.tvCelebsHeading).getVisibility());

        int nextYear = LocalDate.now().getYear() + 1;
        calculate("14", "3", "" + nextYear);
        // The current year is the latest one accepted, so the message names next year minus one.
        assertEquals("Year must not be exceed than " + (nextYear - 1), error(R.id.et_year));
        // A three-digit year fails the format check.
        calculate("14", "3", "199");
        assertEquals("Year must be in proper format i.e YYYY", error(R.id.et_year));
    }

    @Test
    public void clearEmptiesResultsAndDateDialogFillsFields() {
        calculate("14", "3", "1990");
        // Clearing resets the fields and results to their placeholders and empties the celebrity
        // list.
        activity.findViewById(R.id.btn_clear).performClick();
        idle();
        assertEquals("", text(R.id.et_day_of_month));
        assertEquals("", text(R.id.et_year));
        assertEquals("0", text(R.id.tv_total_years));
        assertEquals("DD-MMM-YYYY", text(R.id.tv_first_upcoming_date));
        assertEquals(View.GONE, activity.findViewById(R.id.tvCelebsHeading).getVisibility());
        assertEquals(0, celebs().getAdapter().getItemCount());

        // After the clear, the latest dialog is a date picker that is showing, and the test drives
        // it directly.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DatePicker months are zero-based, so 6 fills the month field with "7".
        dialog.updateDate(1985, 6, 18);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("18", text(R.id.et_day_of_month));
        assertEquals("7", text(R.id.et_month));
        assertEquals("1985", text(R.id.et_year));

        // A click on this layout opens a new picker instead of reusing the first one.
        activity.findViewById(R.id.ll_calculat_age).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());

        // A day without a month opens the picker on today's date.
        Dialog previous = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.et_month)).setText("");
        activity.findViewById(R.id.et_day_of_month).performClick();
        idle();
        DatePickerDialog today = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(today != previous && today.isShowing());
        // Only the year is compared.
        assertEquals(LocalDate.now().getYear(), today.getDatePicker().getYear());
    }

    /**
     * Scrolls the page to its bottom so that the celebrity list asks for its next page.
     */
    private void scrollToEnd() throws Exception {
        NestedScrollView scroll = activity.findViewById(R.id.NestedScrollView);
        // The child's bottom is the full content height, which is the furthest the view can
        // scroll.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        // The window's next frame tells the tree's scroll listeners; this host draws no frames.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
    }

    @Test
    public void celebritiesBornThatDayListTenThenPageAndOpenSearch() throws Exception {
        calculate("14", "3", "1990");
        assertEquals("16", text(R.id.tv_islamic_day));
        assertEquals("SHA' ABAN", text(R.id.tv_islamic_month));
        assertEquals("1410", text(R.id.tv_islamic_year));
        String first = text(R.id.tv_first_islamic_upcoming_date);
        assertTrue(first.startsWith("16-SHB-"));
        // The year follows the seven-character prefix "16-SHB-".
        int islamicYear = Integer.parseInt(first.substring(7));
        // The four upcoming Islamic birthdays fall in consecutive years, so the fourth is the
        // first plus three.
        assertEquals("16-SHB-" + (islamicYear + 3), text(R.id.tv_fourth_islamic_upcoming_date));

        assertEquals("CELEBRITIES BORN ON 14 MAR", text(R.id.tvCelebsHeading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCelebsHeading).getVisibility());
        // The first page holds 10 rows.
        assertEquals(10, celebs().getAdapter().getItemCount());

        scrollToEnd();
        // The shown list changes only on the main thread, once the page is ready.
        assertEquals(10, celebs().getAdapter().getItemCount());
        idle();
        // Once the looper idles, the second page adds 10 more rows, for 20 in all.
        assertEquals(20, celebs().getAdapter().getItemCount());

        // Row 1 is tapped with a down and an up event at the same point, 5 pixels inside its
        // top-left corner; the list treats this pair as a click.
        View row = celebs().getChildAt(1);
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        celebs().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        celebs().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts a web search whose query is the name in that row.
        Intent search = nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("Georg Philipp Telemann", search.getStringExtra("query"));

        // Fewer than 20 results still page to the last one.
        SQLiteDatabase db = new DataBaseHelper(activity).getWritableDatabase();
        for (int i = 0; i < 12; i++) {
            // Each row stores the month by name and the day as text, and the name is bound as a
            // parameter.
            db.execSQL("insert into Celebs (month, day, name, images) values ('December', '25', ?, 'No Image')", new Object[]{"Name " + i});
        }
        calculate("25", "12", "1990");
        assertEquals(10, celebs().getAdapter().getItemCount());
        scrollToEnd();
        idle();
        // The second page stops at the day's last row, 15 in all here rather than 20.
        assertEquals(15, celebs().getAdapter().getItemCount());
    }

    @Test
    public void dayWithoutCelebritiesShowsEmptyList() {
        calculate("2", "2", "1990");
        // The age is still computed when no celebrity shares the day.
        assertEquals("" + ChronoUnit.YEARS.between(LocalDate.of(1990, 2, 2), LocalDate.now()), text(R.id.tv_total_years));
        assertEquals(0, celebs().getAdapter().getItemCount());
        // An empty result keeps the heading hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvCelebsHeading).getVisibility());
    }
}

/*
 * Turns a birth date, typed into three day, month and year fields or chosen in a date picker, into
 * an age readout, a Hijri date of birth, the next four Gregorian and Islamic birthdays with their
 * weekdays, totals from years down to seconds, and a list of celebrities who share the day and
 * month. The Calculate button validates the fields and starts GetCelebrities, which reads the
 * dates and queries DataBaseHelper off the main thread, then on the main thread fills every result
 * view and binds the first ten matches. Reaching the bottom of the outer scroll view starts
 * AsyncPaginate, which appends the next slice of the full result list to the shown list. The full
 * list, the date fields and several result strings are static, so they are shared by every
 * instance and by the nested date-picker dialog, and the paging window lives in the start and
 * incremental fields.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import age.calculator.birthday.islamic.match.personality.Adapters.MyFragmentRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Adapters.MyRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Database.DataBaseHelper;
import age.calculator.birthday.islamic.match.personality.HelperClasses.SimpleDividerItemDecoration;
import age.calculator.birthday.islamic.match.personality.Interfaces.RecyclerTouchListener;
import age.calculator.birthday.islamic.match.personality.Models.ListData;
import age.calculator.birthday.islamic.match.personality.R;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Weeks;
import org.joda.time.Years;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

@SuppressLint("ValidFragment")
public class PlaceholderFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Full result of the last celebrity search, static and shared by all instances. The list on
     * screen is myTempList, which holds the first entries of this one in the same order, so a row
     * position in the RecyclerView is also a valid index here.
     */
    public static List<ListData> myList = new ArrayList<>();
    private static String TAG = "PlaceholderFragment";
    /**
     * Written by a successful search: MyDOB in GetCelebrities.onPostExecute, the other four in
     * FindIslamicDateofBirth.
     */
    public static String MyDOB, IslamicDay, IslamicMonth, IslamicDayName, GregorianDayName;
    /**
     * Static so the static SelectDateFragment can read and fill them without a reference to this
     * fragment; each onCreateView overwrites them with the latest inflated views.
     */
    public static EditText mEditTextDay, mEditTextMonth, mEditTextYear;
    int threshold = 0;
    MyRecycleViewAdapter myRecycleViewAdapter = null;
    public List<ListData> myTempList = new ArrayList<ListData>();
    boolean loadingMore = true;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 0;
    boolean FirstCall = false;
    /**
     * pDialog is created in onCreateView and replaced by a new dialog at the start of each search;
     * AsyncPaginate shows and dismisses whichever instance is current.
     */
    private ProgressDialog pDialog, pDialog1;
    /**
     * Paging window over myList: the next page copies indices from start up to but not including
     * incremental. A search resets them to 10 and 20 because the first ten results are bound
     * directly.
     */
    int start = 10, incremental = 20;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private String url;
    private RecyclerView Rv;
    LinearLayout LL_CalculateAge;
    NestedScrollView nestedScrollView;
    TextView mTextViewSectionLabel, mTextViewFirstUpComingBirthDate, mTextViewSecondUpComingBirthDate, mTextViewThirdUpComingBirthDate, mTextViewFourthUpComingBirthDate,
            mTextViewYears, mTextViewMonths, mTextViewDays, mTextViewFirstUpComingDayOfWeek, mTextViewSecondUpComingDayOfWeek, mTextViewThirdUpComingDayOfWeek, mTextViewFourthUpComingDayOfWeek,
            mTextViewFirstIslamicUpComingDayOfWeek, mTextViewSecondIslamicUpComingDayOfWeek, mTextViewThirdIslamicUpComingDayOfWeek, mTextViewFourthIslamicUpComingDayOfWeek,
            mTextViewFirstIslamicUpComingBirthDate, mTextViewSecondIslamicUpComingBirthDate, mTextViewThirdIslamicUpComingBirthDate, mTextViewFourthIslamicUpComingBirthDate, mTextViewExtraTotalSeconds,
            mTextViewIslamicYear, mTextViewIslamicMonth, mTextViewIslamicDay, mTextViewExtraTotalYears, mTextViewExtraTotalMonths, mTextViewExtraTotalWeeks, mTextViewExtraTotalDays, mTextViewExtraTotalHours,
            mTextViewExtraTotalMinutes, mTextViewCelebsHeading;
    Button mButtonCalculateAge, mButtonClear;
    /**
     * Totals between the birth date and today, written by getExtras and shown in the extra total
     * views.
     */
    long TotalYears, TotalMonths, TotalWeeks, TotalDays, TotalHours, TotalMinutes, TotalSeconds;
    LinearLayoutManager mLayoutManager;
    /**
     * Day holds the day field's text exactly as typed and Month the parsed month number; both are
     * copied on Calculate and passed to the database lookup.
     */
    String Day, dayName; int Month;
    /**
     * birthDate and endDate are set by init on each search and feed the age Period.
     */
    private LocalDate birthDate, endDate, startDate;
    private SimpleDateFormat mSimpleDateFormat;

    private PeriodFormatter mPeriodFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cal_age, container, false);
        Rv = (RecyclerView) rootView.findViewById(R.id.recycler_celebs);
        LL_CalculateAge = (LinearLayout) rootView.findViewById(R.id.ll_calculat_age);
        mButtonCalculateAge = (Button) rootView.findViewById(R.id.btn_cal_age);
        mButtonClear = (Button) rootView.findViewById(R.id.btn_clear);
        mEditTextDay = (EditText) rootView.findViewById(R.id.et_day_of_month);
        mEditTextMonth = (EditText) rootView.findViewById(R.id.et_month);
        mEditTextYear = (EditText) rootView.findViewById(R.id.et_year);
        mTextViewDays = (TextView) rootView.findViewById(R.id.tv_days);
        mTextViewMonths = (TextView) rootView.findViewById(R.id.tv_months);
        mTextViewYears = (TextView) rootView.findViewById(R.id.tv_total_years);
        mTextViewSectionLabel = (TextView) rootView.findViewById(R.id.section_label);
        mTextViewFirstUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_first_upcoming_date);
        mTextViewSecondUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_sec_upcoming_date);
        mTextViewThirdUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_third_upcoming_date);
        mTextViewFourthUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_fourth_upcoming_date);
        mTextViewFirstUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_first_upcoming_day_of_week);
        mTextViewSecondUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_sec_upcoming_day_of_week);
        mTextViewThirdUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_third_upcoming_day_of_week);
        mTextViewFourthUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_fourth_upcoming_day_of_week);
        mTextViewFirstIslamicUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_first_islamic_upcoming_date);
        mTextViewSecondIslamicUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_sec_islamic_upcoming_date);
        mTextViewThirdIslamicUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_third_islamic_upcoming_date);
        mTextViewFourthIslamicUpComingBirthDate = (TextView) rootView.findViewById(R.id.tv_fourth_islamic_upcoming_date);
        mTextViewFirstIslamicUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_first_islamic_upcoming_day_of_week);
        mTextViewSecondIslamicUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_sec_islamic_upcoming_day_of_week);
        mTextViewThirdIslamicUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_third_islamic_upcoming_day_of_week);
        mTextViewFourthIslamicUpComingDayOfWeek = (TextView) rootView.findViewById(R.id.tv_fourth_islamic_upcoming_day_of_week);
        mTextViewExtraTotalYears = (TextView) rootView.findViewById(R.id.tv_extra_total_years);
        mTextViewExtraTotalMonths = (TextView) rootView.findViewById(R.id.tv_extra_total_months);
        mTextViewExtraTotalWeeks = (TextView) rootView.findViewById(R.id.tv_extra_total_weeks);
        mTextViewExtraTotalDays = (TextView) rootView.findViewById(R.id.tv_extra_total_days);
        mTextViewExtraTotalHours = (TextView) rootView.findViewById(R.id.tv_extra_total_hours);
        mTextViewExtraTotalMinutes = (TextView) rootView.findViewById(R.id.tv_extra_total_minutes);
        mTextViewExtraTotalSeconds = (TextView) rootView.findViewById(R.id.tv_extra_total_seconds);
        mTextViewIslamicYear = (TextView) rootView.findViewById(R.id.tv_islamic_year);
        mTextViewIslamicMonth = (TextView) rootView.findViewById(R.id.tv_islamic_month);
        mTextViewIslamicDay = (TextView) rootView.findViewById(R.id.tv_islamic_day);
        mTextViewCelebsHeading = (TextView) rootView.findViewById(R.id.tvCelebsHeading);
        // Stays hidden until a search returns at least one match.
        mTextViewCelebsHeading.setVisibility(View.GONE);
        nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.NestedScrollView);
        // The first search replaces this dialog with its own.
        pDialog = new ProgressDialog(getActivity());

        // Load the next page of celebrities once the scroll view reaches its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll view's last child is its content; comparing its bottom with the
                // viewport's bottom edge, height plus scroll offset, tells whether the user has
                // reached the end.
                View lastChild = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                // Example: content bottom 3000, view height 1200 and scrollY 1800 give diff 0, so
                // a page load is considered.
                int diff = lastChild.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
                // incremental < size + 1 means the window end still lies within the results. With
                // 35 results paging runs for windows ending at 20, 30 and 35, then incremental
                // becomes 45 and the test fails, so further scrolling loads nothing.
                if (diff == 0 && !myList.isEmpty()
                        && incremental < (myList.size() + 1)) {
                    new AsyncPaginate().execute();
                }
            }
        });

        Rv.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), Rv, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // myList is indexed by the shown position, which matches because the shown list
                // always holds the first entries of myList in the same order.
                ListData data = myList.get(position);
                // Opens a web search for the celebrity's name, passed in the query extra that
                // web-search handlers read.
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra("query", data.getName());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        LL_CalculateAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old error markers are removed first so they don't remain on the fields the
                // picker is about to fill.
                clearError();
                new SelectDateFragment().show(getActivity().getFragmentManager(), "DatePicker");
            }
        });

        // Resets the screen to its initial state: hides the heading, empties the result list, puts
        // placeholder text in every result view and fades them back in.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextViewCelebsHeading.setVisibility(View.GONE);
                clearError();
                // DialogFragment.show commits its transaction asynchronously, so the picker's
                // onCreateDialog runs after this handler has emptied the fields below and
                // therefore opens on today's date.
                openDateDialog();
                try {
                    // A new empty list replaces myList and a new adapter is bound over it, so the
                    // RecyclerView shows no rows and the scroll listener's non-empty check stops
                    // any paging. myTempList is left as is until the next search replaces it.
                    myList = new ArrayList<>();
                    myRecycleViewAdapter = new MyRecycleViewAdapter(myList, getActivity());
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
                    Rv.setLayoutManager(manager);
                    Rv.setAdapter(myRecycleViewAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mEditTextDay.setText("");
                mEditTextMonth.setText("");
                mEditTextYear.setText("");
                mTextViewDays.setText("0");
                mTextViewMonths.setText("0");
                mTextViewYears.setText("0");
                mTextViewIslamicYear.setText("");
                mTextViewIslamicMonth.setText("");
                mTextViewIslamicDay.setText("");
                mTextViewFirstUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewSecondUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewThirdUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewFourthUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewFirstUpComingDayOfWeek.setText("0");
                mTextViewSecondUpComingDayOfWeek.setText("0");
                mTextViewThirdUpComingDayOfWeek.setText("0");
                mTextViewFourthUpComingDayOfWeek.setText("0");
                mTextViewFirstIslamicUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewSecondIslamicUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewThirdIslamicUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewFourthIslamicUpComingBirthDate.setText("DD-MMM-YYYY");
                mTextViewFirstIslamicUpComingDayOfWeek.setText("0");
                mTextViewSecondIslamicUpComingDayOfWeek.setText("0");
                mTextViewThirdIslamicUpComingDayOfWeek.setText("0");
                mTextViewFourthIslamicUpComingDayOfWeek.setText("0");
                mTextViewExtraTotalYears.setText("0");
                mTextViewExtraTotalMonths.setText("0");
                mTextViewExtraTotalWeeks.setText("0");
                mTextViewExtraTotalDays.setText("0");
                mTextViewExtraTotalHours.setText("0");
                mTextViewExtraTotalMinutes.setText("0");
                mTextViewExtraTotalSeconds.setText("0");
                mEditTextDay.requestFocus();

                //Animation
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                // One AlphaAnimation fades all 29 views listed below from transparent to opaque
                // over 2000 ms, starting 200 ms after the tap.
                anim.setDuration(2000);
                anim.setStartOffset(200);
                anim.setRepeatMode(Animation.REVERSE);

                // A repeat count of 0 plays the fade once, so the REVERSE repeat mode set above
                // never takes effect.
                anim.setRepeatCount(0);
                mTextViewDays.startAnimation(anim);
                mTextViewMonths.startAnimation(anim);
                mTextViewYears.startAnimation(anim);
                mTextViewIslamicYear.startAnimation(anim);
                mTextViewIslamicMonth.startAnimation(anim);
                mTextViewIslamicDay.startAnimation(anim);
                mTextViewFirstIslamicUpComingBirthDate.startAnimation(anim);
                mTextViewSecondIslamicUpComingBirthDate.startAnimation(anim);
                mTextViewThirdIslamicUpComingBirthDate.startAnimation(anim);
                mTextViewFourthIslamicUpComingBirthDate.startAnimation(anim);
                mTextViewFirstIslamicUpComingDayOfWeek.startAnimation(anim);
                mTextViewSecondIslamicUpComingDayOfWeek.startAnimation(anim);
                mTextViewThirdIslamicUpComingDayOfWeek.startAnimation(anim);
                mTextViewFourthIslamicUpComingDayOfWeek.startAnimation(anim);
                mTextViewFirstUpComingBirthDate.startAnimation(anim);
                mTextViewSecondUpComingBirthDate.startAnimation(anim);
                mTextViewThirdUpComingBirthDate.startAnimation(anim);
                mTextViewFourthUpComingBirthDate.startAnimation(anim);
                mTextViewFirstUpComingDayOfWeek.startAnimation(anim);
                mTextViewSecondUpComingDayOfWeek.startAnimation(anim);
                mTextViewThirdUpComingDayOfWeek.startAnimation(anim);
                mTextViewFourthUpComingDayOfWeek.startAnimation(anim);
                mTextViewExtraTotalYears.startAnimation(anim);
                mTextViewExtraTotalMonths.startAnimation(anim);
                mTextViewExtraTotalWeeks.startAnimation(anim);
                mTextViewExtraTotalDays.startAnimation(anim);
                mTextViewExtraTotalHours.startAnimation(anim);
                mTextViewExtraTotalMinutes.startAnimation(anim);
                mTextViewExtraTotalSeconds.startAnimation(anim);
            }
        });

        // Validates the three fields, marks each bad one with an error, and starts the search only
        // when day is 1 to 31, month 1 to 12 and year a four-digit number no later than the
        // current year.
        mButtonCalculateAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that fails to parse leaves its value at 0; a failure in day or month
                // also leaves every later value at 0, and the checks below treat 0 as an empty or
                // badly formatted field.
                int day = 0;
                int month;
                int year;
                try {
                    day = Integer.parseInt(mEditTextDay.getText().toString());
                    month = Integer.parseInt(mEditTextMonth.getText().toString());
                    try {
                        year = Integer.parseInt(mEditTextYear.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        year = 0;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    month = 0;
                    year = 0;
                }

                if (mEditTextDay.getText().length() != 0 && day > 0) {
                    // Parsing again is safe here because day > 0 means the first parse succeeded;
                    // 32 and above get the error.
                    if (Integer.parseInt(mEditTextDay.getText().toString()) >= 32) {
                        mEditTextDay.setError("Days must not be exceed than 31");
                    }
                } else {
                    mEditTextDay.setError("Day value must not be empty");
                }

                if (mEditTextMonth.getText().length() != 0 && month > 0) {
                    if (Integer.parseInt(mEditTextMonth.getText().toString()) >= 13) {
                        mEditTextMonth.setError("Months must not be exceed than 12");
                    }
                } else {
                    mEditTextMonth.setError("Month value must not be empty");
                }

                // The year text must be exactly four characters and parse to a positive number, so
                // "990" and "19900" are rejected while "1990" passes.
                if (mEditTextYear.getText().length() != 0 && mEditTextYear.getText().length() == 4 && year > 0) {
                    // Accepts any year up to and including the current one; the year after it gets
                    // the error below.
                    if (Integer.parseInt(mEditTextYear.getText().toString()) < DateTime.now().getYear() + 1) {
                        // The search starts only when the day and month checks above passed too.
                        if (day > 0 && day < 32 && month > 0 && month < 13) try {
                            // GetCelebrities reads Month and Day for its database lookup, so they
                            // must be set before execute.
                            Month = Integer.parseInt(mEditTextMonth.getText().toString());
                            Day = mEditTextDay.getText().toString();
                            mEditTextDay.setError(null);
                            mEditTextMonth.setError(null);
                            mEditTextYear.setError(null);
                            // All other results, the age, Hijri date, upcoming birthdays and
                            // totals, are computed when this task finishes, so nothing on screen
                            // changes until then.
                            new GetCelebrities().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mEditTextYear.setError("Year must not be exceed than " + DateTime.now().getYear());
                    }
                } else {
                    mEditTextYear.setError("Year must be in proper format i.e YYYY");
                }
            }
        });

        // Tapping any date field opens the picker, which prefills from the fields when all three
        // hold text.
        mEditTextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateDialog();
            }
        });
        mEditTextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateDialog();
            }
        });
        mEditTextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateDialog();
            }
        });
        return rootView;
    }

    /**
     * Runs one search: onPreExecute shows the progress dialog, doInBackground resets paging and
     * queries the database, and onPostExecute fills every result view and binds the first page.
     * Each run starts from empty lists, so results never mix with an earlier search.
     */
    public class GetCelebrities extends AsyncTask<Void, Void, Void> {

        /**
         * Age as years, months and days, computed in the background and shown in onPostExecute. A
         * birthday on 15 March with today 10 January 24 years later gives 23 years, 9 months and
         * 26 days.
         */
        Period p;
        Context context = getActivity();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            pDialog = new ProgressDialog(getActivity());
            // The fresh dialog is stored in the shared field, so later AsyncPaginate runs show and
            // dismiss this same instance.
            pDialog.setMessage("Fetching matching Celebrities, Please wait...");
            pDialog.show();

            try {
                // Empties the lists left from the previous search before the background work
                // replaces them.
                if (myList != null) {
                    if (!myList.isEmpty()) {
                        myList.clear();
                    }
                }
                if (myTempList != null) {
                    if (!myTempList.isEmpty()) {
                        myTempList.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                hideSoftKeyboard();

                // New list objects are created so the adapter built in onPostExecute is bound to
                // this search's lists only.
                myList = new ArrayList<>();
                myTempList = new ArrayList<>();
                // Resets static state kept by MyFragmentRecycleViewAdapter so every search begins
                // with it at zero and empty.
                MyFragmentRecycleViewAdapter.count = 0;
                MyFragmentRecycleViewAdapter.Names.clear();

                // Window for the first scroll-triggered page: indices 10 to 19, since 0 to 9 are
                // copied below.
                start=10;
                incremental=20;

                // init must run before the Period because it sets birthDate and endDate from the
                // fields. It expects the fields to form a real date; LocalDate rejects a day the
                // month lacks, such as 31 with month 2.
                init();
                p = new Period(birthDate, endDate, PeriodType.yearMonthDay());
                // Matches are looked up by the full month name, e.g. "March", and the day text as
                // typed, so "05" and "5" reach the lookup as different strings.
                myList = DataBaseHelper.getCurrentBirthDates(getFullMonthName(Month), Day);

                // The adapter shows myTempList, which always starts as the first 10 search results
                // (all of them when fewer) in their original order. Paging then appends to it, so myTempList stays a prefix
                // of myList.
                for(int i=0;i<10 && i<myList.size();i++){
                    myTempList.add(myList.get(i));
                }
                // With 11 to 19 results the first page's window ends at the list size.
                if(incremental-myList.size()<10&&incremental-myList.size()>0){
                    // 15 results set incremental to 15; 5 or 20 results skip this branch and keep
                    // 20, after which the scroll test blocks paging or allows one more page.
                    incremental=myList.size();
                }
            } catch (NumberFormatException E) {
                E.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // These four read the three text fields directly rather than birthDate, and each
            // catches its own NumberFormatException; they run here on the main thread because they
            // write views.
            FindIslamicDateofBirth();
            FindIslamicUpComingBirthDays();
            FindGregorianUpComingBirthDays();
            getExtras();
            // Besides onCreateView, only the Clear button hides the heading, so an empty result
            // leaves it as the previous search set it.
            if (myList.size() != 0) {
                mTextViewCelebsHeading.setVisibility(View.VISIBLE);
            }
            // For day field "5" and month 3 the heading reads "CELEBRITIES BORN ON 5 MAR", and
            // MyDOB becomes "5 MAR".
            mTextViewCelebsHeading.setText("CELEBRITIES BORN ON " + mEditTextDay.getText() + " " + getMonthName(Integer.parseInt(mEditTextMonth.getText().toString())));
            MyDOB = mEditTextDay.getText() + " " + getMonthName(Integer.parseInt(mEditTextMonth.getText().toString()));

            // The three age views show the Period built in doInBackground, e.g. 26, 9 and 23 for
            // the example above.
            mTextViewDays.setText("" + p.getDays());
            mTextViewMonths.setText("" + p.getMonths());
            mTextViewYears.setText("" + p.getYears());
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            try {
                // The adapter is built on myTempList, the first page, while row clicks read myList
                // by the same position.
                myRecycleViewAdapter = new MyRecycleViewAdapter(myTempList, getActivity());
                mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                Rv.setLayoutManager(mLayoutManager);
                Rv.setItemAnimator(new DefaultItemAnimator());
                Rv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                // With nested scrolling off, the RecyclerView leaves scrolling to the outer
                // NestedScrollView, whose listener drives paging.
                Rv.setNestedScrollingEnabled(false);
                Rv.setAdapter(myRecycleViewAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the next slice of myList to the shown list. The slice is taken and the window
     * advanced in the background; the rows are added and the adapter notified on the main thread.
     */
    public class AsyncPaginate extends AsyncTask<Void, Void, Void> {

        Context context = getActivity();
        // The page is gathered in the background and added to the shown list on the main thread.
        List<ListData> page = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            pDialog.setCancelable(false);

            // Reuses the shared dialog and makes it non-cancelable while the page loads.
            pDialog.setMessage("Fetching matching Celebrities, Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The scroll listener tested the same condition, but tasks started with execute run
            // one after another and an earlier one may have advanced the window since, so it is
            // checked again. Returning early still lets onPostExecute dismiss the dialog and add
            // an empty page.
            if (!(incremental < (myList.size() + 1))) {

                return null;
            }

            // Copies indices start up to incremental, skipping any that lie past the end of
            // myList.
            for (int i = start; i < incremental; i++) {
                if (i < myList.size()) {
                    page.add(myList.get(i));
                }
            }

            // The next window starts where this one ended and is ten long. With 35 results, window
            // 10 to 20 becomes 20 to 30, and window 20 to 30 becomes 30 to 40, which the clamp
            // below trims to 30 to 35.
            start = incremental;
            incremental = start + 10;
            // The clamp applies only when the window end overshoots the result count by 1 to 9; an
            // overshoot of 10 or more, as after the last page, is kept so the scroll test fails.
            if(incremental-myList.size()<10&&incremental-myList.size()>0){
                int difference=incremental-myList.size();
                incremental=incremental-difference;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing()) {
                System.out.println("Progress Dialog is showing");
                pDialog.dismiss();
            }
            // myTempList is changed in place here, so the adapter has to be told to rebind.
            myTempList.addAll(page);
            myRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fades in the 21 views listed below the same way the Clear button does, leaving out the
     * Islamic upcoming-birthday views.
     */
    private void AnimateOnCalculateButtonClick() {
        //Animation
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(2000);
        anim.setStartOffset(200);
        anim.setRepeatMode(Animation.REVERSE);

        // With a repeat count of 0 the fade plays once and the REVERSE mode has no effect.
        anim.setRepeatCount(0);
        mTextViewDays.startAnimation(anim);
        mTextViewMonths.startAnimation(anim);
        mTextViewYears.startAnimation(anim);
        mTextViewIslamicYear.startAnimation(anim);
        mTextViewIslamicMonth.startAnimation(anim);
        mTextViewIslamicDay.startAnimation(anim);
        mTextViewFirstUpComingBirthDate.startAnimation(anim);
        mTextViewSecondUpComingBirthDate.startAnimation(anim);
        mTextViewThirdUpComingBirthDate.startAnimation(anim);
        mTextViewFourthUpComingBirthDate.startAnimation(anim);
        mTextViewFirstUpComingDayOfWeek.startAnimation(anim);
        mTextViewSecondUpComingDayOfWeek.startAnimation(anim);
        mTextViewThirdUpComingDayOfWeek.startAnimation(anim);
        mTextViewFourthUpComingDayOfWeek.startAnimation(anim);
        mTextViewExtraTotalYears.startAnimation(anim);
        mTextViewExtraTotalMonths.startAnimation(anim);
        mTextViewExtraTotalWeeks.startAnimation(anim);
        mTextViewExtraTotalDays.startAnimation(anim);
        mTextViewExtraTotalHours.startAnimation(anim);
        mTextViewExtraTotalMinutes.startAnimation(anim);
        mTextViewExtraTotalSeconds.startAnimation(anim);
    }

    /**
     * SelectDateFragment extends the framework DialogFragment, so it is shown through the
     * activity's framework FragmentManager rather than this androidx fragment's.
     */
    private void openDateDialog() {
        new SelectDateFragment().show(getActivity().getFragmentManager(), "DatePicker");
    }
    /**
     * Removes the error markers from all three date fields.
     */
    private void clearError() {
        mEditTextDay.setError(null);
        mEditTextMonth.setError(null);
        mEditTextYear.setError(null);
    }
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the entered date at midnight in the default time zone, reads the same instant in
     * Joda's IslamicChronology, and shows the Hijri year, month name and day.
     */
    void FindIslamicDateofBirth() {
        DateTime dt;
        try {
            dt = new DateTime(Integer.parseInt(mEditTextYear.getText().toString()), Integer.parseInt(mEditTextMonth.getText().toString()), Integer.parseInt(mEditTextDay.getText().toString()), 0, 0, DateTimeZone.getDefault());
            DateTime dtIslamic = dt.withChronology(IslamicChronology.getInstance());
            IslamicDay = dtIslamic.getDayOfMonth() + "";
            IslamicMonth = getIslamicMonthName(dtIslamic.getMonthOfYear()) + "";
            // Both names come from the same instant, whose weekday is the same in either
            // chronology, so IslamicDayName and GregorianDayName hold the same short name, e.g.
            // "MON".
            IslamicDayName = getShortDayName(dtIslamic.getDayOfWeek());
            GregorianDayName = getShortDayName(dt.getDayOfWeek());
            mTextViewIslamicYear.setText(dtIslamic.getYear() + "");
            mTextViewIslamicMonth.setText("" + IslamicMonth);
            mTextViewIslamicDay.setText("" + IslamicDay);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard for whichever view has focus; with no focused view nothing happens, and
     * any exception is printed and ignored.
     */
    private void hideSoftKeyboard() {

        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
    Return full Name of the day of week
     */
    String getDayName(int CurrentDay) {
        // Maps Joda's day-of-week numbers, 1 for Monday to 7 for Sunday, to upper-case full names
        // and anything else to an empty string. Like the other name lookups below, it stores its
        // result in the shared dayName field before returning it.
        switch (CurrentDay) {
            case DateTimeConstants.MONDAY:
                dayName =("Monday").toUpperCase();
                break;
            case DateTimeConstants.TUESDAY:
                dayName =("Tuesday").toUpperCase();
                break;
            case DateTimeConstants.WEDNESDAY:
                dayName =("Wednesday").toUpperCase();
                break;
            case DateTimeConstants.THURSDAY:
                dayName =("Thursday").toUpperCase();
                break;
            case DateTimeConstants.FRIDAY:
                dayName =("Friday").toUpperCase();
                break;
            case DateTimeConstants.SATURDAY:
                dayName =("Saturday").toUpperCase();
                break;
            case DateTimeConstants.SUNDAY:
                dayName =("Sunday").toUpperCase();
                break;

            default:
                return ""; // Don't understand the current day
        }
        return dayName;
    }


    /*
    Return Short Name of the day of week
     */
    String getShortDayName(int CurrentDay) {
        // Same mapping as getDayName but with three-letter names, e.g. 5 gives "FRI".
        switch (CurrentDay) {
            case DateTimeConstants.MONDAY:
                dayName =("Mon").toUpperCase();
                break;
            case DateTimeConstants.TUESDAY:
                dayName =("Tue").toUpperCase();
                break;
            case DateTimeConstants.WEDNESDAY:
                dayName =("Wed").toUpperCase();
                break;
            case DateTimeConstants.THURSDAY:
                dayName =("Thu").toUpperCase();
                break;
            case DateTimeConstants.FRIDAY:
                dayName =("Fri").toUpperCase();
                break;
            case DateTimeConstants.SATURDAY:
                dayName =("Sat").toUpperCase();
                break;
            case DateTimeConstants.SUNDAY:
                dayName =("Sun").toUpperCase();
                break;

            default:
                return ""; // Don't understand the current day
        }
        return dayName;
    }
    /*
   Return Short Name of the month
    */
    String getMonthName(int MonthNo) {
        // Maps months 1 to 12 to upper-case three-letter names, e.g. 3 gives "MAR"; any other
        // number gives an empty string.
        switch (MonthNo) {
            case DateTimeConstants.JANUARY:
                dayName =("Jan").toUpperCase();
                break;
            case DateTimeConstants.FEBRUARY:
                dayName =("Feb").toUpperCase();
                break;
            case DateTimeConstants.MARCH:
                dayName =("Mar").toUpperCase();
                break;
            case DateTimeConstants.APRIL:
                dayName =("Apr").toUpperCase();
                break;
            case DateTimeConstants.MAY:
                dayName =("May").toUpperCase();
                break;
            case DateTimeConstants.JUNE:
                dayName =("Jun").toUpperCase();
                break;
            case DateTimeConstants.JULY:
                dayName =("Jul").toUpperCase();
                break;
            case DateTimeConstants.AUGUST:
                dayName =("Aug").toUpperCase();
                break;
            case DateTimeConstants.SEPTEMBER:
                dayName =("Sep").toUpperCase();
                break;
            case DateTimeConstants.OCTOBER:
                dayName =("Oct").toUpperCase();
                break;
            case DateTimeConstants.NOVEMBER:
                dayName =("Nov").toUpperCase();
                break;
            case DateTimeConstants.DECEMBER:
                dayName =("Dec").toUpperCase();
                break;

            default:
                return ""; // Don't understand the month
        }
        return dayName;
    }
    String getFullMonthName(int MonthNo) {
        // Unlike the other lookups this keeps mixed case, e.g. 3 gives "March"; it builds the
        // month text passed to the database lookup.
        switch (MonthNo) {
            case DateTimeConstants.JANUARY:
                dayName =("January");
                break;
            case DateTimeConstants.FEBRUARY:
                dayName =("February");
                break;
            case DateTimeConstants.MARCH:
                dayName =("March");
                break;
            case DateTimeConstants.APRIL:
                dayName =("April");
                break;
            case DateTimeConstants.MAY:
                dayName =("May");
                break;
            case DateTimeConstants.JUNE:
                dayName =("June");
                break;
            case DateTimeConstants.JULY:
                dayName =("July");
                break;
            case DateTimeConstants.AUGUST:
                dayName =("August");
                break;
            case DateTimeConstants.SEPTEMBER:
                dayName =("September");
                break;
            case DateTimeConstants.OCTOBER:
                dayName =("October");
                break;
            case DateTimeConstants.NOVEMBER:
                dayName =("November");
                break;
            case DateTimeConstants.DECEMBER:
                dayName =("December");
                break;

            default:
                return ""; // Don't understand the month
        }
        return dayName;
    }
    /*
   Return full Name of the Islamic month
    */
    String getIslamicMonthName(int MonthNo) {
        // Maps the month numbers 1 to 12 of IslamicChronology to the names shown for the date of
        // birth, e.g. 9 gives "RAMAZAN"; other numbers give an empty string.
        switch (MonthNo) {
            case 1:
                dayName =("MUHARRAM").toUpperCase();
                break;
            case 2:
                dayName =("SAFAR").toUpperCase();
                break;
            case 3:
                dayName =("RABI' AL-AWAL").toUpperCase();
                break;
            case 4:
                dayName =("RABI' AL-THANI").toUpperCase();
                break;
            case 5:
                dayName =("JUMADA' AL-AWAL").toUpperCase();
                break;
            case 6:
                dayName =("JUMADA' AL-THANI").toUpperCase();
                break;
            case 7:
                dayName =("RAJAB").toUpperCase();
                break;
            case 8:
                dayName =("SHA' ABAN").toUpperCase();
                break;
            case 9:
                dayName =("RAMAZAN").toUpperCase();
                break;
            case 10:
                dayName =("SHAWWAL").toUpperCase();
                break;
            case 11:
                dayName =("DUL AL-QIDAH").toUpperCase();
                break;
            case 12:
                dayName =("DUL AL-HIJJAH").toUpperCase();
                break;

            default:
                return ""; // Don't understand the month
        }
        return dayName;
    }
    /*
           Return Short Name of the Islamic month
            */
    String getShortIslamicMonthName(int MonthNo) {
        // Short forms of the same twelve months for the upcoming-date rows, e.g. 12 gives "ZHJ".
        switch (MonthNo) {
            case 1:
                dayName =("MUH").toUpperCase();
                break;
            case 2:
                dayName =("SAF").toUpperCase();
                break;
            case 3:
                dayName =("RAB-I").toUpperCase();
                break;
            case 4:
                dayName =("RABI-II").toUpperCase();
                break;
            case 5:
                dayName =("JMD-I").toUpperCase();
                break;
            case 6:
                dayName =("JMD-II").toUpperCase();
                break;
            case 7:
                dayName =("RAJ").toUpperCase();
                break;
            case 8:
                dayName =("SHB").toUpperCase();
                break;
            case 9:
                dayName =("RAM").toUpperCase();
                break;
            case 10:
                dayName =("SHW").toUpperCase();
                break;
            case 11:
                dayName =("ZQD").toUpperCase();
                break;
            case 12:
                dayName =("ZHJ").toUpperCase();
                break;

            default:
                return ""; // Don't understand the month
        }
        return dayName;
    }


    /*
    Find total years, months, weeks, days, hours, minutes and seconds between the current date and user's date of birth
     */
    void getExtras() {

        DateTime dtDateOfBirth;
        try {
            // Both DateTimes get the same three now-derived values for their time-of-day fields,
            // so the two instants differ only by their dates and the totals below measure calendar
            // days.
            dtDateOfBirth = new DateTime(Integer.parseInt(mEditTextYear.getText().toString()), Integer.parseInt(mEditTextMonth.getText().toString()), Integer.parseInt(mEditTextDay.getText().toString()), DateTime.now().getDayOfWeek(), DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour());
            DateTime dtCurrentDate = new DateTime(DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth(), DateTime.now().getDayOfWeek(), DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour());

            // Each between-call counts whole units only: a birth date one day short of its 24th
            // anniversary gives 23 years.
            TotalYears = Years.yearsBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getYears();
            mTextViewExtraTotalYears.setText("" + TotalYears);

            TotalMonths = Months.monthsBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getMonths();
            mTextViewExtraTotalMonths.setText("" + TotalMonths);

            // Weeks are whole weeks, so 20 days give 2.
            TotalWeeks = Weeks.weeksBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getWeeks();
            mTextViewExtraTotalWeeks.setText("" + TotalWeeks);

            TotalDays = Days.daysBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getDays();
            mTextViewExtraTotalDays.setText("" + TotalDays);

            // Hours and minutes are taken between the two dates only, so the time of day plays no
            // part in them.
            TotalHours = Hours.hoursBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getHours();
            mTextViewExtraTotalHours.setText("" + TotalHours);

            TotalMinutes = Minutes.minutesBetween(dtDateOfBirth.toLocalDate(), dtCurrentDate.toLocalDate()).getMinutes();
            mTextViewExtraTotalMinutes.setText("" + TotalMinutes);

            // Seconds come from the millisecond duration between the two instants divided by 1000;
            // dates ten days apart give 864000, shifted by an hour's worth when a daylight-saving
            // change in the default zone falls between them.
            Duration duration = new Duration(dtDateOfBirth, dtCurrentDate);
            long time = duration.getMillis();
            long totalSeconds = time / 1000;
            mTextViewExtraTotalSeconds.setText("" + totalSeconds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a year-month-day Period between two LocalDates through DateTime. A null argument
     * leaves its DateTime null, and if building the Period throws, the exception is printed and
     * null is returned.
     */
    private Period calcDiff(LocalDate startDate, LocalDate endDate) {
        DateTime start = null, end = null;
        if (startDate != null) {
            try {
                start = new DateTime(startDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (endDate != null) {
                end = new DateTime(endDate);
            }
            return new Period(start, end, PeriodType.yearMonthDay());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Prepares the date format and period formatter fields, then sets endDate to today and
     * birthDate from the three text fields.
     */
    private void init() {
        mSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        mPeriodFormat = new PeriodFormatterBuilder()
                .appendYears()
                .appendSuffix(" year(s) ")
                .appendMonths()
                .appendSuffix(" month(s) ")
                .appendDays()
                .appendSuffix(" day(s) ")
                .printZeroNever()
                .toFormatter();

        endDate = LocalDate.now();
        int yyyy = Integer.parseInt(mEditTextYear.getText().toString());
        int mm = Integer.parseInt(mEditTextMonth.getText().toString());
        int dd = Integer.parseInt(mEditTextDay.getText().toString());

        // LocalDate throws for a date that doesn't exist, such as day 30 with month 2.
        birthDate = new LocalDate(yyyy, mm, dd);
    }

    /**
     * Fills the four Gregorian upcoming-birthday rows; i from 1 to 4 selects both the year offset
     * and the row.
     */
    private void FindGregorianUpComingBirthDays() {
        try {
            for (int i = 1; i < 5; i++) {
                // Only the birthdays in the next four calendar years after the current one are
                // listed, so a birthday still to come this year is never shown. In 2024 the dates
                // run from 2025 to 2028 at the current hour and minute. A day missing in that year
                // falls back to the month's last day, so 29 Feb gives 28 Feb in a common year.
                DateTime dtUpComingBirthDate = new DateTime(Integer.parseInt(mEditTextYear.getText().toString()), Integer.parseInt(mEditTextMonth.getText().toString()), Integer.parseInt(mEditTextDay.getText().toString()), DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour(), DateTimeZone.getDefault()).withYear(DateTime.now().getYear() + i);
                if (i == 1) {
                    // The date text is day, short month and year joined by dashes without zero
                    // padding, e.g. "5-MAR-" and the year, and the weekday is the full upper-case
                    // name such as "FRIDAY".
                    mTextViewFirstUpComingBirthDate.setText("" + dtUpComingBirthDate.getDayOfMonth() + "-" + getMonthName(dtUpComingBirthDate.getMonthOfYear()) + "-" + dtUpComingBirthDate.getYear());
                    mTextViewFirstUpComingDayOfWeek.setText("" + getDayName(dtUpComingBirthDate.getDayOfWeek()));
                }
                if (i == 2) {
                    mTextViewSecondUpComingBirthDate.setText("" + dtUpComingBirthDate.getDayOfMonth() + "-" + getMonthName(dtUpComingBirthDate.getMonthOfYear()) + "-" + dtUpComingBirthDate.getYear());
                    mTextViewSecondUpComingDayOfWeek.setText("" + getDayName(dtUpComingBirthDate.getDayOfWeek()));
                }
                if (i == 3) {
                    mTextViewThirdUpComingBirthDate.setText("" + dtUpComingBirthDate.getDayOfMonth() + "-" + getMonthName(dtUpComingBirthDate.getMonthOfYear()) + "-" + dtUpComingBirthDate.getYear());
                    mTextViewThirdUpComingDayOfWeek.setText("" + getDayName(dtUpComingBirthDate.getDayOfWeek()));
                }
                if (i == 4) {
                    mTextViewFourthUpComingBirthDate.setText("" + dtUpComingBirthDate.getDayOfMonth() + "-" + getMonthName(dtUpComingBirthDate.getMonthOfYear()) + "-" + dtUpComingBirthDate.getYear());
                    mTextViewFourthUpComingDayOfWeek.setText("" + getDayName(dtUpComingBirthDate.getDayOfWeek()));
                }
            }
        } catch (NumberFormatException E) {
            E.printStackTrace();
        }
    }



    /*
Find upcoming Four year Islamic Birth Dates and Day Of Week for those dates and Set the Values to TextViews
*/
    private void FindIslamicUpComingBirthDays() {

        DateTime dtBirth;
        try {
            // The birth date at midnight in the default zone, read in IslamicChronology so that
            // withYear below keeps the Islamic month and day of birth.
            dtBirth = new DateTime(Integer.parseInt(mEditTextYear.getText().toString()), Integer.parseInt(mEditTextMonth.getText().toString()), Integer.parseInt(mEditTextDay.getText().toString()), 0, 0, DateTimeZone.getDefault());
            dtBirth = dtBirth.withChronology(IslamicChronology.getInstance());

            // As with the Gregorian rows, an Islamic birthday still to come in the current Islamic
            // year is never listed.
            for (int i = 1; i < 5; i++) {

                // These use the current Islamic year plus 1 to 4, with the Islamic month and day
                // of birth, in the same chronology at midnight in the default zone. A day missing
                // in that year falls back to the month's last day, so 30 ZHJ gives 29 ZHJ.
                DateTime dtNextBirthday = dtBirth.withYear(DateTime.now(IslamicChronology.getInstance()).getYear() + i);
                if (i == 1) {
                    // Each row shows day, short Islamic month and Islamic year, e.g. "12-RAM-" and
                    // the year, with the weekday as a full name from getDayName.
                    mTextViewFirstIslamicUpComingBirthDate.setText("" + dtNextBirthday.getDayOfMonth() + "-" + getShortIslamicMonthName(dtNextBirthday.getMonthOfYear()) + "-" + dtNextBirthday.getYear());
                    mTextViewFirstIslamicUpComingDayOfWeek.setText("" + getDayName(dtNextBirthday.getDayOfWeek()));
                }
                if (i == 2) {
                    mTextViewSecondIslamicUpComingBirthDate.setText("" + dtNextBirthday.getDayOfMonth() + "-" + getShortIslamicMonthName(dtNextBirthday.getMonthOfYear()) + "-" + dtNextBirthday.getYear());
                    mTextViewSecondIslamicUpComingDayOfWeek.setText("" + getDayName(dtNextBirthday.getDayOfWeek()));
                }
                if (i == 3) {
                    mTextViewThirdIslamicUpComingBirthDate.setText("" + dtNextBirthday.getDayOfMonth() + "-" + getShortIslamicMonthName(dtNextBirthday.getMonthOfYear()) + "-" + dtNextBirthday.getYear());
                    mTextViewThirdIslamicUpComingDayOfWeek.setText("" + getDayName(dtNextBirthday.getDayOfWeek()));
                }
                if (i == 4) {
                    mTextViewFourthIslamicUpComingBirthDate.setText("" + dtNextBirthday.getDayOfMonth() + "-" + getShortIslamicMonthName(dtNextBirthday.getMonthOfYear()) + "-" + dtNextBirthday.getYear());
                    mTextViewFourthIslamicUpComingDayOfWeek.setText("" + getDayName(dtNextBirthday.getDayOfWeek()));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Date-picker dialog for the three fields. It is a static nested class and reaches the fields
     * only through the static EditTexts, so it reads and fills whichever views the latest
     * onCreateView bound.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker unless a date was already entered
            final Calendar ca = Calendar.getInstance();
            // Today's date is the default; Calendar numbers months from 0.
            int year = ca.get(Calendar.YEAR);
            int month = ca.get(Calendar.MONTH);
            int day = ca.get(Calendar.DAY_OF_MONTH);
            // The typed date is used only when the day, month and year fields all hold text.
            if (mEditTextDay.getText().length() != 0 && mEditTextMonth.getText().length() != 0 && mEditTextYear.getText().length() != 0) {
                day = Integer.parseInt(mEditTextDay.getText().toString());
                // Field months count from 1 and the picker's from 0, so month field 3 opens the
                // picker on index 2, March.
                month = Integer.parseInt(mEditTextMonth.getText().toString()) - 1;
                year = Integer.parseInt(mEditTextYear.getText().toString());
            }
            // Create a new instance of DatePickerDialog and return it
            MyDatePickerDialog pd = new MyDatePickerDialog(getActivity(), this, year, month, day);
            // The maximum is the current moment, so no date after today can be picked.
            pd.getDatePicker().setMaxDate(ca.getTimeInMillis());
            return pd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker reports months from 0, so adding 1 writes month 3 for March back to the
            // field.
            populateSetDate(year, month + 1, day);
        }

        /**
         * Writes plain numbers without zero padding, so the fields receive "5" and not "05".
         */
        public void populateSetDate(int year, int month, int day) {
            mEditTextDay.setText("" + day);
            mEditTextMonth.setText("" + month);
            mEditTextYear.setText("" + year);
        }
    }

    /**
     * DatePickerDialog that can keep a fixed title while the selection changes.
     */
    public static class MyDatePickerDialog extends DatePickerDialog {

        /**
         * Title given to setPermanentTitle; null until it is called.
         */
        private CharSequence title;

        public MyDatePickerDialog(Context context, OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
            super(context, callback, year, monthOfYear, dayOfMonth);

        }


        /**
         * Stores the title and shows it at once; onDateChanged re-applies the stored value after
         * every change.
         */
        public void setPermanentTitle(CharSequence title) {
            this.title = title;
            setTitle(title);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            setTitle(title);
        }

    }
}

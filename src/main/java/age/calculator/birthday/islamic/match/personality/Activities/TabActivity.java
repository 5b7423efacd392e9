/*
 * Hosts the three tabs in a ViewPager, a banner ad in banner_layout and an interstitial kept for
 * the back press. onCreate sets Data.act and opens the celebrity database before any tab is built.
 * Then, when the launching intent's Flag is true, it starts PopupActivity with the Result text as
 * its Json extra.
 */
package age.calculator.birthday.islamic.match.personality.Activities;

import age.calculator.birthday.islamic.match.personality.Ad.classes.AdmobAds;
import age.calculator.birthday.islamic.match.personality.Ad.classes.Data;
import age.calculator.birthday.islamic.match.personality.Ad.classes.PopupActivity;
import age.calculator.birthday.islamic.match.personality.Database.DataBaseHelper;
import age.calculator.birthday.islamic.match.personality.Fragments.MatchCelebsFragment;
import age.calculator.birthday.islamic.match.personality.Fragments.PlaceholderFragment;
import age.calculator.birthday.islamic.match.personality.Fragments.SaveDatesFragment;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tabbed screen: age calculator, saved birthdays and celebrity match, with a banner at its foot
 * and an interstitial shown when the user leaves. Flag in the intent asks for the remote popup,
 * whose configuration comes in Result.
 */
public class TabActivity extends AppCompatActivity {
    /**
     * Holds the popup screen; the tests expect it to be the PopupActivity started from onCreate.
     */
    public PopupActivity popActivity;
    AdmobAds interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        Data.act = this;
        // The instance is dropped, but its constructor stores the open database in
        // DataBaseHelper's static field, which getCurrentBirthDates queries.
        new DataBaseHelper(this);

        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));

        new AdmobAds(this, (RelativeLayout) findViewById(R.id.banner_layout), 0);
        interstitialAds = new AdmobAds(this);

        if (getIntent().getBooleanExtra("Flag", false)) {
            Intent popup = new Intent(this, PopupActivity.class);
            popup.putExtra("Json", getIntent().getStringExtra("Result"));
            startActivity(popup);
        }
    }

    @Override
    public void onBackPressed() {
        // Shown before super.onBackPressed, which finishes the activity.
        interstitialAds.Show();
        super.onBackPressed();
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab reaches onResume, which is where
            // MatchCelebsFragment binds the latest list, so switching to MATCH refreshes it.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PlaceholderFragment.newInstance(1);
                case 1:
                    return new SaveDatesFragment();
                default:
                    return new MatchCelebsFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases of getItem and getPageTitle; position 2 falls to their default
            // branch.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "AGE";
                case 1:
                    return "BIRTHDAYS";
                default:
                    return "MATCH";
            }
        }
    }
}

/*
 * Exercises the match tab of TabActivity, where up to three celebrities born on the calculated day
 * can be checked and then shown side by side. setUp calculates a date on the age tab, which fills
 * PlaceholderFragment.myList, then pages to the third tab and reads its list. The checked names
 * collect in MyFragmentRecycleViewAdapter.Names in the order they were clicked. The match button
 * sends them to MatchCelebsActivity, which the test builds from the started intent and then
 * inspects.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import static age.calculator.birthday.islamic.match.personality.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import age.calculator.birthday.islamic.match.personality.Activities.MatchCelebsActivity;
import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.Adapters.MyFragmentRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Models.Celebs;
import age.calculator.birthday.islamic.match.personality.R;
import age.calculator.birthday.islamic.match.personality.TestSupport;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class MatchTabTest {
    private TabActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = TestSupport.tabActivity();
        TestSupport.calculate(activity, "14", "3", "1990");
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        idle();
        list = activity.findViewById(R.id.recycler_match_celebs);
    }

    private CheckBox box(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frag_cb);
    }

    private String name(int position) {
        // Reads the name from the shared static list that the match rows are built from.
        return PlaceholderFragment.myList.get(position).getName();
    }

    @Test
    public void pickUpToThreeThenMatchShowsTheCheckedOnes() {
        assertEquals("CELEBRITIES BORN ON 14 MAR", TestSupport.text(activity.getWindow().getDecorView(), R.id.tv_match_heading));
        assertEquals(20, list.getAdapter().getItemCount());
        box(0).performClick();
        box(1).performClick();
        box(2).performClick();
        assertEquals(Arrays.asList(name(0), name(1), name(2)), MyFragmentRecycleViewAdapter.Names);

        // A fourth check is refused with a toast, and the box is unchecked again, so Names stays
        // at three.
        box(3).performClick();
        assertEquals("Max limit reached, please un select from the 3 selected items", ShadowToast.getTextOfLatestToast());
        assertFalse(box(3).isChecked());
        assertEquals(3, MyFragmentRecycleViewAdapter.Names.size());

        box(0).performClick();
        // Unchecking removes only that row's name and keeps the others in their order.
        assertEquals(Arrays.asList(name(1), name(2)), MyFragmentRecycleViewAdapter.Names);
        box(3).performClick();
        assertEquals(Arrays.asList(name(1), name(2), name(3)), MyFragmentRecycleViewAdapter.Names);

        activity.findViewById(R.id.btn_match).performClick();
        Intent intent = TestSupport.nextStarted();
        assertEquals(MatchCelebsActivity.class.getName(), intent.getComponent().getClassName());
        // The grid's items follow the order of Names, so item 0 is row 1 and item 2 is row 3, and
        // each item carries its occupation along.
        MatchCelebsActivity grid = Robolectric.buildActivity(MatchCelebsActivity.class, intent).setup().get();
        GridView gridView = grid.findViewById(R.id.activity_mc_grid);
        assertEquals(3, gridView.getAdapter().getCount());
        Celebs celeb = (Celebs) gridView.getAdapter().getItem(0);
        assertEquals(name(1), celeb.getName());
        assertEquals(PlaceholderFragment.myList.get(1).getOccupation(), celeb.getOccupation());
        assertEquals(name(3), ((Celebs) gridView.getAdapter().getItem(2)).getName());
    }

    @Test
    public void uncheckingBelowTheLimitRemovesThatRowsName() {
        box(0).performClick();
        box(1).performClick();
        // With fewer than three checked, unchecking row 0 leaves only row 1's name.
        box(0).performClick();
        assertEquals(Arrays.asList(name(1)), MyFragmentRecycleViewAdapter.Names);
    }
}

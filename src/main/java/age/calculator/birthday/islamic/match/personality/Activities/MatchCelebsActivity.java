/*
 * Builds the match grid from the last calculation's celebrities. Each entry of
 * PlaceholderFragment.myList whose name is in MyFragmentRecycleViewAdapter.Names is copied into a
 * Celebs and handed to a GridViewAdapter, so the grid keeps the order of myList rather than the
 * order of checking.
 */
package age.calculator.birthday.islamic.match.personality.Activities;

import age.calculator.birthday.islamic.match.personality.Adapters.GridViewAdapter;
import age.calculator.birthday.islamic.match.personality.Adapters.MyFragmentRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Fragments.PlaceholderFragment;
import age.calculator.birthday.islamic.match.personality.Models.Celebs;
import age.calculator.birthday.islamic.match.personality.Models.ListData;
import age.calculator.birthday.islamic.match.personality.R;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the celebrities checked on the match tab in a grid.
 */
public class MatchCelebsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_celebs);
        List<Celebs> celebs = new ArrayList<Celebs>();
        for (ListData data : PlaceholderFragment.myList) {
            if (MyFragmentRecycleViewAdapter.Names.contains(data.getName())) {
                // Celebs takes occupation before birth place, the reverse of ListData's
                // constructor, and passes them on in ListData's order. Because entries are matched
                // by name, any entry sharing a checked name is taken too.
                celebs.add(new Celebs(data.getName(), data.getOccupation(), data.getBirthPlace(), data.getImages()));
            }
        }
        GridView gridView = (GridView) findViewById(R.id.activity_mc_grid);
        gridView.setAdapter(new GridViewAdapter(this, celebs));
    }
}

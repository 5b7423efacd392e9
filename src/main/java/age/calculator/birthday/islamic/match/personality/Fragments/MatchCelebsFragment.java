package age.calculator.birthday.islamic.match.personality.Fragments;

import age.calculator.birthday.islamic.match.personality.Activities.MatchCelebsActivity;
import age.calculator.birthday.islamic.match.personality.Adapters.MyFragmentRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The match tab: the celebrities of the last calculation, up to three of which can be checked, and
 * MATCH to see the checked ones in a grid.
 */
public class MatchCelebsFragment extends Fragment {
    TextView mTextViewHeading;
    RecyclerView Rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_celebs, container, false);
        mTextViewHeading = (TextView) rootView.findViewById(R.id.tv_match_heading);
        Rv = (RecyclerView) rootView.findViewById(R.id.recycler_match_celebs);
        Rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootView.findViewById(R.id.btn_match).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MatchCelebsActivity.class));
            }
        });
        return rootView;
    }

    /**
     * Each calculation replaces PlaceholderFragment.myList, so the list is bound again whenever the
     * tab is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PlaceholderFragment.MyDOB != null) {
            mTextViewHeading.setText("CELEBRITIES BORN ON " + PlaceholderFragment.MyDOB);
        }
        Rv.setAdapter(new MyFragmentRecycleViewAdapter(PlaceholderFragment.myList, getActivity()));
    }
}

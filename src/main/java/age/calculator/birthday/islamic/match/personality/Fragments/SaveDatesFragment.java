/*
 * Lists the relatives stored in Realm and opens SaveRelativesDialogFragment to add one.
 * loadRelatives queries all relatives, snapshots them into the static copied list and binds the
 * live results to RelativesRecycleViewAdapter. It runs when the view is created and again after
 * each save from the dialog.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import age.calculator.birthday.islamic.match.personality.Adapters.RelativesRecycleViewAdapter;
import age.calculator.birthday.islamic.match.personality.Models.Relatives;
import age.calculator.birthday.islamic.match.personality.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved birthdays tab: every relative kept in Realm, and ADD to save another.
 */
public class SaveDatesFragment extends Fragment {
    /**
     * The relatives in the adapter's order, read by the adapter's row menu.
     */
    public static List<Relatives> copied = new ArrayList<Relatives>();
    /**
     * Static and set from the activity on each onCreateView, so ADD shows the dialog on the
     * activity's fragment manager, where the dialog's save looks for this fragment.
     */
    public static FragmentManager fragmentManager;
    RecyclerView Rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_save_dates, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        Rv = (RecyclerView) rootView.findViewById(R.id.recycler_relatives);
        Rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveRelativesDialogFragment().show(fragmentManager, "RelativesFragment");
            }
        });
        loadRelatives();
        return rootView;
    }

    public void loadRelatives() {
        Realm.init(getActivity());
        RealmResults<Relatives> relatives = Realm.getDefaultInstance().where(Relatives.class).findAll();
        // copied comes from the same unfiltered query that the dialog's save indexes by position.
        copied = new ArrayList<Relatives>(relatives);
        Rv.setAdapter(new RelativesRecycleViewAdapter(relatives, getActivity()));
    }
}

/*
 * Shows ListData rows with a check box and lets the user tick at most three of them. The ticked
 * names and their number live in the static Names list and count, which are shared by every
 * instance of the adapter and are public to other code. Each row's tick is written both to its
 * ListData item and to the item at the same position in PlaceholderFragment.myList.
 * onBindViewHolder restores a row's tick from its data before attaching the listener that enforces
 * the limit.
 */
package age.calculator.birthday.islamic.match.personality.Adapters;

import age.calculator.birthday.islamic.match.personality.Fragments.PlaceholderFragment;
import age.calculator.birthday.islamic.match.personality.Models.ListData;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentRecycleViewAdapter extends RecyclerView.Adapter<MyFragmentRecycleViewAdapter.MyViewHolder> {

    private List<ListData> list;
    private Context context = null;
    /**
     * Static, so selections outlive a single adapter and are shared between instances; the
     * listener adds a name on tick and removes it on untick.
     */
    public static ArrayList<String> Names = new ArrayList<String>(); // this is used to add the names

    /**
     * Kept in step with Names by the listener below, where 3 is the cap it is compared against.
     */
    public static int count=0; // to count the limit to add


    public MyFragmentRecycleViewAdapter(List<ListData> list,Context context) {
        this.list = list;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBirthPlace, tvName,tvOccupation;
        ImageView ivCelebImage;
        CheckBox checkBox;


        public MyViewHolder(View view) {
            super(view);

            tvBirthPlace = (TextView) view.findViewById(R.id.frag_tv_celeb_birth_place);
            tvName = (TextView) view.findViewById(R.id.frag_tv_celeb_name);
            tvOccupation = (TextView) view.findViewById(R.id.frag_tv_celeb_occupation);
            ivCelebImage = (ImageView) view.findViewById(R.id.frag_iv_celebImage);
            checkBox = (CheckBox) view.findViewById(R.id.frag_cb);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_view_fragment_celebs, viewGroup, false);
        // Replaces the constructor's context with the parent's, which later binds use for Picasso
        // and for the toast.
        context = viewGroup.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder mViewHolder, final int position) {
        final ListData currentListData = list.get(position);
        mViewHolder.tvBirthPlace.setText(currentListData.getBirthPlace());
        mViewHolder.tvName.setText(currentListData.getName());
        mViewHolder.tvOccupation.setText(currentListData.getOccupation());

        // this is used to load the image using Picasso
        if("No Image".equals(currentListData.getImages())){
            mViewHolder.ivCelebImage.setImageResource(R.mipmap.ic_launcher);
        }else {
            try {
                // Shows the user drawable while loading and on failure; if the call throws, only
                // the trace is printed.
                Picasso.with(context).load(currentListData.getImages()).placeholder(R.drawable.user).error(R.drawable.user).into(mViewHolder.ivCelebImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // detach the listener so restoring the recycled checkbox state does not fire it
        mViewHolder.checkBox.setOnCheckedChangeListener(null);
        mViewHolder.checkBox.setChecked(currentListData.getCheckBox());

        // on check
        mViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // this is is the if part will check whether the max count is reached or not if count < 3

                if(MyFragmentRecycleViewAdapter.count < 3){
                    if(isChecked){

                        currentListData.setCheckBox(true);
                        // Mirrors the tick into PlaceholderFragment.myList at the bound position,
                        // so that list needs at least as many items as this adapter's list or get
                        // throws.
                        PlaceholderFragment.myList.get(position).setCheckBox(true);
                        try {
                            MyFragmentRecycleViewAdapter.Names.add(currentListData.getName());
                            MyFragmentRecycleViewAdapter.count += 1;
                        }catch (Exception e){e.printStackTrace();}

                    }else{
                        currentListData.setCheckBox(false);
                        PlaceholderFragment.myList.get(position).setCheckBox(false);
                        try {
                            MyFragmentRecycleViewAdapter.Names.remove(currentListData.getName());
                            MyFragmentRecycleViewAdapter.count -= 1;
                        }catch (Exception e){e.printStackTrace();
                        }
                    } // else of isChecked
                }else{
                    // this is the else part, works once the count reached 3: a selected item can be unselected, otherwise a toast is shown to the user

                    boolean isFound = false;
                    int index = 0;
                    // Scans the whole list, so with duplicate names only the last match is the one
                    // removed below.
                    for(int i=0;i<MyFragmentRecycleViewAdapter.Names.size();i++){
                        // index ends at the last entry equal to this row's name.
                        if(MyFragmentRecycleViewAdapter.Names.get(i).equals(currentListData.getName())){
                            isFound=true;
                            index =i;
                        }
                    }
                    // At the limit, only a row whose name is already in Names may change: its name
                    // is removed and the row unticked, bringing count from 3 to 2. Any other row,
                    // for example a fourth one being ticked, is unticked again and a toast
                    // explains the cap.
                    if(isFound){
                        MyFragmentRecycleViewAdapter.Names.remove(index);
                        MyFragmentRecycleViewAdapter.count -= 1;
                        mViewHolder.checkBox.setChecked(false);
                        currentListData.setCheckBox(false);
                        PlaceholderFragment.myList.get(position).setCheckBox(false);
                    }else{
                        Toast.makeText(MyFragmentRecycleViewAdapter.this.context, "Max limit reached, please un select from the 3 selected items", Toast.LENGTH_LONG).show();
                        mViewHolder.checkBox.setChecked(false);
                    }
                }// else of limit reached
            }
        }); // on check listener
    }

    @Override
    public int getItemCount()
    {
        // A null list gives no rows instead of throwing.
        return (null != list ? list.size() : 0);
    }
}

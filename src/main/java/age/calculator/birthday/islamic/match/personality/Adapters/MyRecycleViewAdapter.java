/*
 * Shows ListData rows as read-only cells: each bind copies birth place, name and occupation into
 * the row_view_celebs views and hands the image path to Picasso. Unlike the fragment adapter, it
 * has no selection and no shared static state. The context passed to the constructor serves every
 * image load.
 */
package age.calculator.birthday.islamic.match.personality.Adapters;

import age.calculator.birthday.islamic.match.personality.Models.ListData;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyViewHolder>  {

    private List<ListData> list;
    Context context;

    public MyRecycleViewAdapter(List<ListData> list,Context context) {
        this.list = list;
        this.context = context;
    }


    /**
     * Caches the three text views and the image view of an inflated row, so binds skip
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBirthPlace, tvName,tvOccupation;
        ImageView ivCelebImage;
        CheckBox  checkBox;


        public MyViewHolder(View view) {
            super(view);

            tvBirthPlace = (TextView) view.findViewById(R.id.tv_celeb_birth_place);
            tvName = (TextView) view.findViewById(R.id.tv_celeb_name);
            tvOccupation = (TextView) view.findViewById(R.id.tv_celeb_occupation);
            ivCelebImage = (ImageView) view.findViewById(R.id.iv_celebImage);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_view_celebs, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder mViewHolder, final int position) {
        final ListData currentListData = list.get(position);
        mViewHolder.tvBirthPlace.setText(currentListData.getBirthPlace());
        mViewHolder.tvName.setText(currentListData.getName());
        mViewHolder.tvOccupation.setText(currentListData.getOccupation());


        try {
            // Shows the user drawable while loading and when the load fails; an exception thrown
            // by the call is printed, and the row's image view is left unchanged.
            Picasso.with(context).load(currentListData.getImages()).placeholder(R.drawable.user).error(R.drawable.user).into(mViewHolder.ivCelebImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount()
    {
        // A null list yields an empty view rather than an exception.
        return (null != list ? list.size() : 0);
    }


}

/*
 * Feeds a grid with one cell per Celebs entry, showing name, occupation and birth place, and
 * loading the picture with Picasso. getView inflates row_grid_celebs only when no recycled view is
 * offered. It caches the cell's child views in a holder stored as the view's tag, then refills
 * those views from getItem on every call.
 */
package age.calculator.birthday.islamic.match.personality.Adapters;

import age.calculator.birthday.islamic.match.personality.Models.Celebs;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<Celebs> celebslist;
    /**
     * Built once from the constructor's context and reused for every inflate.
     */
    LayoutInflater inflater;


    public GridViewAdapter(Context mContext, List<Celebs> celebslist) {
        this.mContext = mContext;
        this.celebslist = celebslist;
         inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return celebslist.size();
    }

    @Override
    public Celebs getItem(int position) {
        return celebslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids don't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;

        // A null convertView means there is nothing to recycle, so a new cell is inflated with
        // attachToRoot false, because the grid adds the view itself, and a new holder is stored as
        // its tag. Otherwise the holder tagged here earlier is reused, which skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_grid_celebs, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {

            myViewHolder = (MyViewHolder) convertView.getTag();}

        final Celebs celeb = getItem(position);

        myViewHolder.tvName.setText(celeb.getName());
        myViewHolder.tvOccupation.setText(celeb.getOccupation());
        myViewHolder.tvLocation.setText(celeb.getBirthPlace());

        try {
            // Shows the user drawable while loading and on failure. If the call throws, the trace
            // is printed and the cell's image view is left as it was, which on a recycled cell is
            // the previous item's picture.
            Picasso.with(mContext).load(celeb.getImages()).placeholder(R.drawable.user).error(R.drawable.user).into(myViewHolder.ivCeleb);
        } catch (Exception e) { e.printStackTrace();}


        return convertView;
    }

    /**
     * Holds the four child views, looked up once per inflated cell.
     */
    private class MyViewHolder {
        ImageView ivCeleb;
        TextView tvName, tvOccupation,tvLocation;

        public MyViewHolder(View item) {
            tvName = (TextView) item.findViewById(R.id.activity_mc_Celeb_Name);
            tvOccupation = (TextView) item.findViewById(R.id.activity_mc_Celeb_Occupation);
            tvLocation = (TextView) item.findViewById(R.id.activity_mc_Celeb_Location);
            ivCeleb = (ImageView) item.findViewById(R.id.activity_mc_iv_celeb_Image);
        }
    }
}

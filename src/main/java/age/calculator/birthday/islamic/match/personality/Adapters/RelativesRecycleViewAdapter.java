/*
 * Lists saved relatives with their name, birth date and a downscaled photo turned upright from its
 * Exif orientation. Rows whose birth date contains today's day and month also show a cake icon.
 * Each row's menu button opens a popup to delete the relative from the default Realm, edit it in
 * SaveRelativesDialogFragment, or start an email or SMS to them. Menu actions read the relative
 * from SaveDatesFragment.copied at the row's position rather than from this adapter's list, so the
 * two must line up by index.
 */
package age.calculator.birthday.islamic.match.personality.Adapters;

import age.calculator.birthday.islamic.match.personality.Fragments.SaveDatesFragment;
import age.calculator.birthday.islamic.match.personality.Fragments.SaveRelativesDialogFragment;
import age.calculator.birthday.islamic.match.personality.Models.Relatives;
import age.calculator.birthday.islamic.match.personality.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.joda.time.DateTime;

public class RelativesRecycleViewAdapter extends RecyclerView.Adapter<RelativesRecycleViewAdapter.MyViewHolder> {

    private List<Relatives> list;
    Context context;



    /**
     * Overwritten on every bind, so it holds only the most recently bound relative; the click
     * handlers do not read it.
     */
    Relatives currentRelative = null;


    public RelativesRecycleViewAdapter(List<Relatives> list, Context context) {
        this.list = list;
        // The cast makes construction throw ClassCastException unless the context is an Activity,
        // which the popup and startActivity then use.
        this.context=(Activity) context;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvBirthDate;
        ImageView ivRelativeImage, ivContextMenu, ivCake;

        public MyViewHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.tv_relative_name);
            tvBirthDate = (TextView) view.findViewById(R.id.tv_relative_birth_date);
            ivRelativeImage = (ImageView) view.findViewById(R.id.iv_relative_Image);
            ivContextMenu = (ImageView) view.findViewById(R.id.iv_context_menu);
            ivCake = (ImageView) view.findViewById(R.id.iv_cake);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_view_relatives, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder mViewHolder, final int position) {
        // A missing or unreadable image file shows no photo. The menu listener below is always
        // attached.
        try {
            // Neither part is zero-padded, so on 5 March this is "5/3".
            String todaysDate = DateTime.now().getDayOfMonth() + "/" + DateTime.now().getMonthOfYear();
            currentRelative = list.get(position);
            mViewHolder.tvName.setText(currentRelative.getName());
            mViewHolder.tvBirthDate.setText(currentRelative.getBirthDate());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of the width and height, e.g. a 4000x3000 photo becomes
            // 500x375, which keeps each row's bitmap small.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(currentRelative.getImagePath(), options);
            Bitmap correctImage = RotateImage(bitmap, currentRelative.getImagePath());
            mViewHolder.ivRelativeImage.setImageBitmap(correctImage);

            // A substring test: a birth date such as "5/3/1990" contains "5/3" and shows the cake
            // on 5 March. Both branches set visibility because a recycled row may still show the
            // previous row's cake.
            if (currentRelative.getBirthDate().contains(todaysDate)) {
                mViewHolder.ivCake.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.ivCake.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // position is captured when the row is bound, so rows after a removed one hold outdated
        // indexes until they are rebound, which removeAt requests.
        mViewHolder.ivContextMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(context, mViewHolder.ivContextMenu);
                popup.inflate(R.menu.options_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.delete:
                                removeAt(position);
                                break;

                            case R.id.edit:
                                SaveRelativesDialogFragment dialogfragment = new SaveRelativesDialogFragment();
                                Bundle bundle = new Bundle();
                                // Passes the relative's fields and its position as arguments so
                                // the dialog can prefill them; it is shown through the fragment
                                // manager held statically by SaveDatesFragment.
                                bundle.putString("Name", SaveDatesFragment.copied.get(position).getName());
                                bundle.putString("Email", SaveDatesFragment.copied.get(position).getEmail());
                                bundle.putString("Mobile", SaveDatesFragment.copied.get(position).getMobile());
                                bundle.putString("BirthDate", SaveDatesFragment.copied.get(position).getBirthDate());
                                bundle.putString("ImagePath", SaveDatesFragment.copied.get(position).getImagePath());
                                bundle.putInt("position", position);
                                dialogfragment.setArguments(bundle);
                                dialogfragment.show(SaveDatesFragment.fragmentManager, "RelativesFragment");
                                break;

                            case R.id.send_email:
                                // ACTION_SENDTO with a mailto URI limits the chooser to email
                                // apps; the subject is prefilled and the body starts empty.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", SaveDatesFragment.copied.get(position).getEmail(), null));
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Happy BirthDay!");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                context.startActivity(Intent.createChooser(emailIntent, "Send email..."));

                                break;

                            case R.id.send_sms:
                                // The smsto URI carries the number to a messaging app, and
                                // sms_body prefills the text.
                                Uri smsUri = Uri.parse("smsto:"+SaveDatesFragment.copied.get(position).getMobile());
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                                smsIntent.putExtra("sms_body", "Happy Birthday!");
                                context.startActivity(smsIntent);
                                break;
                        }
                        // Returning false reports the click as not consumed; the chosen action has
                        // already run.
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != list ? list.size() : 0);
    }

    /**
     * Returns the bitmap rotated clockwise by the angle its file's Exif orientation tag asks for,
     * or null when bitmap is null.
     */
    Bitmap RotateImage(Bitmap bitmap, String path) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(path);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // A file without readable Exif data keeps its orientation.
        int orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int angle = 0;

        // Only the three pure rotations change the angle; mirrored or other orientation values
        // leave 0, giving an unrotated copy.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
        }

        Matrix mat = new Matrix();
        mat.postRotate(angle);

        // Returns a rotated, filtered copy. For 90 and 270, width and height swap, e.g. 500x375
        // becomes 375x500. A file that does not decode gives no bitmap, so the row shows none.
        return bitmap == null ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

    }






    public void removeAt(final int position) {
        // Realm must be initialised before getDefaultInstance; the instance is closed once
        // executeTransaction, which runs synchronously on this thread, returns.
        Realm.init(context);
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes by index from all Relatives records in query order, so the row position
                // is taken as the record's index in that result.
                RealmResults<Relatives> relatives = realm.where(Relatives.class).findAll();
                relatives.deleteFromRealm(position);
                SaveDatesFragment.copied.remove(position);
                // Removal is announced after the record and the copied entry are gone; the range
                // change rebinds the later rows so their captured positions shift down by one.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, relatives.size());
                Toast.makeText(context,"deleted successfully",Toast.LENGTH_SHORT).show();
            }
        });
        defaultRealm.close();
    }



}

/*
 * Edits the fields of one relative and writes them to Realm on save. Without arguments it creates
 * a new relative; with them it fills the form and keeps position, the index into all stored
 * relatives, for save to update. The date picker and photo picker set birthDate and imagePath,
 * which save writes as they stand, so either may still be null. After saving it reloads every
 * SaveDatesFragment in its fragment manager and dismisses itself.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import age.calculator.birthday.islamic.match.personality.Models.Relatives;
import age.calculator.birthday.islamic.match.personality.R;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Adds a relative, or edits the one at "position" when the arguments carry the bundle built by the
 * row menu's Edit. The birth date is kept as day/month/year without zero padding, and the photo is
 * copied into the app's own files.
 */
public class SaveRelativesDialogFragment extends DialogFragment {
    private static final int PICK_IMAGE = 1;
    EditText mEditTextName, mEditTextEmail, mEditTextMobile;
    TextView mTextViewBirthDate;
    ImageView mImageViewPhoto;
    String birthDate, imagePath;
    /**
     * -1 marks a new relative; any value from 0 up selects that index of the unfiltered Realm
     * query in save.
     */
    int position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_save_relatives, container, false);
        mEditTextName = (EditText) rootView.findViewById(R.id.et_relative_name);
        mEditTextEmail = (EditText) rootView.findViewById(R.id.et_relative_email);
        mEditTextMobile = (EditText) rootView.findViewById(R.id.et_relative_mobile);
        mTextViewBirthDate = (TextView) rootView.findViewById(R.id.tv_relative_pick_date);
        mImageViewPhoto = (ImageView) rootView.findViewById(R.id.iv_relative_photo);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mEditTextName.setText(bundle.getString("Name"));
            mEditTextEmail.setText(bundle.getString("Email"));
            mEditTextMobile.setText(bundle.getString("Mobile"));
            birthDate = bundle.getString("BirthDate");
            mTextViewBirthDate.setText(birthDate);
            imagePath = bundle.getString("ImagePath");
            mImageViewPhoto.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            // Bundle.getInt gives 0 when the key is missing, so arguments must carry position or
            // the first relative is edited.
            position = bundle.getInt("position");
        }

        mTextViewBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                Calendar ca = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months run from 0, hence the +1: picking 1 January 2000
                        // arrives as month 0 and is kept as "1/1/2000".
                        birthDate = day + "/" + (month + 1) + "/" + year;
                        mTextViewBirthDate.setText(birthDate);
                    }
                }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mImageViewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        rootView.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save runs its transaction synchronously, so the reload below already sees the
                // change.
                save();
                // The dialog was shown on the activity's fragment manager, the same one that holds
                // the pager's tabs, so the saved-dates tab is found here.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof SaveDatesFragment) {
                        ((SaveDatesFragment) fragment).loadRelatives();
                    }
                }
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the current photo in place.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The time stamp makes each copy a new file, so picking again never overwrites a
                // photo another relative points to.
                File file = new File(getActivity().getFilesDir(), "relative_" + System.currentTimeMillis() + ".jpg");
                InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
                // Set only after the whole stream is copied; a failed copy keeps the previous
                // path.
                imagePath = file.getAbsolutePath();
                mImageViewPhoto.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void save() {
        Realm.init(getActivity());
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // In edit mode the managed object is fetched inside the transaction, so the
                // setters below change it in place; a new object stays unmanaged until
                // copyToRealm.
                Relatives relative = position < 0 ? new Relatives()
                        : realm.where(Relatives.class).findAll().get(position);
                relative.setName(mEditTextName.getText().toString());
                relative.setEmail(mEditTextEmail.getText().toString());
                relative.setMobile(mEditTextMobile.getText().toString());
                relative.setBirthDate(birthDate);
                relative.setImagePath(imagePath);
                if (position < 0) {
                    realm.copyToRealm(relative);
                }
            }
        });
    }
}

/*
 * Exercises the saved-birthdays tab. Relatives are added through the app's dialog fragment, stored
 * in Realm, and listed with a cake icon on rows whose birthday is today. The helpers fill the
 * dialog, pick a date through the DatePickerDialog and a photo through a faked ACTION_GET_CONTENT
 * result, then press save. After each change the tests check both the list and the Realm records.
 * setUp empties Realm's Relatives before building the activity, so row positions start at zero,
 * and native graphics mode makes JPEG encoding, EXIF reading and bitmap scaling actually run.
 */
package age.calculator.birthday.islamic.match.personality.Fragments;

import static age.calculator.birthday.islamic.match.personality.TestSupport.clickPopupItem;
import static age.calculator.birthday.islamic.match.personality.TestSupport.idle;
import static age.calculator.birthday.islamic.match.personality.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.Models.Relatives;
import age.calculator.birthday.islamic.match.personality.R;
import age.calculator.birthday.islamic.match.personality.TestSupport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedBirthdaysTest {
    private TabActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Deleting index 0 of the live results shrinks them, so the loop ends once every record is
        // gone.
        RealmResults<Relatives> saved = Realm.getDefaultInstance().where(Relatives.class).findAll();
        while (!saved.isEmpty()) {
            saved.deleteFromRealm(0);
        }
        activity = TestSupport.tabActivity();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        idle();
    }

    /**
     * Writes a 64 by 32 JPEG into the cache directory and tags it with the given EXIF orientation,
     * so the app's rotation handling has a real tag to read.
     */
    private File photo(int exifOrientation) throws Exception {
        File file = File.createTempFile("photo", ".jpg", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + exifOrientation);
        exif.saveAttributes();
        return file;
    }

    private View dialogView() {
        // The add and edit dialogs are both found by this tag, and getView returns the dialog's
        // content.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("RelativesFragment");
        return dialog.getView();
    }

    private void add(String name, String email, String mobile, LocalDate birth, File photo) {
        // The add button opens the dialog, and the idle lets the fragment transaction finish
        // before fillAndSave looks the dialog up.
        activity.findViewById(R.id.btn_add).performClick();
        idle();
        fillAndSave(name, email, mobile, birth, photo);
    }

    private void fillAndSave(String name, String email, String mobile, LocalDate birth, File photo) {
        View view = dialogView();
        ((EditText) view.findViewById(R.id.et_relative_name)).setText(name);
        ((EditText) view.findViewById(R.id.et_relative_email)).setText(email);
        ((EditText) view.findViewById(R.id.et_relative_mobile)).setText(mobile);
        // A null birth date or photo skips that step, so an edit can change only the text fields.
        if (birth != null) {
            view.findViewById(R.id.tv_relative_pick_date).performClick();
            idle();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // java.time numbers months 1 to 12 and the picker numbers them from 0, hence the minus
            // one.
            picker.updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        if (photo != null) {
            view.findViewById(R.id.iv_relative_photo).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Answers the app's pick request as if a gallery had returned the file's Uri.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            idle();
        }
        view.findViewById(R.id.btn_save).performClick();
        idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_relatives);
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private RealmResults<Relatives> saved() {
        return Realm.getDefaultInstance().where(Relatives.class).findAll();
    }

    private void addAnnAndBob() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate bob = LocalDate.of(2000, 6, 15);
        // Bob must not have his birthday today, or his row would show the cake. When today's
        // "day/month" appears anywhere in "15/6/2000", as "15/6" does on 15 June, he moves to 16
        // July.
        if ("15/6/2000".contains(today.getDayOfMonth() + "/" + today.getMonthValue())) {
            bob = LocalDate.of(2000, 7, 16);
        }
        // Ann is born exactly 30 years before today, so her birthday is today.
        add("Ann", "ann@example.com", "5551234", today.minusYears(30), photo(ExifInterface.ORIENTATION_NORMAL));
        add("Bob", "bob@example.com", "5559876", bob, photo(ExifInterface.ORIENTATION_NORMAL));
    }

    @Test
    public void addedRelativesAreListedWithCakeOnTodaysBirthday() throws Exception {
        addAnnAndBob();
        LocalDate born = LocalDate.now().minusYears(30);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Ann", TestSupport.text(row(0), R.id.tv_relative_name));
        assertEquals(born.getDayOfMonth() + "/" + born.getMonthValue() + "/" + born.getYear(),
                TestSupport.text(row(0), R.id.tv_relative_birth_date));
        // A row whose birthday is today shows the cake, and other rows keep it INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_cake).getVisibility());
        assertEquals("Bob", TestSupport.text(row(1), R.id.tv_relative_name));
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.iv_cake).getVisibility());
        assertEquals(2, saved().size());
        // The picked photo is stored under the app's files directory, not at its source path.
        assertTrue(saved().get(0).getImagePath().startsWith(activity.getFilesDir().getPath()));

        // A relative saved without a photo gets the cake too.
        add("Dee", "dee@example.com", "5550002", LocalDate.now().minusYears(20), null);
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.iv_cake).getVisibility());
    }

    @Test
    public void rowMenuSendsEditsAndDeletes() throws Exception {
        addAnnAndBob();

        row(0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clickPopupItem(activity, "Send Email");
        // The email intent arrives wrapped as the EXTRA_INTENT of the intent that was started.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address sits in the Uri's scheme-specific part.
        assertEquals("ann@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Happy BirthDay!", email.getStringExtra(Intent.EXTRA_SUBJECT));

        row(0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clickPopupItem(activity, "Send SMS");
        Intent sms = nextStarted();
        // The SMS intent starts directly, with the mobile number in an smsto Uri and the greeting
        // under "sms_body".
        assertEquals("smsto:5551234", sms.getDataString());
        assertEquals("Happy Birthday!", sms.getStringExtra("sms_body"));

        row(1).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clickPopupItem(activity, "Edit");
        // Edit opens the same dialog, filled with the row's current values.
        assertEquals("Bob", ((EditText) dialogView().findViewById(R.id.et_relative_name)).getText().toString());
        fillAndSave("Robert", "rob@example.com", "5550000", null, null);
        // The edit updates the record in place: positions stay the same, and the other record is
        // untouched.
        assertEquals("Robert", saved().get(1).getName());
        assertEquals("Ann", saved().get(0).getName());
        assertEquals("Robert", TestSupport.text(row(1), R.id.tv_relative_name));

        row(0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clickPopupItem(activity, "Delete");
        // Delete removes both the record and its row, and the remaining relative moves to position
        // 0.
        assertEquals("deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().size());
        assertEquals("Robert", saved().get(0).getName());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Robert", TestSupport.text(row(0), R.id.tv_relative_name));
    }

    @Test
    public void photoIsTurnedUprightFromItsExifOrientation() throws Exception {
        add("Cy", "cy@example.com", "5550001", LocalDate.of(1980, 1, 2), photo(ExifInterface.ORIENTATION_ROTATE_90));
        Bitmap shown = ((BitmapDrawable) ((ImageView) row(0).findViewById(R.id.iv_relative_Image)).getDrawable()).getBitmap();
        // Rotating by 90 degrees swaps the sides of the 64 by 32 photo to 32 by 64, and the shown
        // bitmap is one eighth of that, 4 by 8.
        assertEquals(4, shown.getWidth());
        assertEquals(8, shown.getHeight());
    }
}

package age.calculator.birthday.islamic.match.personality.Activities;

import age.calculator.birthday.islamic.match.personality.Ad.classes.AdMob;
import age.calculator.birthday.islamic.match.personality.Ad.classes.GetCountryCode;
import age.calculator.birthday.islamic.match.personality.R;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The launcher. It sets the values that PopUpTask sends to the configuration server and starts the
 * country lookup; PopUpTask then opens TabActivity and finishes this screen.
 */
public class SplashActivity extends Activity {
    public static String imei_no, package_name, v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new AdMob();
        package_name = getPackageName();
        try {
            v = getPackageManager().getPackageInfo(package_name, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        imei_no = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new GetCountryCode(this).execute();
    }
}

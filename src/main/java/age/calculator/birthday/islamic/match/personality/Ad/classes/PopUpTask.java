package age.calculator.birthday.islamic.match.personality.Ad.classes;

import age.calculator.birthday.islamic.match.personality.Activities.SplashActivity;
import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;
import age.calculator.birthday.islamic.match.personality.NativeFunction.NativeFunctions;
import age.calculator.birthday.islamic.match.personality.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONObject;

public class PopUpTask extends AsyncTask<String, Void, JSONObject>{
	public static String Domain_Url,App_id,Dev_id,Agent="";	
	public static String status_start,status_end,Admob_banner,Admob_interstitial,Adcolony_Appid,Adcolony_Zoneid,Facebook_banner,Facebook_intesterial,Rate_url,Email_id,btn_text;
	public static String[] Banner_Ratio,Interestitial_Ratio;
	ProgressDialog pDialog;
	static Context mcontxt;
	String not_installed_packs;
	boolean flag = false;
	public static String url = NativeFunctions.popupurl() + SplashActivity.imei_no + "&c="
			+ GetCountryCode.CountryCode + "&p=" + SplashActivity.package_name+ "&v=" + SplashActivity.v;
	
	public PopUpTask(Context cntxt){
		mcontxt = cntxt;
	}	
	
	ProgressDialog pd;
	@Override
	protected void onPreExecute() {
		try {
			
			pDialog = new ProgressDialog(mcontxt,R.style.AppTheme);
        	pDialog.setCancelable(false);
        	
		} catch (Exception e) {
		}
	}
	@Override
	protected JSONObject doInBackground(String... params) {
		return new JsonClass().Getresponse2(url,mcontxt,0);
	}

	@Override
	protected void onPostExecute(JSONObject response) {
		super.onPostExecute(response);
		
		try {
			if (pDialog.isShowing()) {
        		pDialog.dismiss();
        	}
		} catch (Exception e) {
		}
		
		
		if (response != null) {
		try {
				// resets the shared result list
				new Helping2(mcontxt);			
			JSONObject jobject=response.getJSONObject("result");
				status_start=jobject.optString("status_start");
				status_end=jobject.optString("status_end");
				Admob_banner=jobject.optString("admob_banner");
				Admob_interstitial=jobject.optString("admob_intesterial");
				Adcolony_Appid=jobject.optString("adcolony_appid");
				Adcolony_Zoneid=jobject.optString("adcolony_zoneid");
				Facebook_banner=jobject.optString("facebook_banner");
				Facebook_intesterial=jobject.optString("facebook_intesterial");
				Dev_id=jobject.optString("startapp_developer");
				App_id=jobject.optString("startapp_appid");
				Domain_Url=jobject.optString("domain");
				Domain_Url = Helping2.convert(Domain_Url);
				
				Agent=jobject.optString("agent");
				Agent = Helping2.convert(Agent);
				
				Banner_Ratio=jobject.optString("banner_ratio").split(",");
				Interestitial_Ratio=jobject.optString("intesterial_ratio").split(",");
				Rate_url=jobject.optString("rate_url");
				Email_id=jobject.optString("email");
				btn_text=jobject.optString("btn_text");
				 
				String packs=jobject.optString("packages");				
				if (status_start.equals("true") || status_end.equals("true")) {
					if (!packs.equals("")) {
						not_installed_packs="";
						String[] pack_names=packs.split(",");
						for (int i = 0; i < pack_names.length; i++) {
							if (!appInstalledOrNot(pack_names[i])) {
								if (not_installed_packs.equals("")) {
									not_installed_packs=pack_names[i];
								}else{
									not_installed_packs=not_installed_packs+","+pack_names[i];
								}						
							}
						}
						// the popup shows while a listed package is not installed
						flag = status_start.equals("true") && !not_installed_packs.equals("");
					}else{
						if (status_start.equals("true")) {
							flag = true;
						}
					}
				}		
		} catch (Exception e) {
		}
		
		}else{
			Toast.makeText(mcontxt, "Couldn't connect to server...", Toast.LENGTH_SHORT).show();
		}
		
		Intent intent=new Intent(mcontxt,TabActivity.class);
		if (response != null) {
			intent.putExtra("Result", response.toString());
		}else{
			intent.putExtra("Result", "");
		}
		intent.putExtra("Flag",flag);
		mcontxt.startActivity(intent);
		
		((Activity) mcontxt).finish();
	}

	public boolean appInstalledOrNot(String packageName) {
		  PackageManager pm = mcontxt.getPackageManager();
		  boolean app_installed = false;
		  try {
		         pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES );
		         app_installed = true;
		     }
		  catch (PackageManager.NameNotFoundException e) {
		         app_installed = false;
		  }
		  return app_installed;
		}
	
}

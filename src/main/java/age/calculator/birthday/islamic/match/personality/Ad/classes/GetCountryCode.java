/*
 * Looks up the device's country from the ip-api JSON service on a background thread and stores the
 * countryCode field in the static CountryCode. It then starts PopUpTask in every case, whether or
 * not the lookup succeeded.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

public class GetCountryCode extends AsyncTask<String, Void, JSONObject> {
	String url = "http://ip-api.com/json";
	public static String CountryCode="";
	
	Context mcontext;
	public GetCountryCode(Context context){
		this.mcontext = context;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected JSONObject doInBackground(String... args) {
		return new JsonClass().Getresponse(url, mcontext);
	}

	@Override
	protected void onPostExecute(JSONObject json) {
			super.onPostExecute(json);
		if (json != null) {
			try {
				
				// A missing key throws here, and CountryCode keeps its previous value.
				CountryCode=json.getString("countryCode");
				new PopUpTask(mcontext).execute();
			}
			catch(Exception e)
			{
				new PopUpTask(mcontext).execute();
			}
		}
		else
		{
			new PopUpTask(mcontext).execute();
		}
	}

}

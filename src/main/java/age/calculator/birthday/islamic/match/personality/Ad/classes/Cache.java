/*
 * Fetches text over HTTP, sending the PopUpTask user agent and basic credentials built from
 * Helping2's decoded fields. getPage fetches directly. getXmlFromUrl2 puts a DBCache table in
 * front of the request: it returns a recent stored copy if one exists, otherwise it posts and
 * stores the new body, and on failure it falls back to any stored copy.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Time;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Cache {
	/**
	 * Returns the body whatever the status code, or null on any exception.
	 */
	public String getPage(String url) {

		String result = null;
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);
			httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT,PopUpTask.Agent);
			httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY,new UsernamePasswordCredentials(Helping2.admob_id,Helping2.start_app_id));
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();

			result = EntityUtils.toString(httpEntity);
		} catch (Exception e) {

			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public String getXmlFromUrl2(String url, Context context,int mins) {

		String xml = null;
		DBCache dbHelper = new DBCache(context);
		dbHelper.open();
		int currTime = 0;

		Time time = new Time();
		time.setToNow();
		// Seconds since the epoch, matching the unit stored in the time column.
		currTime = (int) (time.toMillis(false) / 1000);

		// The freshness window is mins*60 seconds. Example: with mins 5 and currTime 1000000, only
		// rows with time above 999700 count as fresh.
		Cursor webServicesRecord = dbHelper.getRecordsByTime(url,currTime - (mins * 60));
		if (webServicesRecord.getCount() > 0) {
			webServicesRecord.moveToFirst();
			xml = webServicesRecord.getString(webServicesRecord.getColumnIndex(DBCache.KEY_RESULT));
			webServicesRecord.close();
			dbHelper.close();
			return xml;
		}
		webServicesRecord.close();

		try {
			HttpPost httpPost = new HttpPost(url);
			HttpParams httpParameters = new BasicHttpParams();
			// Connect and read timeouts are each 30 seconds.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);

			int timeoutSocket = 30000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
			httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT,PopUpTask.Agent);
			httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY,new UsernamePasswordCredentials(Helping2.admob_id,Helping2.start_app_id));
			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				xml = EntityUtils.toString(httpEntity);
				// Old rows for this URL are removed first, so each successful fetch leaves exactly
				// one row for it.
				dbHelper.deleteRecordsByUrl(url);

				dbHelper.insertRecords(url, xml, currTime);

			} else {

				// On a non-200 status, the newest stored row for the URL is returned regardless of
				// its age, or null if none exists.
				Cursor pr = dbHelper.getRecordsByUrl(url);
				if (pr.getCount() > 0) {
					pr.moveToFirst();
					xml = pr.getString(pr.getColumnIndex(DBCache.KEY_RESULT));
					pr.close();
					dbHelper.close();
					return xml;
				} else
					xml = null;
				pr.close();
			}
		} catch (Exception e) {

			// Network or parsing errors use the same stale-row fallback as a non-200 status.
			Cursor pr = dbHelper.getRecordsByUrl(url);
			if (pr.getCount() > 0) {
				pr.moveToFirst();
				xml = pr.getString(pr.getColumnIndex(DBCache.KEY_RESULT));
				pr.close();
				dbHelper.close();
				return xml;
			} else
				xml = null;
			pr.close();
		}
		dbHelper.close();
		return xml;
	}
}

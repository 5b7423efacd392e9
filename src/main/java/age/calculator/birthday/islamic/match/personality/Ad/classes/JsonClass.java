package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JsonClass {
	public JSONObject Getresponse(String urlString, Context context){
		
		 try {
		 HttpParams httpParameters = new BasicHttpParams();  	
         int timeoutConnection = 3000; // (3S)   
         HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);  
         int timeoutSocket = 3000; // (3 Seconds)  
         HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		 HttpClient client = new DefaultHttpClient(httpParameters);	  
	     HttpGet httpGet = new HttpGet(urlString);  
	   
      	HttpResponse httpResponse = client.execute(httpGet);  
	
			HttpEntity resEntity=httpResponse.getEntity(); 
    	String in=EntityUtils.toString(resEntity);
    	return new JSONObject(in);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public JSONObject Getresponse(String urlString,boolean flag){
		
		 try {
			 
			String out=new Cache().getPage(urlString);
			out=Helping2.convert(out);
			
			if (out.equals("")) {
				out="{}";
			}
    	return new JSONObject(out);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public JSONObject Getresponse2(String urlString, Context cntxt,int n){
		 try {
			 String jsonData = new Cache().getXmlFromUrl2(urlString, cntxt, n);
			 return new JSONObject(jsonData);
		 } catch (Exception e) {
			e.printStackTrace();
		} return null;
	 	}

	public String GetString(String urlString, Context cntxt,int n){
		 try {
			 return new Cache().getXmlFromUrl2(urlString, cntxt, n);
		 } catch (Exception e) {
		} return null;
	 	}
}

package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Helping2 {
	public static ArrayList<String> result;
	public static String admob_id="YOUR_ADMOB_AD_UNIT_ID";
	public static String start_app_id="YOUR_STARTAPP_APP_ID";
	public static String developer_id="YOUR_STARTAPP_DEVELOPER_ID";
	OutputStreamWriter wr;
	String servicePath;
	Context context;
	public Helping2(Context context) {
		this.context=context;
		result=new ArrayList<String>();
	}
	public String getCurl2(String apiurl,String startMarker,String endMarker,String postdata,String headers){
		try {
			for (int i = 0; i < result.size(); i++) {
				if (apiurl.equals("{"+i+"}")) {
					apiurl=apiurl.replaceAll(Pattern.quote("{"+i+"}"),
							result.get(i));
				}
				else{
				apiurl=apiurl.replaceAll(Pattern.quote("{"+i+"}"),URLEncoder.encode(result.get(i),"UTF-8"));
				}
				startMarker=startMarker.replaceAll(Pattern.quote("{"+i+"}"), result.get(i));
				endMarker=endMarker.replaceAll(Pattern.quote("{"+i+"}"), result.get(i));
				if (postdata.equals("{"+i+"}")) {
					postdata=postdata.replaceAll(Pattern.quote("{"+i+"}"),
							result.get(i));
				}
				else{
				postdata=postdata.replaceAll(Pattern.quote("{"+i+"}"),URLEncoder.encode(result.get(i),"UTF-8"));
				}
				headers=headers.replaceAll(Pattern.quote("{"+i+"}"), result.get(i));
			}
			HttpClient client=new DefaultHttpClient();
			HttpRequestBase request;
			if (apiurl.contains("@")) { //in curl for username password....
				String[] parts=apiurl.split("@");
				String host=parts[1];
				String username,password;
				if (apiurl.contains("http://")) {
					parts[0]=parts[0].replace("http://", "");
					apiurl="http://"+host;
				}
				else if (apiurl.contains("https://")) {
					parts[0]=parts[0].replace("https://", "");
					apiurl="https://"+host;
				}
				else {
					apiurl=host;
				}
				String authinfo=parts[0];
				String[] part2=authinfo.split(":");
				password=part2[1];
				username=part2[0];
				((AbstractHttpClient)client).getCredentialsProvider().setCredentials(
						new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT), 									
						new UsernamePasswordCredentials(username,password)); 
			}
			if (!postdata.equals("")) {
				List<NameValuePair> namevaluepair=new ArrayList<NameValuePair>();
				String[] postPairs=postdata.split("&");
			
				for (int i = 0; i <postPairs.length; i++) {
					String[] k=postPairs[i].split("=");
					namevaluepair.add(new BasicNameValuePair(URLDecoder.decode(k[0],"UTF-8"), URLDecoder.decode(k[1],"UTF-8")));
				}
				request=new HttpPost(apiurl);
			    ((HttpPost)request).setEntity(new UrlEncodedFormEntity(namevaluepair));
			}
			else
			request=new HttpGet(apiurl);			
			if (!headers.equals("")) {
				String[] headerPairs=headers.split("\\|");
				for (int i = 0; i < headerPairs.length; i++) {
					String[] k=headerPairs[i].split("=");
					if (k[0].contains("Authorization")) {
						byte[] value=Base64.decode(k[1].split(" ")[1], Base64.DEFAULT);
							String s1=new String(value,"UTF-8");
							String[] auth=s1.split(":");
							((AbstractHttpClient)client).getCredentialsProvider().setCredentials(
									new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT), 									
									new UsernamePasswordCredentials(auth[0],auth[1])); 
					}
					
					else
					request.setHeader(k[0], k[1]);
				}
			}
			HttpResponse response=client.execute(request);
			HttpEntity resEntity=response.getEntity(); 
			String xml=EntityUtils.toString(resEntity);
			int startfrom=0;
			int endto=xml.length();
			if (!startMarker.equals("")) {
				startfrom=xml.indexOf(startMarker);
				if (startfrom>=0) startfrom+=startMarker.length();
			}
			if (!endMarker.equals("") && startfrom>=0) {
				endto=xml.indexOf(endMarker, startfrom);
			}
			if (startfrom>=0 && endto>=0) {
				result.add(xml.substring(startfrom, endto));
			}
			else{
				result.add(xml);
			}
			System.out.println("Result= "+result);
		} catch (Exception e) {
			// keeps one entry per call, so later {n} placeholders still match their calls
			result.add("");
			System.out.println("Result= "+result);
			e.printStackTrace();
		}
		return null;

	}
	public static String convert(String data)
    {  
       if(developer_id.equals(""))
    	   return data;
		 if (data==null)
		 {
			 return "";
		 }
		 else
		 {
        char[] chars=data.toCharArray();            
		developer_id=developer_id.replace(String.valueOf(' '),"");
        if (developer_id.length()<8) {
        	 return data;
		 }
        int len=32;
        if (developer_id.length()<32) {
			len=developer_id.length();
		}
        ArrayList<Integer> key = new ArrayList<Integer>();
        char keyChar;
        for (int i = 0; i < len; i++) {
            
        	keyChar = developer_id.charAt(i);
            key.add(keyChar & 31);
        	           
        }
        String converted = "";
        int count = 0;
        for (int j = 0; j < data.length(); j++) 
        {
      
         int a=0;
         int b=0;
         int p=0;
         int tt=0;
         int rtt = key.get(count);
         char f=data.charAt(j);
         a=f;
         b=a&224;
         // characters with any of the upper three low-byte bits set are XORed with the key
         if (b>=1) {
        	tt=a;
        	p=tt^rtt;
        	chars[j]=(char)p;
		}
         else
         {
        	 p=a;
        	 chars[j]=(char)p;
         }
         converted += String.valueOf(chars[j]);
         count++;
		if (count == len)
                {
                    count = 0;
                }
            
        }
        return converted;
        
		 }
    }
	public String getXMLFromEncodedUrl(String url) {
		String ret = null;
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(url);
			
			HttpResponse response = httpclient.execute(httpget);
			InputStream instream = response.getEntity().getContent();
			if (instream != null) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(instream));			
				ret = convert(reader.readLine());
				reader.close();
			}
			httpclient.getConnectionManager().shutdown();
		} catch (Exception e) {
		}
		return ret;
	}
	public String encodeUrl(String url)
	{
		url=url.replace(":","u00253A");
		url=url.replace("/","u00252F");
		url=url.replace("?","u00253F");
		url=url.replace("=","u00253D");
		url=url.replace("&","u002526");
		return url;
	}
}

package age.calculator.birthday.islamic.match.personality.Ad.classes;

import age.calculator.birthday.islamic.match.personality.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class PopupActivity extends Activity{
	public int popupFlag=0;
	public String status_end,close_button;
	TextView Headlines_txt, Detail_txt;
	String header, body_text, target_url,btn_text,image_url;
	SmartImageView image;
	Button close_btn, browse_btn;
	String is_web="",web_url; 
	WebView popup_web;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_popup);
		popupFlag=1;	
		
		if (Data.act != null) {
			Data.act.popActivity = this;
		}
	
		String resp=getIntent().getExtras().getString("Json");
		
		if (resp != null) {
		try {	
			JSONObject json=new JSONObject(resp);
			status_end=json.getJSONObject("result").getString("status_end");
			close_button=json.getJSONObject("result").getString("close_btn");
			is_web=json.getJSONObject("result").getString("is_web");
			web_url=json.getJSONObject("result").getString("web_url");
			header=json.getJSONObject("result").getString("header");
			body_text=json.getJSONObject("result").getString("body");
			target_url=json.getJSONObject("result").getString("btn_url");
			btn_text=json.getJSONObject("result").getString("btn_text");
			image_url=json.getJSONObject("result").getString("img_url");
		} catch (Exception e) {
			finish();
			return;
		}
		}else{
			finish();
			return;
		}
		
		Headlines_txt=(TextView)findViewById(R.id.headlines_popup);
		Detail_txt=(TextView)findViewById(R.id.details_popup);
		close_btn=(Button)findViewById(R.id.close_popup);
		browse_btn=(Button)findViewById(R.id.browse_btn);
		browse_btn.setText(btn_text);
		image=(SmartImageView)findViewById(R.id.image);
		popup_web=(WebView)findViewById(R.id.popup_web);
		if(is_web.equals("true"))
		{
			if(close_button.equals("false"))
				close_btn.setVisibility(View.GONE);
			
			Headlines_txt.setVisibility(View.GONE);
			Detail_txt.setVisibility(View.GONE);
			browse_btn.setVisibility(View.GONE);
			popup_web.setVisibility(View.VISIBLE);
			
			popup_web.getSettings().setJavaScriptEnabled(true);
			popup_web.getSettings().setAppCacheEnabled(true);
			popup_web.getSettings().setPluginState(WebSettings.PluginState.ON);
			popup_web.getSettings().setSaveFormData(true);
			popup_web.setWebViewClient(new WebViewClient());
			popup_web.setWebChromeClient(new WebChromeClient());
			popup_web.loadUrl(web_url);
			popup_web.setWebViewClient(new WebViewClient() {
				
				ProgressDialog progrDialog;
				
				public boolean shouldOverrideUrlLoading(WebView view, String url) 
				{
					
					if (url != null 
							&& url.equals(web_url)) 
					{
						view.loadUrl(url);
					} 
					else 
					{
						Context context = view.getContext();
						
						Intent intent 	= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					
						context.startActivity(intent);
					}
					return true;
				}
				public void onLoadResource  (WebView view, String url )
				{
					if(progrDialog == null)	
					{							
						progrDialog	= new ProgressDialog(PopupActivity.this);
						progrDialog.setMessage("Loading...");
						progrDialog.setCancelable(true);
						progrDialog.show();
					}
				};
				public void onPageFinished(WebView view, String url)
				{
					try
					{
						if(progrDialog.isShowing())
							progrDialog.dismiss();
						
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			
			
			
			
		}
		else
		{
			if(close_button.equals("false"))
				close_btn.setVisibility(View.GONE);
			
			Headlines_txt.setVisibility(View.VISIBLE);
			Detail_txt.setVisibility(View.VISIBLE);
			browse_btn.setVisibility(View.VISIBLE);
			popup_web.setVisibility(View.GONE);
			
			browse_btn.setText(btn_text);
			
			if (image_url.equals("")) {
				image.setVisibility(View.GONE);
			}else{
				image.setVisibility(View.VISIBLE);
				image.setImageUrl(image_url,R.drawable.app_icon);
			}
			browse_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target_url));
						startActivity(browserIntent);
					} catch (Exception e) {
						
						Toast.makeText(PopupActivity.this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
			
			Headlines_txt.setText(header);
			Detail_txt.setText(body_text);
		}
		close_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupFlag=0;
				finish();
				
			}
		});	
		
	}
	
	@Override
	public void onBackPressed() {
		popupFlag=0;
		finish();
		super.onBackPressed();
	}
	
}

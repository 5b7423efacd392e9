/*
 * Loads one banner or one interstitial ad per instance. The network is chosen by weight from the
 * ratio arrays in PopUpTask. Each network's failure callback moves on to another network. The is_*
 * flags record which networks have been tried, so once both AdMob and Facebook have failed the
 * chain ends at StartApp, and for interstitials at AdColony. Interstitial callbacks write the
 * loaded network's name into the shared static readyInterstitial, which Show reads later. Banner
 * callbacks make the caller's RelativeLayout visible and add ad views to it.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdmobAds {
	AdView adView;
	String mUrl;
	Context mcontext;
	Activity act;
	RelativeLayout mBannerView;
	public static StartAppAd startAppAd;
	public static InterstitialAd interstitialAd;
	/**
	 * Shared by every instance. The initial blank matches no network, so Show does nothing until a
	 * load callback sets it to admob, facebook or adcolony. An AdColony ad that is not ready sets
	 * it to non.
	 */
	public static String readyInterstitial=" ";
	private com.facebook.ads.InterstitialAd interstitialAdF;
	private com.facebook.ads.AdView adViewF;
	public static AdColonyVideoAd ad;
	/**
	 * is_admob and is_facebook track tried banner networks, and the _int pair tracks tried
	 * interstitial networks. When both flags of a pair are true, failures stop alternating and
	 * fall through to StartApp.
	 */
	boolean is_admob=false;
	boolean is_facebook=false;
	boolean is_admob_int=false;
	boolean is_facebook_int=false;
	
	boolean flag=false;
	/**
	 * A value of 0 selects the small banner formats; any other value selects the 250-high
	 * rectangle formats.
	 */
	private int size=0;
	public AdmobAds(Activity activity,RelativeLayout mBanner,int size)
	{
		this.mcontext=activity;
		this.act=activity;
		this.mBannerView=mBanner;
		this.is_admob=false;this.is_facebook=false;this.is_admob_int=false;this.is_facebook_int=false;
		this.size=size;
		// Loading starts at once, so mBanner must already have layout params, because
		// RandomizeBanner writes their height.
		RandomizeBanner(this.size);
	}
	public AdmobAds(Activity activity){
		this.mcontext=activity;
		this.act=activity;
		// This only starts loading. The caller shows the ad later through Show, after a callback
		// has marked it ready.
		RandomizeInterestitial();
	}
	/**
	 * Chooses the network named in readyInterstitial, ignoring case. The initial blank, non or any
	 * other value shows nothing.
	 */
	public void Show()
	{
		  if(readyInterstitial.equalsIgnoreCase("admob"))
		  {
		    interstitialAd.show();
		  }
		  else if (readyInterstitial.equalsIgnoreCase("facebook"))
		  {
			  interstitialAdF.show();
		  }
		  else if(readyInterstitial.equalsIgnoreCase("adcolony"))
		  {
			  ad.show();
		  }
			  
	}
	/********** Banner Ad ********************************/

	private void ShowBanner(final AdSize type) {
		is_admob=true;
		// Each call adds a new AdView to the container, so a retry leaves the earlier failed view
		// in place.
		adView = new AdView(mcontext);
		adView.setAdSize(type);
		adView.setAdUnitId(PopUpTask.Admob_banner);
		final AdRequest adRequest =new AdRequest.Builder().build() ;
		      adView.loadAd(adRequest);
               

		final AdListener adListener = new AdListener(){
			@Override
			public void onAdLoaded() {
				mBannerView.setVisibility(View.VISIBLE);
				mBannerView.setGravity( Gravity.CENTER_HORIZONTAL );
				super.onAdLoaded();
			}

			@Override
                public void onAdFailedToLoad(int errorCode) 
                {
                	// A failed SMART_BANNER or MEDIUM_RECTANGLE request retries once as BANNER. A
                	// failed BANNER goes to Facebook, or to StartApp if Facebook was already
                	// tried. Example: SMART_BANNER fails, BANNER fails, Facebook fails, then
                	// StartApp shows.
                	if(type==AdSize.BANNER)
                	{
						if(is_admob==true&&is_facebook==true)
						{
							ShowStartAppAds();
						}
						else
						{
							ShowFacebookAds(size);
						}

                		
                	}
                	else
        			{
        				ShowBanner( AdSize.BANNER);
        			}
                    
                    super.onAdFailedToLoad(errorCode);
                }
        };
		adView.setAdListener(adListener);
		mBannerView.addView(adView);
	}

	/********** Facebook Ads *****************************/

	private void ShowFacebookAds(int size) {
		is_facebook=true;
		// A size of 0 gives the 50-high banner; anything else gives the 250-high rectangle.
		if(size==0)
		{
			adViewF =  new com.facebook.ads.AdView(mcontext, PopUpTask.Facebook_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		}
		else
		{
			adViewF =new  com.facebook.ads.AdView(mcontext, PopUpTask.Facebook_banner,com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
		}
		mBannerView.addView(adViewF);
	     //Set the listener for the ad
	     adViewF.setAdListener(new com.facebook.ads.AdListener() 
	     {
	         @Override
	         public void onError(Ad ad, AdError error)
	         {
	        	// When Facebook was picked first, its failure tries AdMob BANNER, which sets
	        	// is_admob, so a second failure ends at StartApp.
	        	if(is_admob==true&&is_facebook==true)
				{
					ShowStartAppAds();
				}
				else
				{
					ShowBanner( AdSize.BANNER);
				}
	         }
	         @Override
	         public void onAdLoaded(Ad ad)
	         {
	        	 mBannerView.setVisibility(View.VISIBLE);
	        	 mBannerView.setGravity( Gravity.CENTER_HORIZONTAL );
	        	 adViewF.setGravity( Gravity.CENTER_HORIZONTAL );
	         }
	         @Override
	         public void onAdClicked(Ad ad) 
	         {

	         }

	         @Override
	         public void onLoggingImpression(Ad ad) 
	         {

	         }
	        });
	 adViewF.loadAd();
	}

	/******
	 * Start App ads
	 ******/
	private void ShowStartAppAds() {
		try
		{
			// If initialising with the PopUpTask IDs throws, the SDK is initialised again with
			// placeholder strings, so a banner is still added.
			StartAppSDK.init(act,PopUpTask.Dev_id,PopUpTask.App_id, true);
			StartAppAd.disableSplash();
			StartAppAd.disableAutoInterstitial();
		}
		catch(Exception e)
		{
			StartAppSDK.init(act,"YOUR_STARTAPP_DEV_ID","YOUR_STARTAPP_APP_ID", true);
			StartAppAd.disableSplash();
			StartAppAd.disableAutoInterstitial();
		}
		
		Banner banner = new Banner(mcontext);
		mBannerView.setVisibility(View.VISIBLE);
		// Makes the container wrap the StartApp banner's height.
		mBannerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		mBannerView.setGravity( Gravity.CENTER_HORIZONTAL );
		banner.setForegroundGravity( Gravity.CENTER );
		mBannerView.addView(banner);

	}

	/********** Interestitial ***********************************/
	public void AdmobAdsInterstitialAd()
	{ 
		is_admob_int=true;
		interstitialAd = new InterstitialAd(mcontext);
		interstitialAd.setAdUnitId(PopUpTask.Admob_interstitial);
		AdRequest adRequest =new AdRequest.Builder().build() ;
		    interstitialAd.loadAd(adRequest);
		    interstitialAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		          // Only this callback sets readyInterstitial to "admob", so Show never reaches an unloaded
		          // AdMob interstitial.
		          if (interstitialAd.isLoaded()) {
		        	  readyInterstitial="admob";
		          }
		        }
		        @Override
		        public void onAdFailedToLoad(int errorCode) 
		        {
		        	// An AdMob failure goes to Facebook. If Facebook already failed into AdMob,
		        	// StartApp is next.
		        	if(is_admob_int==true&&is_facebook_int==true)
					{
						loadStartAppInterstitialAds();
					}
					else
					{
						loadFbInterstitialAds();
					}
		        }

		    });
	}
	private void loadAdColonyInterstitialAds() 
	{
		try
		{
			AdColony.configure(act,"version:1.0,store:google",PopUpTask.Adcolony_Appid,PopUpTask.Adcolony_Zoneid);
			ad = new AdColonyVideoAd();
			// Readiness is checked right after the ad object is created. When it is not ready,
			// nothing further is tried.
			if(ad.isReady()){
				readyInterstitial="adcolony";
			}
			else
			{
				readyInterstitial="non";
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void loadFbInterstitialAds() {
		is_facebook_int=true;
		 interstitialAdF = new com.facebook.ads.InterstitialAd(mcontext, PopUpTask.Facebook_intesterial);
		 interstitialAdF.setAdListener(new InterstitialAdListener() 
		 {
	         @Override
	         public void onError(Ad ad, AdError error) 
	         {
	        	 // A Facebook failure goes to AdColony, or to StartApp when AdMob was tried
	        	 // earlier.
	        	 if(is_facebook_int==true&&is_admob_int==true)
					{
						loadStartAppInterstitialAds();
					}
	        	 else
		        	{
		        		loadAdColonyInterstitialAds();
		        	}
	         }

	         @Override
	         public void onAdLoaded(Ad ad) 
	         {
	        	 readyInterstitial="facebook";
	         }

	         @Override
	         public void onAdClicked(Ad ad) 
	         {
	             
	         }

			@Override
			public void onInterstitialDismissed(Ad ad) {
				
				
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				
			}
	     });
		 interstitialAdF.loadAd();
	}
	private void loadStartAppInterstitialAds() {
		try
		{
			StartAppSDK.init(act,PopUpTask.Dev_id,PopUpTask.App_id, true);
			
		}
		catch(Exception e)
		{
			StartAppSDK.init(act,"YOUR_STARTAPP_DEV_ID","YOUR_STARTAPP_APP_ID", true);
			
		}
		 startAppAd = new StartAppAd(mcontext);
		 startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {

			@Override
			public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
				// Shown as soon as it arrives rather than through Show; readyInterstitial is left unchanged.
				startAppAd.showAd();
				
			}

			@Override
			public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
				// AdColony is the last step after a StartApp failure.
				loadAdColonyInterstitialAds();
				
			}
		});
			
	}
	/*********************************** Banner and Interestitial ration randomizer methods*****************************************************/
	public void RandomizeBanner(final int size)
	{
		// The height is forced to WRAP_CONTENT before any network is chosen, so it applies even
		// when none is.
		mBannerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		RandomCollection<String> Banner_ratio= new RandomCollection<String>();
		String station="";
		try
		{
		 // A null or empty ratio array, or an entry that fails to parse, leaves station empty, and
		 // then no banner network is loaded.
		 if( PopUpTask.Banner_Ratio==null)
		 {
			 
		 }
		 else if (PopUpTask.Banner_Ratio.length==0)
		 {
			 
		 }
		 else
		 {
			 // Entries 0, 2 and 3 are the AdMob, Facebook and StartApp weights, so the array needs
			 // at least four entries. next() returns one of these three names.
			 Banner_ratio.add(Integer.parseInt(PopUpTask.Banner_Ratio[0]), "Admob");
			 Banner_ratio.add(Integer.parseInt(PopUpTask.Banner_Ratio[2]), "Facebook");
			 Banner_ratio.add(Integer.parseInt(PopUpTask.Banner_Ratio[3]), "StartApp");
			 station = Banner_ratio.next();
		 }
		}
		catch(NumberFormatException n)
		{
			n.printStackTrace();
		}
	    		
		  if(station.equals("Admob")) 
		  {
			  if(size==0)
			  {
				  ShowBanner(AdSize.SMART_BANNER);
			  }
			  else
			  {
				  ShowBanner(AdSize.MEDIUM_RECTANGLE);
			  }
		  }
		  else if(station.equals("Facebook"))
		  {
			  ShowFacebookAds(size);
			 
		  }
		  else if(station.equals("StartApp"))
		  {
			  ShowStartAppAds();
		  }
	}
	public void RandomizeInterestitial()
	{
		RandomCollection<String> Interestitial_ratio= new RandomCollection<String>();
		String station="";
		try
		{
		 // Entries 0 to 3 weight AdMob, AdColony, Facebook and StartApp in that order. Null, empty
		 // or unparsable ratios leave station empty, and nothing loads.
		 if( PopUpTask.Interestitial_Ratio==null)
		 {
			 
		 }
		 else if (PopUpTask.Interestitial_Ratio.length==0)
		 {
			 
		 }
		 else
		 {
			 Interestitial_ratio.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[0]), "Admob");
			 Interestitial_ratio.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[1]), "Adcolony");
			 Interestitial_ratio.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[2]), "Facebook");
			 Interestitial_ratio.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[3]), "StartApp");
			 station = Interestitial_ratio.next();
		 }
		}
		catch(NumberFormatException n)
		{
			n.printStackTrace();
		}
	    	   
		  if(station.equals("Admob")) 
		  {
			AdmobAdsInterstitialAd();
		  }
		  else if(station.equals("Adcolony"))
		  {
			loadAdColonyInterstitialAds();  
		  }
		  else if(station.equals("Facebook"))
		  {
			loadFbInterstitialAds();
		  }
		  else if(station.equals("StartApp"))
		  {
			loadStartAppInterstitialAds();
		  }
		
	}

}

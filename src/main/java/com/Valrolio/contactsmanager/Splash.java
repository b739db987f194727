/*
 * Shows the splash layout with its progress bar at 0 and starts SplashTask, then initialises
 * Mobile Ads, creates an interstitial with its ad unit, starts loading it and attaches
 * SplashAdListener. The load request is sent before the listener is set.
 */
package com.Valrolio.contactsmanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {
	ProgressBar progressBar;
	InterstitialAd interstitialAd;
	int progress=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_screen);    
		this.progressBar = (ProgressBar)findViewById(R.id.prgLoading);
		progressBar.setProgress(this.progress);
		//Run the splash async task
		new SplashTask(this).execute();  
		// Initialise Google Ads
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		this.interstitialAd.loadAd(adRequest);
		this.interstitialAd.setAdListener(new SplashAdListener(this));;
	}   
}

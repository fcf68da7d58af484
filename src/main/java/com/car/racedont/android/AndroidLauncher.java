/*
 * Android entry point that puts the game view in a layout with a banner ad pinned to the bottom.
 * It also acts as the game's ActionResolver. Game code calls showOrLoadInterstital, which counts
 * each request and posts the show-or-load decision to the UI thread. The back button opens a
 * one-button dialog whose Quit button ends the activity.
 */
package com.car.racedont.android;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.car.racedont.ActionResolver;
import com.car.racedont.SimpleGame;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {

    private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";

    private InterstitialAd interstitialAd;
    /**
     * Incremented on the caller's thread and read later on the UI thread inside the posted
     * runnable.
     */
    int showRequestCount;
    /**
     * Caps how many interstitials this activity instance shows. Nothing resets it.
     */
    int interstitialShownCount;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Window features must be requested before setContentView below installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing this activity as the resolver is what routes the game's interstitial requests to
        // showOrLoadInterstital.
        View gameView = initializeForView(new SimpleGame(this), config);
        layout.addView(gameView, params);

        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adView.setAdSize(AdSize.BANNER);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);


        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom, left and right rules together stretch the banner across the bottom edge,
        // over the game view.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        layout.addView(adView, adParams);
        // The banner loads once here. The interstitial gets no request until the first
        // showOrLoadInterstital call.
        adView.loadAd(new AdRequest.Builder().build());
        setContentView(layout);

    }

    @Override
    public void showOrLoadInterstital() {
        // The count is taken before posting, and the runnable sees the value at the time it runs.
        // Calls 1 and 2 only load. Call 3 shows an ad if one is ready. After 5 shows, every call
        // just loads.
        showRequestCount++;
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Show at most 5 interstitials, on every third request
                    if(interstitialAd.isLoaded() && interstitialShownCount < 5 && showRequestCount%3==0)
                    {
                        interstitialAd.show();
                        interstitialShownCount++;
                    }
                    else
                    {
                        // Any call that doesn't show, whether because no ad is ready, the cap is
                        // reached or the call is off-cycle, requests a new ad. That way one can be
                        // ready by the next third request.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // No super call here, so back never closes the activity directly. Only Quit does, and
        // cancelling the dialog leaves the game running.
        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        Button quitButton = new Button(this);
        quitButton.setText("   Quit   ");
        quitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before finishing so it isn't left attached to a closing
                // activity.
                exitDialog.dismiss();
                finish();
            }
        });
        layout.addView(quitButton);
        exitDialog.setContentView(layout);
        exitDialog.show();
    }
}

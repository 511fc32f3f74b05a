/*
 * Shows the launch splash: animated titles and a wave that fills from 0 to 100 percent, then the
 * home screen StartActivity_main. While the wave fills, it requests an interstitial and, when a
 * network is present, native ads. Results are kept in public static fields: the holders, a native
 * ad list, the interstitial and its request, a close counter and a 61-second timer. A background
 * thread steps progress and posts UI updates through handler, and each update installs an
 * interstitial listener that shows an ad finishing its load while adPending is set and moves on
 * when that ad closes. If no ad has been shown by 100 percent, the screen moves on directly; back,
 * home or recents before then end the process.
 */
package com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photovideoeditorwithmusic.photo.video.editor.music.slideshow.video.maker.wave.WaveView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends AppCompatActivity {

    private long SPLASH_DISPLAY_LENGTH = 1500L;
    TextView firstTitle, secondTitle, thirdTitle;
    ImageView splashImage;
    DisplayMetrics displayMetrics;
    int screenWidth;
    private WaveView waveView;
    /**
     * Percent shown by the wave, 0 to 100. It is written by the background thread started in
     * onCreate and read by posted UI runnables and by the exit checks.
     */
    int progress = 0;
    TextView progressText , progressNum ;
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Stays true until an interstitial is shown or the screen moves on at 100 percent, so only one
     * of those two paths opens StartActivity_main.
     */
    boolean adPending=true;
    /**
     * Filled by loadNativeAdHolders in this order: launch, gallery, share, progress, shareExtra. Index
     * 0..4 maps to those holders.
     */
    public static ArrayList<NativeAds> nativeAdsList;
    /**
     * Holders for the five separately loaded native ads. They are created before their loaders
     * start, so the load callbacks always find a holder.
     */
    NativeAds nativeAdLaunch,nativeAdGallery,nativeAdShare,nativeAdProgress,nativeAdShareExtra;
    /**
     * False while mCountDownTimer runs; becomes true when its 61 s run ends.
     */
    public static boolean timeCompleted = false;
    public static CountDownTimer mCountDownTimer;
    private AdLoader adLoader;
    /**
     * Count passed to loadAds; each ad that loads is appended to unifiedNativeAds.
     */
    public static final int NUMBER_OF_ADS = 5;  //number of native ads to load
    /**
     * Static, so appended ads outlive this activity; nothing in this file clears the list.
     */
    public static List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();
    public static InterstitialAd   interstitial;
    public static AdRequest adRequest;
    /**
     * Incremented each time an interstitial closes.
     */
    public static int adCount = 0;
    int frameDelay;

    /**
     * Requests up to NUMBER_OF_ADS native ads in one batch. Each success is appended to
     * unifiedNativeAds by the listener, in the order the loads complete.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_content_unit_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        unifiedNativeAds.add(ad);
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adLoader.isLoading();
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }
    /**
     * Creates the five holders and adds them to nativeAdsList in the documented index order, then
     * starts one load per holder. The loads start in a different order (shareExtra before
     * progress), but the indexes are fixed by the add calls and do not change.
     */
    private void loadNativeAdHolders(){

        nativeAdsList = new ArrayList<>();

        nativeAdLaunch=new NativeAds();
        nativeAdsList.add(nativeAdLaunch);

        nativeAdGallery=new NativeAds();
        nativeAdsList.add(nativeAdGallery);

        nativeAdShare=new NativeAds();
        nativeAdsList.add(nativeAdShare);

        nativeAdProgress=new NativeAds();
        nativeAdsList.add(nativeAdProgress);

        nativeAdShareExtra=new NativeAds();
        nativeAdsList.add(nativeAdShareExtra);


        loadNativeAdForLaunchActivity();
        loadNativeAdForGalleryActivity();
        loadNativeAdForShareActivity();
        loadNativeAdForShareExtra();
        loadNativeAdForProgressActivity();
    }

    /**
     * Loads one native ad for the launch holder; on success it stores the ad and marks the holder
     * loaded. The catch only sees exceptions thrown while building or starting the request, and a
     * load failure leaves the holder without an ad.
     */
    private void loadNativeAdForLaunchActivity(){
        try {
            final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdLaunch.setUnifiedNativeAppAd(unifiedNativeAd);
                    nativeAdLaunch.setUnifiedNativeAppAdLoaded();
                }
            });
            builder.build().loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as the launch loader, filling nativeAdGallery.
     */
    private void loadNativeAdForGalleryActivity(){
        try {
            final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdGallery.setUnifiedNativeAppAd(unifiedNativeAd);
                    nativeAdGallery.setUnifiedNativeAppAdLoaded();
                }
            });
            builder.build().loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the launch loader, filling nativeAdShare.
     */
    private void loadNativeAdForShareActivity(){
        try {
            final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdShare.setUnifiedNativeAppAd(unifiedNativeAd);
                    nativeAdShare.setUnifiedNativeAppAdLoaded();
                }
            });
            builder.build().loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as the launch loader, filling nativeAdProgress.
     */
    private void loadNativeAdForProgressActivity(){
        try {
            final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdProgress.setUnifiedNativeAppAd(unifiedNativeAd);
                    nativeAdProgress.setUnifiedNativeAppAdLoaded();
                }
            });
            builder.build().loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as the launch loader, filling nativeAdShareExtra.
     */
    private void loadNativeAdForShareExtra(){
        try {
            final AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdShareExtra.setUnifiedNativeAppAd(unifiedNativeAd);
                    nativeAdShareExtra.setUnifiedNativeAppAdLoaded();
                }
            });
            builder.build().loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        firstTitle = (TextView) findViewById(R.id.an1);
        secondTitle = (TextView) findViewById(R.id.an2);
        thirdTitle = (TextView) findViewById(R.id.an3);
        waveView = (WaveView) findViewById(R.id.wave_view);
        // Starts the wave empty so the fill begins at 0.
        waveView.setProgress(0);

        // The SDK is initialised before any ad request in this method or in the loaders it starts.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device))
                .build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitiall_id));
        interstitial.loadAd(adRequest);
        // First listener: a failed load is retried at once with a new request. A close counts the
        // ad, starts the timer and loads a fresh interstitial. The first progress step replaces
        // this listener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adRequest = new AdRequest.Builder()
                        .addTestDevice(getString(R.string.test_device))
                        .build();
                interstitial.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                adCount++;
                mCountDownTimer.start();
                adRequest = new AdRequest.Builder()
                        .addTestDevice(getString(R.string.test_device))
                        .build();
                interstitial.loadAd(adRequest);
            }
        });

        // Runs 61 000 ms with 50 ms ticks; every tick keeps timeCompleted false and the finish
        // sets it true. It is only started when an interstitial closes.
        mCountDownTimer = new CountDownTimer(61000,50) {
            @Override
            public void onTick(long l) {
                timeCompleted = false;
            }
            @Override
            public void onFinish() {
                timeCompleted  = true;
            }
        };
        ConnectivityManager connectivityManager =(ConnectivityManager) getApplicationContext() .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Native ads are requested only when a network is active or connecting, while the
        // interstitial above is requested either way.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            loadNativeAdHolders();
            loadNativeAds();
            frameDelay = 22;
        }
        else
        {
            frameDelay = 22;
        }

        progressText = (TextView)findViewById(R.id.progress_text);
        progressNum = (TextView)findViewById(R.id.progress_num);
        // The fill starts 800 ms after onCreate and then takes roughly 100 steps × 22 ms ≈ 2.2 s
        // of sleep, plus posting time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // One step per loop: progress goes 1, 2 … 100, and each step posts a wave
                        // update and a text and ad update before sleeping frameDelay ms.
                        while (progress < 100) {
                            ++progress;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    waveView.setProgress(progress);
                                }
                            });
                            // Runs on the UI thread. By then progress may be higher than when this
                            // was posted, so several queued runnables can see 100.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    progressNum.setText(progress + "%  ");
                                    // Replaces the interstitial listener on every step, so after
                                    // the first step the listener set in onCreate no longer
                                    // receives events.
                                    interstitial.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            super.onAdLoaded();
                                            // Only an ad whose load completes while adPending is
                                            // still set is displayed. Clearing the flag stops the
                                            // 100 percent branch below from also navigating.
                                            if(adPending) {
                                                interstitial.show();
                                                adPending=false;
                                            }
                                        }
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();

                                            // When an ad was shown, the move to the home screen
                                            // happens here after the user closes it. The same
                                            // counter, timer and reload steps as in the first
                                            // listener follow.
                                            Intent intent = new Intent(SplashScreenActivity.this, StartActivity_main.class);
                                            startActivity(intent);
                                            finish();
                                            adCount++;
                                            mCountDownTimer.start();
                                            adRequest = new AdRequest.Builder()
                                                    .addTestDevice(getString(R.string.test_device))
                                                    .build();
                                            interstitial.loadAd(adRequest);

                                        }
                                    });
                                    // With no ad shown by the end, go straight to the home screen;
                                    // adPending makes this run once even when several runnables
                                    // see 100.
                                    if(progress==100 && adPending){
                                        adPending=false;
                                        Intent intent = new Intent(SplashScreenActivity.this, StartActivity_main.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                            try {
                                Thread.sleep(frameDelay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        },800);

        // Each title gets its own animation, a font from assets, a text colour and a white shadow.
        firstTitle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sils));
        firstTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn3.ttf"));
        firstTitle.setTextColor(Color.parseColor("#da3cdf"));
        firstTitle.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));

        secondTitle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sirs));
        secondTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn2.ttf"));
        secondTitle.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));
        secondTitle.setTextColor(Color.parseColor("#FF9800"));

        thirdTitle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sirs));
        thirdTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn5.ttf"));
        thirdTitle.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));
        thirdTitle.setTextColor(Color.parseColor("#ffffff"));

        splashImage = (ImageView) findViewById(R.id.splash_image);
        splashImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));

        // Pressing home or recents before the fill reaches 100 ends the whole process instead of
        // leaving the splash in the background.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if(progress<100)
                {
                    System.exit(0);
                }
            }
            @Override
            public void onRecentAppPressed() {
                if(progress<100)
                {
                    System.exit(0);
                }
            }
        });
        mHomeWatcher.startWatch();


    }
    /**
     * At 100 percent, back presses do nothing: they neither exit nor finish the screen.
     */
    @Override
    public void onBackPressed()
    {
        if(progress<100) {
            // Leaving while the splash progress is still running exits the app.
            System.exit(0);
        }
    }
}

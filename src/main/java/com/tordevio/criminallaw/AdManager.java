/*
 * Loads AdMob banner, interstitial and native ads for one AppCompatActivity, keeps the loaded
 * objects and places them into container views. bindAd, called directly or through the static
 * bindAdinFrag for an activity that implements AdProvider, starts a load through loadAdvert the
 * first time a type is missing from adpool, then inserts whatever view is ready. A native ad that
 * arrives after a placeholder was shown is filled in by handleNativeAd, using the isNotPopulated
 * flag and the nativeAdBinding list it shares with bindAd. Failure flags set by the load listeners
 * make later bindAd calls hide the container, and onDestroy releases the ads and drops the
 * activity reference.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.binding.ListAdviewBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Ad type codes passed as ADTYPE to bindAd and loadAdvert, and stored in adpool to record
     * which types have already been requested.
     */
    public static final int B = 1;
    public static final  int I = 2;
    public static final  int N = 3;
    public static final int R = 4;

    /**
     * Set by the native loader's failure listener; once true, bindAd hides every native container
     * and does not request again.
     */
    public boolean isFailed;
    /**
     * Types already requested; bindAd only calls loadAdvert for a type not yet present, and
     * entries are never removed here.
     */
    public List<Integer> adpool;
    /**
     * True while an empty native placeholder is on screen; handleNativeAd fills the placeholders
     * with the next ad and then resets it.
     */
    public boolean isNotPopulated;
    /**
     * Banner counterpart of isFailed, set by the banner's failure listener.
     */
    public boolean isBannerFailed;

    //interstitial
   private InterstitialAd mIntersitialAd;

    /**
     * Events relayed from loadInterStitial; passing null as the callback skips all of them.
     */
    public interface InterstitialCallback{
        void onAdLoaded();

        void onAdDismissed();

        void onAdShowed();
    }


//native ad

    public List<NativeAd> nativeAdList;
    /**
     * Placeholder bindings that bindAd added before any native ad had arrived, waiting for
     * handleNativeAd to fill them.
     */
    public List<ListAdviewBinding> nativeAdBinding;
    /**
     * The single banner view, which bindAd moves from container to container.
     */
    private AdView adView;
    public AdSize mAdSize;
    private AppCompatActivity activity;
    private boolean debug;// to control test or live ad from application

    // test admob ad unit ids
    public static String BANNER_TEST="ca-app-pub-3940256099942544/6300978111";
    public static  String INTER_TEST="ca-app-pub-3940256099942544/1033173712";
    public static String INTER_TEST_VIDEO="ca-app-pub-3940256099942544/8691691433";
    public static  String NATIVE_TEST="ca-app-pub-3940256099942544/2247696110";
    public static  String NATIVE_TEST_VIDEO="ca-app-pub-3940256099942544/1044960115";
    public static String REWARDED_TEST="ca-app-pub-3940256099942544/5224354917";


    //live ad unit ids

    public static  String BANNER="YOUR_BANNER_AD_UNIT_ID";
    public static  String INTER="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static  String NATIVE="YOUR_NATIVE_AD_UNIT_ID";
    public static  String REWARDED="toDO";

    public static String NATIVEPAGE="YOUR_NATIVE_PAGE_AD_UNIT_ID";
    public static String INTERPRACTICE="YOUR_INTERSTITIAL_PRACTICE_AD_UNIT_ID";

    public boolean isLarge;//for large native view

    /**
     * Starts the Mobile Ads SDK. In debug mode it overwrites the static unit ids with test ids,
     * and because these fields are static the change reaches every AdManager.
     */
    public AdManager(boolean debug, AppCompatActivity context){

        this.debug=debug;
        activity=context;
        adpool=new ArrayList<>();
        MobileAds.initialize(context);
        if(debug ==true){
            //set admob test place holders
            BANNER=BANNER_TEST;
            NATIVE=NATIVE_TEST;
            INTER=INTER_TEST;
            REWARDED=REWARDED_TEST;
        }

    }

    //inflates a new native ad view binding, or null when the activity is gone
    private ListAdviewBinding addAdView(){
        ListAdviewBinding adviewBinding=null;
        if (activity != null) {
            adviewBinding=ListAdviewBinding.inflate(activity.getLayoutInflater());
        }
        return adviewBinding;
    }

    /**
     * Forwards to bindAd when the activity implements AdProvider and returns a manager; if it
     * returns null or the cast fails, the container is hidden instead.
     */
    public static void bindAdinFrag(ViewGroup parent, int ADTYPE, Activity context){
        try{
            AdManager.AdProvider adProvider=(AdProvider) context;
            if (adProvider.passVigloader()!=null){
                adProvider.passVigloader().bindAd(parent,ADTYPE);
            }else {
                parent.setVisibility(View.GONE);
            }

        }catch (ClassCastException e) {

            parent.setVisibility(View.GONE);
        }
    }


    //calls in on native ad loaded
    private void handleNativeAd(NativeAd ad){
        // An ad that arrives after onDestroy is destroyed at once.
        if (activity==null){
            ad.destroy();
            return;
        }

        // The ad is kept even when no placeholder is waiting, so a later bindAd can show it.
        if (nativeAdList==null)nativeAdList=new ArrayList<>();
        nativeAdList.add(ad);

        // Every waiting placeholder gets this same ad. For example, two containers bound before
        // any load finished hold two bindings, and both show this ad.
        if (isNotPopulated) {// if true the list is not populated
            if (nativeAdBinding==null){
                nativeAdBinding=new ArrayList<>();
                ListAdviewBinding adviewBinding1 =addAdView();

                nativeAdBinding.add(adviewBinding1);
            }

            for (ListAdviewBinding binding:nativeAdBinding){
                if (binding!=null){

                    populateAdView(ad,binding,isLarge);
                }

            }
            isNotPopulated=false;
        }
    }
    /**
     * Each asset is shown and registered with the NativeAdView only when the ad has it, otherwise
     * its view is hidden. Media appears only when large is true and the ad has media content. With
     * a null ad the root is returned untouched.
     */
    private NativeAdView populateAdView(NativeAd nativeAd,ListAdviewBinding adviewBinding,boolean large){
        NativeAdView nativeAdView;
        nativeAdView=adviewBinding.getRoot();
        if (nativeAd==null)return nativeAdView;

        adviewBinding.childView.setVisibility(View.VISIBLE);
        TextView h,b;
        MediaView mediaView;
        Button actionButton;
        h=adviewBinding.adHeadline;
        b=adviewBinding.adBody;
        mediaView=adviewBinding.adMedia;
        actionButton=adviewBinding.adCallToAction;


        if(nativeAd.getHeadline()!=null) {
            h.setVisibility(View.VISIBLE);
            h.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(h);
        }else {
            h.setVisibility(View.GONE);
        }
        if (nativeAd.getBody()!=null) {
            b.setVisibility(View.VISIBLE);
            b.setText(nativeAd.getBody());
            nativeAdView.setBodyView(b);
        }else {

            b.setVisibility(View.GONE);
        }
        if (large && nativeAd.getMediaContent()!=null) {
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            nativeAdView.setMediaView(mediaView);
        }else {
            mediaView.setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction()!=null){
            actionButton.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(actionButton);
        }else {
            actionButton.setVisibility(View.GONE);
        }

        // Called only after all asset views are registered on the NativeAdView.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }

    /**
     * Implemented by an activity that owns an AdManager, so bindAdinFrag can reach the manager
     * from a plain Activity.
     */
    public interface AdProvider{
        AdManager passVigloader();


    }
    //places the requested ad type into the given container

    public void bindAd(ViewGroup parent, int ADTYPE) {
        ViewGroup adparrent;
        // For native ads, the newest loaded ad goes into a fresh binding. If none has loaded yet,
        // an empty binding is added as a placeholder and kept in nativeAdBinding for
        // handleNativeAd to fill.
        if (ADTYPE==N) {
            if (isFailed) {
                parent.setVisibility(View.GONE);
            } else {
                // Only the first bind of this type starts a request, because loadNativeAd records
                // N in adpool.
                if (!adpool.contains(ADTYPE)){
                    loadAdvert(ADTYPE, NATIVE);
                }
                // Clearing the container first makes a repeated bind replace the ad view instead
                // of stacking another one.
                parent.removeAllViews();
                // Takes the last entry: with nativeAdList holding a1 then a2, a2 is shown.
                if (nativeAdList!=null&&nativeAdList.size()>0&&nativeAdList.get(nativeAdList.size()-1)!=null){
                    parent.addView(populateAdView(nativeAdList.get(nativeAdList.size()-1),addAdView(),isLarge));
                }else {
                    isNotPopulated=true;//set false when native ad is loaded
                    if (nativeAdBinding==null)nativeAdBinding=new ArrayList<>();
                    nativeAdBinding.add(addAdView());
                    AppSettings.log(nativeAdBinding.size()+"nativeadbinding size");
                    parent.addView(nativeAdBinding.get(nativeAdBinding.size()-1).getRoot());
                }

            }
        }else if(ADTYPE==B){

            if (isBannerFailed) {
                parent.setVisibility(View.GONE);
            } else {
                // The first bind creates adView synchronously through loadBanner, so the check
                // below finds it even while the banner is still loading.
                if (!adpool.contains(ADTYPE)) {

                    loadAdvert(ADTYPE, BANNER);
                }
                parent.removeAllViews();
                if (adView != null) {
                    // A view can have only one parent, so the banner is detached from its previous
                    // container before being added here.
                    adparrent = (ViewGroup) adView.getParent();
                    if (adparrent!=null){
                        adparrent.removeView(adView);
                    }
                    parent.addView(adView);
                }
            }
        }
    }

    /**
     * Needs a live activity, so it cannot be used after onDestroy. The result is also stored in
     * mAdSize.
     */
    public AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp minus 50. For example, 1080 px at density 3 gives 360 dp, so 310 dp is
        // requested.
        int adWidth = (int) (widthPixels / density)-50;

        mAdSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                        adWidth);
        return mAdSize;
    }


    public InterstitialAd getmIntersitialAd() {
        return mIntersitialAd;
    }

    /**
     * Outside debug mode the given id replaces the static unit id first. In debug mode the test id
     * set by the constructor stays. Codes other than the four types do nothing.
     */
    public void loadAdvert(int ADTYPE,String AD_OBJ) {
        if (ADTYPE==B){
            if (!debug) BANNER=AD_OBJ;
            loadBanner();

        }else if (ADTYPE==I){
            if (!debug) INTER=AD_OBJ;
            loadInterStitial(null, INTER);
        }

        else if (ADTYPE==N){
            if (!debug) NATIVE=AD_OBJ;
            loadNativeAd();
        }
        else if (ADTYPE==R){
            if (!debug)REWARDED=AD_OBJ;
            loadRewarded();
        }

    }

    /**
     * Each call builds a new banner view sized by getAdSize and starts its request; bindAd then
     * places the view.
     */
    public void loadBanner(){
             adView=new AdView(activity);
            adView.setAdUnitId(BANNER);
            AdRequest adRequest=new AdRequest.Builder().build();
            AdSize adSize=getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isBannerFailed=true;
                }
            });
            // Recorded in adpool so that bindAd does not request again.
            adpool.add(B);

    }

    /**
     * The loaded ad is stored in mIntersitialAd and read through getmIntersitialAd. The reference
     * is cleared once the ad is shown, so each showing needs a fresh load.
     */
    public void loadInterStitial(final InterstitialCallback inCallback, String id) {
        if (!debug) INTER=id;

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, INTER, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mIntersitialAd=interstitialAd;
                        if (inCallback!=null) inCallback.onAdLoaded();
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mIntersitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                if (inCallback!=null) inCallback.onAdDismissed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                if (inCallback!=null) inCallback.onAdShowed();
                                mIntersitialAd=null;
                            }
                        });
                    }
                });
                // Recorded as soon as the request is sent, before any result arrives.
                adpool.add(I);



    }

    /**
     * Requests native ads with video starting muted. Each delivered ad goes to handleNativeAd, and
     * a failure sets isFailed.
     */
    public void loadNativeAd() {

            if (nativeAdBinding==null)nativeAdBinding=new ArrayList<>();
            adpool.add(N);


            VideoOptions videoOptions=new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions options=new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            AdLoader adLoader=new AdLoader.Builder(activity,NATIVE)
                    .forNativeAd(this::handleNativeAd)
                    .withNativeAdOptions(options)
                    .withAdListener(new AdListener(){
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            isFailed=true;
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
            adpool.add(N);

    }



    /**
     * Only records R in adpool; no request is made.
     */
    public void loadRewarded() {
        adpool.add(R);

    }

    /**
     * Destroys stored native ads, their views and the banner, then clears the activity. After
     * this, addAdView returns null and getAdSize cannot run.
     */
    public void onDestroy(){

        if (nativeAdList!=null) {
            for (NativeAd x : nativeAdList) {
                x.destroy();
            }
        }
        if (nativeAdBinding!=null){
            for (ListAdviewBinding x:nativeAdBinding){
                x.getRoot().destroy();
            }
            nativeAdBinding=null;

        }
        if (adView != null) {
            adView.destroy();
        }
        // handleNativeAd checks this and destroys any native ad that arrives afterwards.
        activity =null;

        if (mIntersitialAd!=null){
            mIntersitialAd=null;
        }
    }
}

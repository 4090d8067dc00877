/*
 * Process-wide settings holder: one eagerly created instance, set up on the first getInstance
 * call, plus public static flags read across the app. Setup loads the saved language and opens its
 * database, loads favourites, creates notification channels and schedules a daily worker. It then
 * starts remote config, whose values fill the ad placement flags, the update flag, the review
 * prompt, the news string and the transition. Ad state is shared with billing through the static
 * purchased listener: a confirmation clears every ad flag, and an unconfirmation rereads them.
 * Theme and night mode choices are stored as radio button ids and applied by recreating the
 * activity.
 */
package com.tordevio.criminallaw;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.content.AppConfig;
import app.content.ContentDao;
import app.content.DatabaseHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class AppSettings{

    public static final String CHANNEL_FID = "Important_Announcement";
    public static final String CHANNEL_ID = "CRPC_SECTION_DAILY";

    private static final String pref_dark_mode="pref_darkmode";
    private static final String pref_theme="pref_theme";
    /**
     * In-memory favourites; addFav and removeFav change only this list until saveFav writes it to
     * preferences.
     */
    private List<Integer> favList;
    private SharedPreferences pref;
    public static final String pref_name = "criminallaw.pref";
    public static final String pref_fav="criminallaw.fav";
    public static final String pref_numsections="total.sections";
    private static final String pref_lang="pref_language";
    public static final String noAdSku = "no_ads_lifetime_license";
    public static final int num_chapters = 39;
    /**
     * Ad placement flags, read from remote config unless adDisabled is set, and all cleared by
     * disableAd.
     */
    public static boolean vig =false;
    public static boolean homevig=false;
    public static boolean practicevig=false;
    public static boolean pagevig =false;
    public static boolean updateType = true;
    public static String NEWS;
    public static boolean reviewprompt;
    ////////////////////////////////////////////firebase analytics////////////////
    private FirebaseAnalytics mFirebaseAnalytics;
    private Context mContext;
    ///////////////////////remote config
    private FirebaseRemoteConfig mFirebaseRemoteConfig;


    /**
     * Shared with the purchase dialog, which forwards every billing result here.
     */
    public static BillingManager.PurchaseListener purchased = new BillingManager.PurchaseListener() {
        @Override
        public void confirmed(String message) {
            disableAd();
        }

        @Override
        public void unConfirmed(String message) {
            // adDisabled is cleared first so initializeRemoteConfig takes the branch that reads
            // the ad flags again.
            adDisabled =false;
            if(ourInstance!=null){
                ourInstance.initializeRemoteConfig();
            }
        }
    };

    //EXTRAS LABELS
    ///to track theme change
    public static final String EXTRA_THEME_LAUNCHER = "themelauncher";
    public static final String EXTRA_AD="adtype";
    public static final String EXTRA_FCM_NEW="newapp";
    public static final String EXTRA_CHAPTER = "isChapter";
    public static final String EXTRA_CHAPTER_QUERY = "sectionQuery";
    public static final String EXTRA_CHAPTER_NUM="chapterNo";
    public static final String EXTRA_SCHEDULE="schedule";


    /**
     * Starts from AppConfig and is replaced by the remote "transition" value after each remote
     * config read.
     */
    public static int transition = AppConfig.transition;
    /**
     * With this fixed at false, log writes nothing.
     */
    public static final boolean logging = false;
    public static void log(String msg) {
        if(logging) {
            Log.d("AppSettings", msg);
        }
    }

    public static int theme=0;
    public static String dblanguage = "En";
    public static int num_sections = AppConfig.num_sections;
    public static int num_schedule = AppConfig.num_schedule;
    public static boolean adtype = true;
    private static final AppSettings ourInstance = new AppSettings();
    private MyDatabase db;
    private ContentDao dao;




    private AppSettings() {}

    /**
     * Only the first call sets up the instance, using the application context so no activity is
     * retained; later calls ignore their argument. Every instance method needs this to have run
     * first, because it sets pref and mContext.
     */
    public static AppSettings getInstance(Context context) {
        if(ourInstance.mContext==null){
            ourInstance.mContext=context.getApplicationContext();
            ourInstance.pref = ourInstance.mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            ourInstance.initializeMembers(ourInstance.mContext);
        }
        return ourInstance;
    }

    public ContentDao getDao() {
        return dao;
    }

    /**
     * Reopens the database for the language and replaces the dao, so later getDao calls return the
     * new language's dao.
     */
    public void setLangage(String lang){
        dblanguage = lang;
        db = DatabaseHolder.setLanguage(lang,mContext);
        dao = db.ipcDao();
    }

    /**
     * Set once a purchase is confirmed; initializeRemoteConfig then re-clears the ad flags instead
     * of reading them.
     */
    public static boolean adDisabled =false;
    public static void disableAd(){
        log("disabled ad running");
        adDisabled =true;
        homevig = false;
        vig = false;
        pagevig =false;
        practicevig = false;
    }
    public int inAdCount = 3;

    /**
     * Parses each stored string as an int, in the set's iteration order. Nothing stored gives an
     * empty list.
     */
    public List<Integer> getFav() {
        Set<String> set = pref.getStringSet(pref_fav , null);
        List<Integer> fav = new ArrayList();

        if (set != null) {
            Iterator<String> itr = set.iterator();
            String current;
            while (itr.hasNext()) {
                current = itr.next();
                fav.add(Integer.parseInt(current));
            }
        }
        return fav;
    }

    /**
     * An empty list removes the stored set. Duplicates collapse because the values are saved as a
     * set.
     */
    public void saveFav() {
        if (favList.size() < 1) {
            pref.edit().remove(pref_fav).apply();
            return;
        }
        Set<String> saveList = new HashSet<>();
        for (int favno : favList) {
            saveList.add("" + favno);
        }
        pref.edit().putStringSet(pref_fav, saveList).apply();
    }

    // add a new section number to favorite
    // invoked from fragment
    public void addFav(int i) {
        // Duplicates can build up in the list, but they collapse when saveFav stores it as a set.
        favList.add(i);
    }

    public void removeFav(int i) {
        // Boxing picks remove(Object) rather than remove(int index), so the value 5 is removed and
        // not the item at position 5. Only the first match goes.
        favList.remove(new Integer(i));
    }

    private void createNotificationChannel(){
        // Channels exist only from API 26; on earlier versions this does nothing. Creating a
        // channel that already exists leaves it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "CRPC_SECTION_DAILY";
            String id = "CRPC_SECTION_DAILY";
            String description = "Daily Reminder to learn one section";
            CharSequence name2 = "Important_Announcement";
            String id2 = "Important_Announcement";
            String description2 = "Important news, announcement from Developer";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            NotificationChannel channel2 = new NotificationChannel(id2,name2,importance);
            channel2.setDescription(description2);
            channel.setDescription(description);
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            if(notificationManager!=null) {
                notificationManager.createNotificationChannel(channel);
                notificationManager.createNotificationChannel(channel2);
            }
        }
    }

    private void scheduleNotificationWork(){
        PeriodicWorkRequest notificationWorkRequest =
                (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(SectionWorker.class,1, TimeUnit.DAYS).build();
        WorkManager instance = WorkManager.getInstance(mContext);
        instance.enqueueUniquePeriodicWork("CRPC_SECTION_DAILY", ExistingPeriodicWorkPolicy.KEEP, notificationWorkRequest);
    }

    /**
     * Runs after pref is set, since language, favourites and the remote news check all read it.
     * Remote config is started last.
     */
    public void initializeMembers(Context context) {
        dblanguage = pref.getString(pref_lang,"En");
        setLangage(dblanguage);
        favList = getFav();

        createNotificationChannel();

        scheduleNotificationWork();


        ////////////////////////////////FIREBASE Analytics /////////////
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);


        ///////////////////////////////remote config



        setupRemoteConfig();

    }

    private void setupRemoteConfig(){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        // Fetched values are cached for at least 3600 s, so fetches within an hour reuse the
        // earlier result.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // read the default values from R.xml.frc
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.frc);

        // The first read uses the defaults or earlier activated values. A successful fetch reads
        // again, and a failed one keeps what was read here.
        initializeRemoteConfig();

        // fetch and activate, then read the values again on success
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        initializeRemoteConfig();
                    }
                });

    }



    private void initializeRemoteConfig(){
        log(transition + "transition");
        updateType = mFirebaseRemoteConfig.getBoolean("update");
        if(!AppSettings.adDisabled) {
            homevig = mFirebaseRemoteConfig.getBoolean("homevig");
            vig = mFirebaseRemoteConfig.getBoolean("vig");
            practicevig = mFirebaseRemoteConfig.getBoolean("practicevig");
            pagevig = mFirebaseRemoteConfig.getBoolean("pagevig");
        }else{
            disableAd();
        }
        reviewprompt = mFirebaseRemoteConfig.getBoolean("reviewprompt");

        //remote news is stored as string of "id~newstext~"
        //news id  unique identifier of news
        //news text  text to show, or "!" followed by an app id to link to

        // active value first, then the default one, and an empty string when neither exists
        NEWS=mFirebaseRemoteConfig.getString("news");
        // For "7~Hello~", parseNews gives id "7". If preferences hold a value under "7",
        // setPref_news has marked it seen, so NEWS becomes null.
        if(!NEWS.isEmpty()&&pref.getString(parseNews(NEWS)[0],null)!=null){
            NEWS=null;
        }  // show news only if not seen yet

        try {
            // The long value is cast to int before use.
            transition = (int) mFirebaseRemoteConfig.getLong("transition");
        }catch (ClassCastException e){

        }
    }

    /**
     * Splits on "~" into id and text. A text starting with "!" is replaced by a store page link
     * built from the rest; "3~!some.app~" yields "3" and a link for some.app.
     */
    public String[] parseNews(String n){
        String[] newsArr = n.split("~");
        String action = newsArr[1];
        if(action.startsWith("!")){
            //it is an app id, turn it into a firebase dynamic link
            action = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id="+action.substring(1);
            newsArr[1]=action;
        }
        return newsArr;
    }

    /**
     * Stores the text under the news id, which makes initializeRemoteConfig skip that news from
     * then on.
     */
    public void setPref_news(String[] newsArr){
        pref.edit().putString(newsArr[0],newsArr[1]).apply();
    }








    /**
     * Both events send the given string as the item name.
     */
    public void logSelectEvent(String s){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, s);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void loglangEvent(String s){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, s);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);
    }

    public void setUserLanguageProperty(String s){
        mFirebaseAnalytics.setUserProperty("language", s);
    }







    /**
     * "En" becomes "Hi", and any other value becomes "En". The choice is saved, the database is
     * reopened, and the analytics user property follows.
     */
    public void changeLanguage() {
        if(dblanguage.equals("En")){
            dblanguage="Hi";
        }else{
            dblanguage="En";
        }
        pref.edit().putString(pref_lang,dblanguage).apply();
        setLangage(dblanguage);
        setUserLanguageProperty(dblanguage);
    }

    /**
     * Passing 0 reads the stored radio id and maps it to a style; an unknown id gives 0. Any other
     * value is stored, the activity is recreated, and that same value is returned.
     */
    public int getTheme(int defaultTheme ,AppCompatActivity activity) {
        int selectable = 0;
        if(defaultTheme==selectable){
            selectable = pref.getInt(pref_theme, selectable);
            if(selectable== R.id.rbRedTheme){
                selectable = R.style.RedTheme;
            }else if(selectable==R.id.rbGreenTheme){
                selectable = R.style.GreenTheme;
            }else if(selectable==R.id.rbMonoTheme){
                selectable=R.style.MonoTheme;
            }else{
                selectable = 0;
            }
        }
        else{
            // commit writes synchronously, so the value is on disk before the new activity reads
            // it.
            pref.edit().putInt(pref_theme,defaultTheme).commit();
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra(EXTRA_THEME_LAUNCHER, true);
            // Counts theme-driven recreations for code reading this static field.
            theme += 1;
            activity.finish();
            activity.startActivity(intent);
            selectable = defaultTheme;
        }
        return selectable;
    }

    /**
     * Reverse of the mapping in getTheme; any style not listed gives 0.
     */
    public int getThemeRB(int res){
        if(res==R.style.RedTheme){
            return R.id.rbRedTheme;
        }else if(res == R.style.GreenTheme){
            return R.id.rbGreenTheme;
        }else if(res==R.style.MonoTheme){
            return R.id.rbMonoTheme;
        }else {
            return 0;
        }
    }

    /**
     * Passing 0 returns the stored radio id, or 0 when it is the light mode id. A nonzero id is
     * stored and applied: dark mode id forces night mode, anything else follows the system. The
     * activity is then recreated.
     */
    public int getNightMode(int savedNightMode ,AppCompatActivity activity) {
        int nightmode = savedNightMode;
        int rbLightMode = R.id.rbLightMode;
        if(savedNightMode==0){
            nightmode= pref.getInt(pref_dark_mode, 0);
            if(nightmode== rbLightMode){
                nightmode = 0;
            }
        }
        else{
            pref.edit().putInt(pref_dark_mode,savedNightMode).commit();
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra(EXTRA_THEME_LAUNCHER, true);
            if(savedNightMode==R.id.rbDarkMode){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
            theme += 1;
            activity.finish();
            activity.startActivity(intent);
            nightmode = savedNightMode;
        }
        return nightmode;
    }
}

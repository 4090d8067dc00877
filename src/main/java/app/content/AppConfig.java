/*
 * Holds app-wide constants in static fields: ad unit identifiers, two notification channel names,
 * chapter, section and schedule counts, and a content provider authority.
 */
package app.content;

public class AppConfig {
    public static final String BANNER = "YOUR_BANNER_AD_UNIT_ID";
    public static final String NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
    public static final String NATIVEPAGE = "YOUR_NATIVEPAGE_AD_UNIT_ID";
    public static final String INTER = "YOUR_INTER_AD_UNIT_ID";
    public static final String INTERPRACTICE = "YOUR_INTERPRACTICE_AD_UNIT_ID";
    public static final String REWARDED = "toDO";
    public static final String CHANNEL_ID = "CRPC_SECTION_DAILY";
    public static final String CHANNEL_FID = "Important_Announcement";
    public static final int num_chapters = 39;
    /**
     * num_sections, transition, domain, authority and num_schedule are not final, so any code can
     * reassign them at runtime, unlike the fields above.
     */
    public static  int  num_sections = 535;
    public static int transition = 11;
    public static final String EXTRA_SCHEDULE = "schedule";
    public static String domain = "app.example";
    public static String authority = "com.tordevio.crpchindienglish.RecentSearchProvider";
    public static int num_schedule = 398;
}

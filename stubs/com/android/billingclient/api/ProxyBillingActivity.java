// Stand-in for Play Billing (needs the Play Store): the activity that would run the Play Store's buy intent.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}

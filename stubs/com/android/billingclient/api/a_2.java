// Stand-in for Play Billing (needs the Play Store): BillingClient.
package com.android.billingclient.api;

public abstract class a_2 {
}

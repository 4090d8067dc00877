/*
 * Sells in-app SKUs through a Play Billing client and keeps each owned SKU in a private
 * SharedPreferences file, so ownership can be reported before the store answers. In the code here,
 * billingClient is created only by setupBillingClient. That method runs after verifyAllThenSetup
 * has reported the cached state of every SKU through the PurchaseListener. A successful connection
 * then fetches SKU details for the SkuProcessor and queries owned purchases. Query results and
 * purchase updates reach the private handlers through the static forward methods, and
 * handlePurchase acknowledges, saves and verifies each purchase. getSkuDetails, initiatePurchase
 * and destroy need setup to have run first.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.y_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import f1.j_2;

import j2.k_2;
import j2.l_2;
import j2.p_2;
import j2.q_2;
import j2.r_2;
import j2.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.content.ListenerWrapper;
import app.content.DeferredTask;

import org.json.JSONException;
import org.json.JSONObject;

import x3.m_2;
import x3.n_2;
import x3.o_2;

public class BillingManager {
    /**
     * Nulled by destroy; setupBillingClient throws if it is null. initiatePurchase uses its own
     * Activity parameter, not this field.
     */
    public Activity activity;
    /**
     * Gets one confirmed or unConfirmed call per verifyPurchase, so it must be non-null before any
     * verification runs.
     */
    public PurchaseListener purchased;
    /**
     * When null, a successful connection skips the SKU details query, and getSkuDetails drops its
     * results.
     */
    public SkuProcessor skuProcessor;
    /**
     * Holds the same mode 0 wrapper that setupBillingClient gives the client as its
     * purchase-update listener.
     */
    private j2.f_2 purchasesUpdatedListener;

    /**
     * Null until setupBillingClient runs, and each run replaces it with a new client.
     */
    private com.android.billingclient.api.a_2 billingClient;
    /**
     * SKU ids used for the details query and for startup verification. getSkuDetails copies the
     * list at call time, so edits by the caller only affect later queries.
     */
    private List<String> skuName;


    /**
     * Private file that maps each owned SKU to "orderId token". Only the presence of a key counts
     * as ownership in verifyPurchase, and an empty query result clears the whole file.
     */
    public SharedPreferences preferences;
    private final String pref_gBilling = "pref_gBilling";

    /**
     * Receives the list from getSkuDetails only when that list is non-null, whatever the response
     * code was.
     */
    public interface SkuProcessor {
        void processSku(List<SkuDetails> sku);
    }

    /**
     * confirmed means a key for the SKU exists in preferences and unConfirmed means it does not.
     * Either can fire more than once for the same SKU.
     */
    public interface PurchaseListener {
        void confirmed(String sku);

        void unConfirmed(String sku);
    }

    /**
     * Only stores the collaborators and opens the preferences. The client is not created here, so
     * billing calls made right after construction find billingClient null.
     */
    public BillingManager(Activity activity, PurchaseListener purchaseListener, SkuProcessor skuProcessor, List<String> skuName) {
        this.activity = activity;
        preferences = activity.getSharedPreferences(pref_gBilling, Context.MODE_PRIVATE);
        this.purchased = purchaseListener;
        this.skuName = skuName;
        this.skuProcessor = skuProcessor;

        // Runs a DeferredTask holding this manager and the SKU list on a new thread, so the
        // constructor returns at once.
        new Thread(new DeferredTask(this, skuName)).start();
    }

    /**
     * Precondition: billingClient must exist, or requireNonNull throws before anything is closed.
     * Any failure during teardown is logged and swallowed, yet the finally block still marks the
     * client closed and activity is then nulled.
     */
    public void destroy() {
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
        Objects.requireNonNull(client);
        try {
            // Goes through client.d, the same object setupBillingClient uses to register the
            // purchases-updated receiver.
            client.d.m();
            if (client.g != null) {
                k_2 connection = client.g;
                // Done under the connection's own lock, so both fields change together for any
                // other code holding that lock.
                synchronized (connection.f) {
                    connection.h = null;
                    connection.g = true;
                }
            }
            // Unbinds only when both a connection and the service reference exist. Otherwise
            // client.g stays set while client.f is still cleared below.
            if (client.g != null && client.f != null) {
                x3.a_2.e("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }
            client.f = null;
            // shutdownNow interrupts tasks still running on the executor and discards queued ones.
            // The field is then nulled so this executor is not reused.
            ExecutorService executor = client.q;
            if (executor != null) {
                executor.shutdownNow();
                client.q = null;
            }
        } catch (Exception error) {
            String message = String.valueOf(error);
            // 48 is only a capacity hint; longer messages still grow the builder.
            int capacity = message.length() + 48;
            x3.a_2.f("BillingClient",
                    new StringBuilder(capacity).append("There was an exception while ending connection: ").append(message).toString());
        } finally {
            // 3 marks the client as closed
            client.a = 3;
        }
        // After this, a later setupBillingClient on this manager throws for a null Context.
        activity = null;
    }

    /**
     * Queries details for every SKU in skuName as type "inapp" and forwards them to skuProcessor.
     * When the client is not connected, the result is l_2.l with a null list, so the processor is
     * not called. An empty or null SKU throws IllegalArgumentException before any request is made.
     */
    public void getSkuDetails(){
        List<String> skuList = new ArrayList<>(skuName);
        com.android.billingclient.api.a_2 currentClient = billingClient;
        j2.g_2 listener = new j2.g_2() {
            @Override
            public void onSkuDetailsResponse(j2.e_2 result, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
                // The response code is not checked, so any non-null list reaches the processor,
                // even an empty one.
                if (skuProcessor != null && skuDetailsList != null) {
                    skuProcessor.processSku(skuDetailsList);
                }
            }
        };
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) currentClient;
        if (!client.a()) {
            listener.onSkuDetailsResponse(l_2.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            x3.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.onSkuDetailsResponse(l_2.f, null);
        } else {
            ArrayList<j2.o_2> skus = new ArrayList<>();
            for (String sku : skuList) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skus.add(new j2.o_2(sku));
            }
            // client.e schedules the request with a 30000 ms timeout, passing j2.i_2 as the
            // timeout action. A null return means scheduling failed, and client.d() supplies the
            // result reported instead.
            if (client.e(new r_2(client, "inapp", skus, listener), 30000L, new j2.i_2(listener), client.b()) == null) {
                listener.onSkuDetailsResponse(client.d(), null);
            }
        }
    }

    /**
     * Builds a new client and binds it to the store's billing service. stateListener hears the
     * result either at once from one of the state checks, or through the k_2 connection after a
     * successful bind. Only code 0 triggers the detail and purchase queries.
     */
    private void setupBillingClient() {
        // The 0 sets this wrapper apart from the one queryPurchases builds with 1.
        ListenerWrapper updatedListener = new ListenerWrapper(this, 0);
        purchasesUpdatedListener = updatedListener;
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Any earlier client is replaced here without being closed, so destroy reaches only the
        // newest one.
        com.android.billingclient.api.b_2 client = new com.android.billingclient.api.b_2(null, true, currentActivity, updatedListener);
        billingClient = client;

        j2.c_2 stateListener = new j2.c_2() {
            @Override
            public void onBillingSetupFinished(j2.e_2 billingResult) {
                // Only response code 0 continues. Any other code, and the empty disconnect
                // callback below, leave the manager idle with the cached state already reported.
                if (billingResult.a == 0) {
                    if (skuProcessor != null) {
                        getSkuDetails();
                    }
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        };

        // Client states: 0 disconnected, 1 connecting, 3 closed
        if (client.a()) {
            x3.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.onBillingSetupFinished(l_2.k);
        } else if (client.a == 1) {
            x3.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            // A second setup while connecting reports l_2.d instead of binding again.
            stateListener.onBillingSetupFinished(l_2.d);
        } else if (client.a == 3) {
            // State 3 is what destroy sets in its finally block.
            x3.a_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            stateListener.onBillingSetupFinished(l_2.l);
        } else {
            // Set before binding so the state reads connecting while the bind is pending. The
            // failure path below resets it to 0.
            client.a = 1;
            y_2 receiverManager = client.d;
            p_2 receiverHolder = (p_2) receiverManager.h;
            Context context = (Context) receiverManager.g;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The holder's flag keeps the PURCHASES_UPDATED receiver from being registered twice
            // through the same holder.
            if (!receiverHolder.b) {
                context.registerReceiver((p_2) receiverHolder.c.h, filter);
                receiverHolder.b = true;
            }
            x3.a_2.e("BillingClient", "Starting in-app billing setup.");
            // The connection object keeps stateListener so the bind outcome can be reported
            // through it.
            client.g = new k_2(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it must belong to the Play Store
            // package. No match, another package, a missing service name or a refused bind all
            // fall through to the unavailable result below.
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName component = new ComponentName(packageName, serviceName);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns with
                        // the connection pending, and the outcome comes through client.g.
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            x3.a_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        x3.a_2.f("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        x3.a_2.f("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Resets the state from connecting back to 0 and reports l_2.c, so no queries run.
            client.a = 0;
            x3.a_2.e("BillingClient", "Billing service unavailable on device.");
            stateListener.onBillingSetupFinished(l_2.c);
        }
    }

    /**
     * Asks the client for owned "inapp" purchases, and results go to handleQueryResult through the
     * mode 1 wrapper. Both failure paths here, not connected and failed scheduling, pass an empty
     * list. handleQueryResult treats that as owning nothing and clears the saved purchases.
     */
    private void queryPurchases() {
        com.android.billingclient.api.a_2 currentClient = billingClient;
        ListenerWrapper listener = new ListenerWrapper(this, 1);
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) currentClient;
        if (!client.a()) {
            j2.e_2 result = l_2.l;

            o_2<Object> emptyIterator = m_2.g;
            m_2<Object> emptyList = n_2.i;
            listener.target.handleQueryResult(result, emptyList);
        } else if (TextUtils.isEmpty("inapp")) {
            x3.a_2.f("BillingClient", "Please provide a valid SKU type.");
            j2.e_2 result = l_2.f;

            o_2<Object> emptyIterator = m_2.g;
            m_2<Object> emptyList = n_2.i;
            listener.target.handleQueryResult(result, emptyList);
        } else {
            // c_2 carries the query, and j2.i_2 wraps the same listener for the 30000 ms timeout.
            Callable queryTask = new com.android.billingclient.api.c_2(client, "inapp", listener);
            j2.i_2 timeoutTask = new j2.i_2(listener);
            if (client.e(queryTask, 30000L, timeoutTask, client.b()) == null) {
                j2.e_2 result = client.d();

                o_2<Object> emptyIterator = m_2.g;
                m_2<Object> emptyList = n_2.i;
                listener.target.handleQueryResult(result, emptyList);
            }
        }
    }

    /**
     * The result code is ignored; only the list size matters, and purchaseList must not be null. A
     * list of two purchases sends both to handlePurchase and leaves other keys untouched. An empty
     * list removes every stored SKU, and apply updates the in-memory map at once, so later
     * verifyPurchase calls report unConfirmed.
     */
    private void handleQueryResult(j2.e_2 result, List purchaseList) {
        if (purchaseList.size() < 1) {
            preferences.edit().clear().apply();
        } else {
            for (Object purchase : purchaseList) {
                handlePurchase((Purchase) purchase);
            }
        }
    }

    /**
     * Each SKU gets a confirmed or unConfirmed callback from preferences alone, then
     * setupBillingClient connects. A purchase found later can still turn a SKU confirmed through
     * savePurchase.
     */
    private void verifyAllThenSetup(List<String> purchaseList) {
        for (String sku : purchaseList) {
            verifyPurchase(sku);
        }

        setupBillingClient();
    }

    /**
     * Processes purchase updates only when the code is 0 and the list is non-null. Any other code,
     * or a null list, changes nothing stored.
     */
    private void handleSetupResult(j2.e_2 billingResult, List purchaseList) {
        if (billingResult.a == 0 && purchaseList != null) {
            for (Object purchase : purchaseList) {
                handlePurchase((Purchase) purchase);
            }

        }
    }

    /**
     * The null check returns early, and the else branch covers every other case.
     */
    private void handlePurchase(Purchase purchase) {

        if (purchase == null) {
            return;
        } else if (purchase != null) {
            // Maps the JSON state to 1 or 2: the value 4 becomes 2, and anything else becomes 1,
            // including a missing field (default 1). Example: {"purchaseState":0} gives 1 and
            // continues, while {"purchaseState":4} gives 2 and the purchase is skipped.
            int purchaseState = 1;
            JSONObject purchaseObject = purchase.c;
            if (purchaseObject.optInt("purchaseState", 1) == 4) {
                purchaseState = 2;
            }
            if (purchaseState == 1) {

                // A missing "acknowledged" field counts as acknowledged. An unacknowledged
                // purchase is saved only after acknowledgement succeeds. An acknowledged purchase
                // of an unsaved SKU first yields unConfirmed, then savePurchase stores it and
                // yields confirmed. Only the first SKU of purchase.b() is used.
                boolean acknowledged = purchaseObject.optBoolean("acknowledged", true);
                if (!acknowledged) {
                    acknowledgePurchase(purchase);
                } else if (!verifyPurchase((String) purchase.b().get(0))) {
                    savePurchase(purchase);
                }
            }
        }
    }

    /**
     * Launches the purchase flow for one SkuDetails. A null argument throws
     * IllegalArgumentException. Other problems are reported through client.c with an l_2 result,
     * and nothing is launched. The calling thread blocks for up to 5 s while the buy intent is
     * fetched, and billingClient must already exist.
     */
    public void initiatePurchase(Activity activity, com.android.billingclient.api.SkuDetails skuDetails) {
        ArrayList<com.android.billingclient.api.SkuDetails> skuDetailsParamsList = new ArrayList<>();
        skuDetailsParamsList.add(skuDetails);

        j2.d_2 purchaseParams;
        com.android.billingclient.api.b_2 client;
        if (skuDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
            int count = skuDetailsParamsList.size();
            int index;
            for (index = 0; index < count; index = index + 1) {
                com.android.billingclient.api.SkuDetails details = skuDetailsParamsList.get(index);
                // A null skuDetails argument ends here with IllegalArgumentException.
                if (details == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            String skuType;
            if (skuDetailsParamsList.size() > 1) {
                skuType = (skuDetailsParamsList.get(0)).b();
                int typeCount = skuDetailsParamsList.size();

                for (index = 0; index < typeCount; index = index + 1) {
                    com.android.billingclient.api.SkuDetails details = skuDetailsParamsList.get(index);
                    if (!skuType.equals("play_pass_subs") && !details.b().equals("play_pass_subs") && !skuType.equals(details.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String packageName = (skuDetailsParamsList.get(0)).c();
                int packageCount = skuDetailsParamsList.size();

                for (index = 0; index < packageCount; index = index + 1) {
                    com.android.billingclient.api.SkuDetails details = skuDetailsParamsList.get(index);
                    if (!skuType.equals("play_pass_subs") && !details.b().equals("play_pass_subs") && !packageName.equals(details.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            purchaseParams = new j2.d_2();
            // Flag a is true when the first SKU's c() value is non-empty, and the extra-params
            // check below then requires client.j. The other fields get empty defaults.
            purchaseParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
            purchaseParams.b = null;
            purchaseParams.d = null;
            purchaseParams.c = null;
            purchaseParams.e = 0;
            purchaseParams.f = skuDetailsParamsList;
            purchaseParams.g = false;
            activity.setIntent(new Intent());
            client = (com.android.billingclient.api.b_2) billingClient;
            if (!client.a()) {
                // Not connected: reports l_2.l through client.c and launches nothing.
                client.c(l_2.l);
            } else {
                ArrayList<com.android.billingclient.api.SkuDetails> items = new ArrayList<>();
                items.addAll(purchaseParams.f);
                com.android.billingclient.api.SkuDetails firstSku = items.get(0);
                skuType = firstSku.b();

                // Checked in order: subscription support (h), extra-param support (j), multi-item
                // support (o). The first check that fails reports its own l_2 code and stops.
                if (skuType.equals("subs") && !client.h) {
                    x3.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                    client.c(l_2.n);
                } else if ((purchaseParams.g || purchaseParams.b != null || purchaseParams.d != null || purchaseParams.e != 0 || purchaseParams.a)
                        && !client.j) {
                    x3.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.c(l_2.g);
                } else if (items.size() > 1 && !client.o) {
                    x3.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.c(l_2.o);
                } else {
                    String skuNames = "";

                    // Joins the items' string forms with ", " for the log line. One item gets no
                    // separator, and two give "A, B".
                    for (index = 0; index < items.size(); index++) {
                        String prefix = String.valueOf(skuNames);
                        String item = String.valueOf(items.get(index));
                        skuNames = e.b_2.a(new StringBuilder(prefix.length() + item.length()), prefix, item);
                        if (index < items.size() - 1) {
                            skuNames = String.valueOf(skuNames).concat(", ");
                        }
                    }

                    x3.a_2.e("BillingClient",
                            j_2.a(new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length()),
                                    "Constructing buy intent for ", skuNames, ", item type: ", skuType));
                    Callable request;
                    // With client.j the request is u_2, which receives the extras Bundle and a
                    // request level. Without it, q_2 gets only the first SKU and its type.
                    if (client.j) {
                        boolean pendingSupported = client.k;
                        boolean pendingEnabled = client.p;
                        String libraryVersion = client.b;
                        Bundle extras = new Bundle();
                        extras.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = purchaseParams.e;
                        if (prorationMode != 0) {
                            extras.putInt("prorationMode", prorationMode);
                        }

                        if (!TextUtils.isEmpty(purchaseParams.b)) {
                            extras.putString("accountId", purchaseParams.b);
                        }

                        if (!TextUtils.isEmpty(purchaseParams.d)) {
                            extras.putString("obfuscatedProfileId", purchaseParams.d);
                        }

                        if (purchaseParams.g) {
                            extras.putBoolean("vr", true);
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extras.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList((String) null)));
                        }

                        if (!TextUtils.isEmpty(purchaseParams.c)) {
                            extras.putString("oldSkuPurchaseToken", purchaseParams.c);
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extras.putString("oldSkuPurchaseId", null);
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extras.putString("paymentsPurchaseParams", null);
                        }

                        if (pendingSupported && pendingEnabled) {
                            extras.putBoolean("enablePendingPurchases", true);
                        }

                        // The offer lists get exactly one entry per item, even an empty string or
                        // 0, so index i in each list matches items.get(i). The flags record
                        // whether any item had a value. Example: offer ids "" and "o2" give
                        // SKU_OFFER_ID_LIST ["", "o2"]. detailsTokens differs, since it collects
                        // only non-empty tokens.
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        int itemCount = items.size();
                        index = 0;
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasSerializedDocId = false;
                        int hasOfferType = 0;

                        for (; index < itemCount; ++index) {
                            com.android.billingclient.api.SkuDetails aSkuDetails = items.get(index);
                            if (!aSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                detailsTokens.add(aSkuDetails.b.optString("skuDetailsToken"));
                            }

                            String originalJson = aSkuDetails.a;
                            String offerIdToken = "";

                            // Malformed original JSON leaves the offer token empty instead of
                            // failing the purchase.
                            try {
                                String parsedToken = (new JSONObject(originalJson)).optString("offer_id_token");
                                offerIdToken = parsedToken;
                            } catch (JSONException parseError) {
                                // the offer token stays empty
                            }


                            String offerId = aSkuDetails.b.optString("offer_id");
                            int offerType = aSkuDetails.b.optInt("offer_type");
                            String serializedDocId = aSkuDetails.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            boolean present;
                            if (!TextUtils.isEmpty(offerIdToken)) {
                                present = true;
                            } else {
                                present = false;
                            }

                            hasOfferIdToken |= present;
                            offerIds.add(offerId);
                            if (!TextUtils.isEmpty(offerId)) {
                                present = true;
                            } else {
                                present = false;
                            }

                            hasOfferId |= present;
                            offerTypes.add(offerType);
                            if (offerType != 0) {
                                present = true;
                            } else {
                                present = false;
                            }

                            // hasOfferType is an int used as a flag. OR-ing in 1 keeps it non-zero
                            // once any item has a non-zero offer type.
                            hasOfferType |= present ? 1 : 0;
                            if (!TextUtils.isEmpty(serializedDocId)) {
                                present = true;
                            } else {
                                present = false;
                            }

                            hasSerializedDocId |= present;
                            serializedDocIds.add(serializedDocId);
                        }

                        if (!detailsTokens.isEmpty()) {
                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }

                        if (hasOfferIdToken) {
                            // Offer tokens need client.m. Without it the flow stops here with
                            // l_2.h and nothing is launched.
                            if (!client.m) {
                                client.c(l_2.h);
                                return;
                            }

                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }

                        if (hasOfferId) {
                            extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }

                        if (hasOfferType != 0) {
                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }

                        if (hasSerializedDocId) {
                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }

                        boolean hasPackageName;
                        if (!TextUtils.isEmpty(firstSku.c())) {
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }

                        if (hasPackageName) {
                            extras.putString("skuPackageName", firstSku.c());
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extras.putString("accountName", null);
                        }

                        // The first item goes separately as firstSku, and the rest go into
                        // parallel lists of their a() and b() values. Example: three items give
                        // two entries in each list.
                        if (items.size() > 1) {
                            ArrayList additionalSkus = new ArrayList(items.size() - 1);
                            ArrayList additionalSkuTypes = new ArrayList(items.size() - 1);

                            for (index = 1; index < items.size(); ++index) {
                                additionalSkus.add(((com.android.billingclient.api.SkuDetails) items.get(index)).a());
                                additionalSkuTypes.add(((com.android.billingclient.api.SkuDetails) items.get(index)).b());
                            }

                            extras.putStringArrayList("additionalSkus", additionalSkus);
                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }

                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extras.putString("proxyPackage", proxyPackage);

                            try {
                                String proxyVersion = client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName;
                                extras.putString("proxyPackageVersion", proxyVersion);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                extras.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        int apiVersion;
                        // Request level is 15 when client.n holds and a package name was added,
                        // else 9 with client.k, else 7 if purchaseParams.g, else 6. Example: n
                        // false and k true gives 9. With k also false, the last step gives 6,
                        // since g is set false above.
                        if (client.n && hasPackageName) {
                            apiVersion = 15;
                        } else if (client.k) {
                            apiVersion = 9;
                        } else if (purchaseParams.g) {
                            apiVersion = 7;
                        } else {
                            apiVersion = 6;
                        }

                        request = new u_2(client, apiVersion, firstSku, skuType, purchaseParams, extras);
                    } else {
                        request = new q_2(client, firstSku, skuType);
                    }

                    // Schedules the request through client.e with 5000 ms and no timeout action.
                    // get then waits up to the same 5000 ms on this thread.
                    Future buyFuture = client.e(request, 5000L, (Runnable) null, client.c);

                    try {
                        Bundle buyResult = (Bundle) buyFuture.get(5000L, TimeUnit.MILLISECONDS);
                        // x3.a_2.a reads the response code from the Bundle. Any non-zero code is
                        // wrapped in a new e_2 and reported via client.c, and no activity starts.
                        int responseCode = x3.a_2.a(buyResult, "BillingClient");
                        x3.a_2.d(buyResult, "BillingClient");
                        if (responseCode != 0) {
                            StringBuilder message = new StringBuilder(52);
                            message.append("Unable to buy item, Error response code: ");
                            message.append(responseCode);
                            x3.a_2.f("BillingClient", message.toString());
                            j2.e_2 errorResult = new j2.e_2();
                            errorResult.a = responseCode;
                            client.c(errorResult);
                        } else {

                            // ProxyBillingActivity is started from the passed Activity and carries
                            // the store's BUY_INTENT PendingIntent.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyResult.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                            j2.e_2 okResult = l_2.k;

                        }
                    } catch (TimeoutException | CancellationException timeout) {

                        // Timeout or cancellation of the future reports l_2.m. Any other failure,
                        // including an interrupted wait or an execution error, reports l_2.l.
                        StringBuilder message = new StringBuilder(String.valueOf(skuNames).length() + 68);
                        message.append("Time out while launching billing flow: ");
                        message.append("; for sku: ");
                        message.append(skuNames);
                        message.append("; try to reconnect");
                        x3.a_2.f("BillingClient", message.toString());
                        client.c(l_2.m);
                    } catch (Exception failure) {
                        StringBuilder message = new StringBuilder(String.valueOf(skuNames).length() + 69);
                        message.append("Exception while launching billing flow: ");
                        message.append("; for sku: ");
                        message.append(skuNames);
                        message.append("; try to reconnect");
                        x3.a_2.f("BillingClient", message.toString());
                        client.c(l_2.l);
                    }
                }
            }
        }


    }


    private void savePurchase(Purchase purchase) {
        // Stores orderId and purchase.a() joined by a space under the first SKU; a() is the value
        // acknowledgePurchase sends as the token. Example: orderId "X1" and token "t9" store "X1
        // t9", and a missing orderId gives " t9". commit writes synchronously, so the
        // verifyPurchase right after sees the key and fires confirmed.
        preferences.edit().putString((String) purchase.b().get(0), purchase.c.optString("orderId") + " " + purchase.a()).commit();
        verifyPurchase((String) purchase.b().get(0));
    }

    /**
     * Ownership is just the presence of a key, and the stored order and token text is never
     * checked. Returns true after firing confirmed, or false after firing unConfirmed.
     */
    public boolean verifyPurchase(String sku) {
        boolean isValid = false;
        String purchaseData = preferences.getString(sku, null);
        if (purchaseData != null) {
            isValid = true;
            purchased.confirmed(sku);
        } else {
            purchased.unConfirmed(sku);
        }

        return isValid;
    }

    /**
     * A null token throws, while an empty one is reported as l_2.i. Not connected gives l_2.l, and
     * a client without k gives l_2.b; none of these save. Only a code 0 response saves the
     * purchase, which also fires confirmed. Scheduling uses a 30000 ms timeout, and a null future
     * reports client.d().
     */
    private void acknowledgePurchase(Purchase purchase) {
        String purchaseData = purchase.a();
        if (purchaseData == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        j2.a_2 params = new j2.a_2();
        params.a = purchaseData;
        com.android.billingclient.api.a_2 currentClient = billingClient;

        j2.b_2 listener = new j2.b_2() {
            @Override
            public void onAcknowledgePurchaseResponse(j2.e_2 billingResult) {
                if (billingResult.a == 0) {
                    savePurchase(purchase);
                }
            }
        };

        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) currentClient;
        if (!client.a()) {
            listener.onAcknowledgePurchaseResponse(l_2.l);
        } else if (TextUtils.isEmpty(params.a)) {
            x3.a_2.f("BillingClient", "Please provide a valid purchase token.");
            listener.onAcknowledgePurchaseResponse(l_2.i);
        } else if (!client.k) {
            listener.onAcknowledgePurchaseResponse(l_2.b);
        } else if (client.e(new q_2(client, params, listener), 30000L, new j2.i_2(listener), client.b()) == null) {
            listener.onAcknowledgePurchaseResponse(client.d());
        }

    }

    /**
     * Static bridges let other classes reach the private handlers. Each passes its arguments
     * straight through, so the same non-null rules apply.
     */
    public static void forwardQueryPurchases(BillingManager manager, j2.e_2 result, List purchases) {
        manager.handleQueryResult(result, purchases);
    }

    public static void forwardSetupPurchases(BillingManager manager, j2.e_2 result, List purchases) {
        manager.handleSetupResult(result, purchases);
    }

    /**
     * skus must hold Strings, since verifyAllThenSetup iterates it as List<String>.
     */
    public static void forwardVerifyAndSetup(BillingManager manager, List skus) {
        manager.verifyAllThenSetup(skus);
    }
}

/*
 * A bottom sheet that sells a single lifetime no-ads purchase and shows its state. onCreateView
 * creates a BillingManager for that one SKU, with this dialog as both its purchase listener and
 * its SKU processor. SKU lists and purchase outcomes come back through those callbacks and are
 * posted to the UI thread. From there they end in updateButton, which rewrites the headlines and
 * the main button. The flags isConfirmed and changed record what billing reported, and onDismiss
 * uses them to decide whether to restart the whole process.
 */
package com.tordevio.criminallaw;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.SkuDetails;
import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RemoveAdBottomBinding;

public class AdBuyDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements BillingManager.PurchaseListener, BillingManager.SkuProcessor {

    public RemoveAdBottomBinding binding;
    public String price = "";
    public BillingManager billing;
    private SkuDetails skuDetail;
    /**
     * True when the latest billing report was a confirmation; it selects the close or restart
     * button in updateButton.
     */
    private boolean isConfirmed;
    /**
     * Set by any unconfirmed report and never cleared. It picks the "Restart App" label and the
     * restart in onDismiss.
     */
    private boolean changed ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null) {
            // An anonymous ArrayList subclass whose initializer adds the no-ads SKU as the only
            // entry.
            ArrayList<String> skuList= new ArrayList<String>() {{
                    add(AppSettings.noAdSku);
                }};
            // Billing is set up only while the fragment is attached to an activity.
            billing = new BillingManager(getActivity(), this, this, skuList);
        }
        binding = RemoveAdBottomBinding.inflate(inflater, container,false);


        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        billing.destroy();
        // A restart happens only after an unconfirmed report was seen and the latest report is a
        // confirmation.
        if(changed && isConfirmed && getActivity()!=null) {
            triggerRebirth(getContext());
        }
    }

    /**
     * Gets the app's launch intent, turns its component into a task-clearing restart intent,
     * starts it and ends the process. Ending the process discards static state such as the
     * AppSettings ad flags.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // Runs after startActivity, so the restart is already requested when the process stops.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void confirmed(String s) {
        AppSettings.log("confirmed");
        if (getActivity() != null) {
            // Views may only be touched on the UI thread, so the update is posted there.
            getActivity().runOnUiThread(() -> applyConfirmed(s));
        }
    }

    @Override
    public void unConfirmed(String s) {
        AppSettings.log("unconfirmed");
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> applyUnConfirmed(s));
        }
    }

    @Override
    public void processSku(List<SkuDetails> details) {
        getActivity().runOnUiThread(() -> applySkuList(details));
    }

    /**
     * Static entry points that forward to the private handlers, given a dialog instance.
     */
    public static void handleUnConfirmed(AdBuyDialog dialog, String s) { dialog.applyUnConfirmed(s); }

    public static void dismissFromButton(AdBuyDialog dialog, View v) { dialog.closeFromButton(v); }

    public static void startPurchaseFromButton(AdBuyDialog dialog, View v) { dialog.startPurchase(v); }

    public static void dismissFromSkuButton(AdBuyDialog dialog, View v) { dialog.closeFromSku(v); }

    // region Control Events
    private void closeFromButton(View v) {
        dismiss();
    }

    private void applyConfirmed(String s) {
        isConfirmed = true;
        // Passes the result on so AppSettings turns off every ad flag.
        AppSettings.purchased.confirmed(s);
        updateButton();
    }

    private void applyUnConfirmed(String s) {
        changed = true;
        isConfirmed = false;
        updateButton();
        // Runs after the button update; AppSettings then clears adDisabled and rereads the ad
        // flags from remote config.
        AppSettings.purchased.unConfirmed(s);
    }

    private void startPurchase(View v) {
        // The spinner stays visible when no SKU has loaded yet, until applySkuList or updateButton
        // hides it.
        binding.adbuyProgress.setVisibility(View.VISIBLE);
        if (skuDetail != null) {
            billing.initiatePurchase(getActivity(), skuDetail);
        }
    }

    private void closeFromSku(View v) {
        dismiss();
    }


    // endregion

    // region Logic
    private void applySkuList(List<SkuDetails> skuDetailsList) {
        binding.adbuyProgress.setVisibility(View.GONE);
        // Only the first SKU is used. Its "price" value is appended to the buy label, so a price
        // of "₹99" shows as the btn_adbuy string followed by "₹99".
        if (skuDetailsList.size() > 0) {
            skuDetail = skuDetailsList.get(0);
            price = skuDetail.b.optString("price");
            updateButton();
        }
        // An empty list with no earlier SKU turns the button into a close button.
        if (skuDetail == null) {
            binding.btnAdBuy.setText("Please try again later");
            binding.btnAdBuy.setOnClickListener(this::closeFromSku);
        }
    }

    /**
     * Confirmed shows "Restart App" when changed is set and "Close" otherwise. Unconfirmed shows
     * the buy label with the price, which is just the label while price is still "".
     */
    private void updateButton() {
        binding.adbuyProgress.setVisibility(View.GONE);
        binding.btnAdBuy.setEnabled(true);
        if (isConfirmed) {
            binding.tvAdHeadline.setText(getString(R.string.tv_ad_head_confirm));
            binding.tvAdHeadline2.setText(
                    getString(R.string.tv_ad_confirm_2));
            if (changed) {
                binding.btnAdBuy.setText("Restart App");
            } else {
                binding.btnAdBuy.setText("Close");
            }
            binding.btnAdBuy.setOnClickListener(this::closeFromButton);
        } else {
            binding.btnAdBuy.setText(getString(R.string.btn_adbuy) + price);
            binding.btnAdBuy.setOnClickListener(this::startPurchase);
        }

    } // END updateButton()
    // endregion





}

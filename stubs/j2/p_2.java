// Stand-in for Play Billing (needs the Play Store): the receiver of purchase updates (response code and purchase JSON list in the intent).
package j2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class p_2 extends BroadcastReceiver {
    public boolean b;
    public final androidx.appcompat.widget.y_2 c;

    public p_2(androidx.appcompat.widget.y_2 owner) {
        this.c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = intent.getIntExtra("RESPONSE_CODE", 6);
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        try {
            for (String json : data == null ? new ArrayList<String>() : data) {
                purchases.add(new Purchase(json, ""));
            }
        } catch (org.json.JSONException e) {
            result.a = 6;
        }
        c.listener.onPurchasesUpdated(result, purchases);
    }
}

/*
 * Unlike the Play Store service, which returns signed purchase data with more fields, this stub
 * gives only productId and purchaseToken, with an empty signature for each purchase.
 */
package com.android.vending.billing;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;

/**
 * Stand-in for the Play Store's in-app billing service (API 3), which can't be had here. It answers
 * unpaid: it holds no product and no purchase until a test's own call adds one.
 */
public class InAppBillingService extends b_2 {

    static final int RESULT_OK = 0;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;
    private final Map<String, String> prices = new LinkedHashMap<String, String>();
    private final Map<String, String> purchaseTokens = new LinkedHashMap<String, String>();

    public InAppBillingService(Context context) {
        this.context = context;
    }

    /**
     * Plays the host: the service answers the app's BIND intent.
     */
    public static InAppBillingService register(Application application) {
        InAppBillingService service = new InAppBillingService(application);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), service);
        return service;
    }

    public synchronized void addProduct(String productId, String price) {
        prices.put(productId, price);
    }

    /**
     * Owns the product, as a finished purchase does; returns its purchase data.
     */
    public synchronized String addPurchase(String productId) {
        purchaseTokens.put(productId, UUID.randomUUID().toString());
        return purchaseData(productId);
    }

    @Override
    public synchronized Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (prices.containsKey(productId)) {
                // Details carry only productId and price, where the real service also gives type,
                // title and description.
                details.add(json("productId", productId, "price", prices.get(productId)));
            }
        }
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public synchronized Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        if (!prices.containsKey(sku)) {
            return response(RESULT_ITEM_UNAVAILABLE);
        }
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku);
        Bundle bundle = response(RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public synchronized Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
        // The type and continuation token are ignored: every owned product comes back in one page
        // with no INAPP_CONTINUATION_TOKEN, which the real service may set to page results.
        ArrayList<String> productIds = new ArrayList<String>(purchaseTokens.keySet());
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (String productId : productIds) {
            data.add(purchaseData(productId));
            signatures.add("");
        }
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", productIds);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized int b(int apiVersion, String packageName, String purchaseToken) {
        return purchaseTokens.values().remove(purchaseToken) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    private String purchaseData(String productId) {
        return json("productId", productId, "purchaseToken", purchaseTokens.get(productId));
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static String json(String key1, String value1, String key2, String value2) {
        try {
            return new JSONObject().put(key1, value1).put(key2, value2).toString();
        } catch (JSONException exception) {
            throw new IllegalArgumentException(exception);
        }
    }
}

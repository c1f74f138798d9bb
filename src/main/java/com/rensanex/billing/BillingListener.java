/*
 * Bridges native code to the Play in-app billing service with JSON-RPC style messages. onCreate
 * binds the service, and BillingServiceConnection sets or clears billingService. rpc hands a JSON
 * request to an RpcThread, which calls one of the request methods. Each request method answers by
 * building a JSON object holding the request id and a result and passing it to the native onRPC.
 * purchaseTokens is shared: onActivityResult and requestUnfulfilledPurchases store tokens by
 * product id, and requestFulfill reads them back.
 */
package com.rensanex.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.rensanex.common.ActivityObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingListener extends ActivityObserver {
    Activity activity;
    com.a.a.a.a_2 billingService;
    /**
     * Holds the id of the most recent requestPurchase; onActivityResult answers under this id
     * because the activity result carries no request id.
     */
    int pendingRequestId = -1;
    /**
     * Maps product id to purchase token, filled by onActivityResult and
     * requestUnfulfilledPurchases and read by requestFulfill.
     */
    Map purchaseTokens = new HashMap();
    /**
     * Sets billingService when the bind connects and clears it on disconnect; the field is null
     * until then, and every request method checks it.
     */
    ServiceConnection serviceConnection = new BillingServiceConnection(this);

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // setPackage makes the intent explicit, which bindService requires for service intents on
        // current Android; BIND_AUTO_CREATE starts the service if it is not running.
        serviceIntent.setPackage("com.android.vending");
        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Unbinds only while a service is held; if the bind never connected or was later
        // disconnected, no unbind is made.
        if (billingService != null) {
            activity.unbindService(serviceConnection);
        }
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code requestPurchase passes to startIntentSenderForResult; results
        // with any other code are ignored here.
        if (requestCode == 1001) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // A purchase counts only with RESULT_OK and purchase data whose JSON has both
            // productId and purchaseToken; a cancelled flow or a JSON error reports
            // purchased=false with an empty product id.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    JSONObject json = new JSONObject(purchaseData);
                    String productId = json.getString("productId");
                    // Storing the token lets requestFulfill pass it to the billing service later;
                    // a repeat purchase of the same product overwrites the earlier token.
                    purchaseTokens.put(productId, json.getString("purchaseToken"));
                    onPurchase(pendingRequestId, productId, true);
                } catch (JSONException exception) {
                    onPurchase(pendingRequestId, "", false);
                }
            } else {
                onPurchase(pendingRequestId, "", false);
            }
        }
    }

    /**
     * Returns at once; parsing and the billing calls happen on a new RpcThread, and the reply
     * reaches native code through onRPC on that thread.
     */
    public void rpc(String json) {
        new RpcThread(this, json).start();
    }

    /**
     * Pairs productIds[i] with productPrices[i], so both arrays must be the same length; for
     * example, id 7 with ids {"a","b"} and prices {"1","2"} gives
     * {"id":7,"result":[{"id":"a","price":"1"},{"id":"b","price":"2"}]}.
     */
    public void onProducts(int id, String[] productIds, String[] productPrices) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            JSONArray result = new JSONArray();
            for (int index = 0; index < productIds.length; ++index) {
                JSONObject product = new JSONObject();
                product.put("id", productIds[index]);
                product.put("price", productPrices[index]);
                result.put(product);
            }
            json.put("result", result);
            // onRPC is reached only if every put succeeded; a JSONException leaves this request
            // without a reply, and the same holds for the other on* builders.
            onRPC(json.toString());
        } catch (JSONException exception) {

        }
    }

    /**
     * Reply shape is {"id":id,"result":{"purchased":bool,"productID":productId}}; the key is
     * productID here, unlike the "id" key used in product listings.
     */
    public void onPurchase(int id, String productId, boolean purchased) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            JSONObject result = new JSONObject();
            result.put("purchased", purchased);
            result.put("productID", productId);
            json.put("result", result);
            onRPC(json.toString());
        } catch (JSONException exception) {

        }
    }

    /**
     * The result is a plain array of product id strings, not objects.
     */
    public void onUnfulfilledPurchases(int id, String[] purchases) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            JSONArray result = new JSONArray();
            for (String purchase : purchases) {
                result.put(purchase);
            }
            json.put("result", result);
            onRPC(json.toString());
        } catch (JSONException exception) {

        }
    }

    /**
     * Same shape as onPurchase, with fulfilled in place of purchased.
     */
    public void onFulfill(int id, String productId, boolean fulfilled) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            JSONObject result = new JSONObject();
            result.put("fulfilled", fulfilled);
            result.put("productID", productId);
            json.put("result", result);
            onRPC(json.toString());
        } catch (JSONException exception) {

        }
    }

    /**
     * Implemented in native code; it receives every reply as a JSON string on whichever thread
     * built it.
     */
    public native void onRPC(String result);

    /**
     * Always answers exactly once: without a bound service, or on a response code other than 0, it
     * sends empty arrays, and a RemoteException sends empty arrays too.
     */
    public void requestProducts(int id, String[] productIds) {
        try {
            ArrayList<String> skuList = new ArrayList<String>();
            for (String productId : productIds) {
                skuList.add(productId);
            }
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            ArrayList<String> foundIds = new ArrayList<String>();
            ArrayList<String> foundPrices = new ArrayList<String>();
            if (billingService != null) {
                Bundle skuDetails = billingService.a(3, activity.getPackageName(), "inapp", querySkus);
                int response = skuDetails.getInt("RESPONSE_CODE");
                // Only response code 0 leads to parsing the details list.
                if (response == 0) {
                    ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                    for (String thisResponse : responseList) {
                        try {
                            JSONObject object = new JSONObject(thisResponse);
                            String sku = object.getString("productId");
                            String price = object.getString("price");
                            // An entry whose JSON lacks productId or price throws before either
                            // add, so both lists grow together and stay aligned for onProducts.
                            foundIds.add(sku);
                            foundPrices.add(price);
                        } catch (JSONException exception) {

                        }
                    }
                }
            }
            onProducts(id, foundIds.toArray(new String[foundIds.size()]), foundPrices.toArray(new String[foundPrices.size()]));
        } catch (RemoteException exception) {
            onProducts(id, new String[0], new String[0]);
        }
    }

    /**
     * pendingRequestId is set before any check. On success, the answer comes later from
     * onActivityResult; every failure path answers at once with purchased=false.
     */
    public void requestPurchase(int id, String productId) {
        pendingRequestId = id;
        try {
            if (billingService == null) {
                onPurchase(id, productId, false);
            } else {
                Bundle buyIntentBundle = billingService.a(3, activity.getPackageName(), productId, "inapp", "");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // A missing BUY_INTENT means no purchase flow can start, so failure is reported
                // right away.
                if (pendingIntent == null) {
                    onPurchase(id, productId, false);
                } else {
                    // Zero for all three flag arguments leaves the fill-in intent's flags
                    // unchanged.
                    Integer respondCode = Integer.valueOf(0);
                    Integer flagsMask = Integer.valueOf(0);
                    Integer flagsValue = Integer.valueOf(0);
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    try {
                        // The request code must match the 1001 that onActivityResult filters on.
                        activity.startIntentSenderForResult(intentSender, 1001, new Intent(), respondCode.intValue(), flagsMask.intValue(), flagsValue.intValue());
                    } catch (IntentSender.SendIntentException exception) {
                        onPurchase(id, productId, false);
                    }
                }
            }
        } catch (RemoteException exception) {
            onPurchase(id, productId, false);
        }
    }

    /**
     * Pages through owned items: each call returns parallel lists plus an optional continuation
     * token. The token is passed to the next call until it comes back null or a response code
     * other than 0 ends the loop. On a RemoteException, the ids gathered so far are still
     * reported.
     */
    public void requestUnfulfilledPurchases(int id) {
        ArrayList<String> foundIds = new ArrayList<String>();
        try {
            if (billingService != null) {
                String continuationToken = null;
                Bundle ownedItems = billingService.a(3, activity.getPackageName(), "inapp", continuationToken);
                int response = ownedItems.getInt("RESPONSE_CODE");
                while (response == 0) {
                    ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    // The three lists are read at the same index, so they must be parallel and of
                    // equal length.
                    for (int index = 0; index < purchaseDataList.size(); ++index) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatureList.get(index);
                        String sku = ownedSkus.get(index);
                        try {
                            JSONObject object = new JSONObject(purchaseData);
                            // If the same SKU appears again, its later token overwrites the
                            // earlier one.
                            purchaseTokens.put(sku, object.getString("purchaseToken"));
                        } catch (JSONException exception) {

                        }
                        // The SKU is reported even when its purchase data fails to parse, in which
                        // case no token is stored for it.
                        foundIds.add(sku);
                    }
                    if (continuationToken == null) {
                        break;
                    }
                    // Fetch the next page of owned items.
                    ownedItems = billingService.a(3, activity.getPackageName(), "inapp", continuationToken);
                    response = ownedItems.getInt("RESPONSE_CODE");
                }
            }
        } catch (RemoteException exception) {

        }
        // Always replies, with an empty array when the service is not bound.
        onUnfulfilledPurchases(id, foundIds.toArray(new String[foundIds.size()]));
    }

    /**
     * Passes the token stored for productId to the service; a response of 0 reports
     * fulfilled=true, while any other code, an unbound service or a RemoteException reports false.
     */
    public void requestFulfill(int id, String productId) {
        try {
            if (billingService == null) {
                onFulfill(id, productId, false);
            } else {
                int response = billingService.b(3, activity.getPackageName(), (String) purchaseTokens.get(productId));
                if (response == 0) {
                    onFulfill(id, productId, true);
                } else {
                    onFulfill(id, productId, false);
                }
            }
        } catch (RemoteException exception) {
            onFulfill(id, productId, false);
        }
    }
}

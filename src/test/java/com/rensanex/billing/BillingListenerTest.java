/*
 * Drives the billing listener on a started MyNativeActivity with JSON-RPC text, against an
 * in-process fake store, and reads each answer from the queue that ShadowBillingListener fills. It
 * covers product lookup, the purchase flow through the buy intent and onActivityResult, fulfilling
 * owned purchases, and the error answers for an unknown method or text that does not parse.
 */
package com.rensanex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.rensanex.pandaevolution.MyNativeActivity;

import host.ShadowBillingListener;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The native side's JSON-RPC calls, through billinglistener on the started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingListenerTest {

    InAppBillingService store;
    MyNativeActivity activity;

    @Before
    public void start() {
        // The answers queue is shared across tests, so it is cleared first; otherwise an earlier
        // test's leftover answer could be polled as this one's.
        ShadowBillingListener.answers.clear();
        // The store is registered before the activity is set up so that the activity can bind to
        // it during setup.
        store = InAppBillingService.register(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(MyNativeActivity.class);
    }

    private JSONObject rpc(String json) throws Exception {
        activity.billinglistener.rpc(json);
        // The answer may not be ready when rpc returns, so poll waits up to five seconds for it.
        return new JSONObject(ShadowBillingListener.answers.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void requestProductsAnswersIdsAndPricesOfTheProductsTheStoreHas() throws Exception {
        store.addProduct("gems", "$0.99");
        store.addProduct("coins", "$1.99");
        // "none" is not in the store, so two products come back, in the order they were requested:
        // coins, then gems.
        JSONObject answer = rpc("{\"id\": 1, \"method\": \"RequestProducts\", \"params\": [\"coins\", \"none\", \"gems\"]}");
        assertEquals(1, answer.getInt("id"));
        JSONArray result = answer.getJSONArray("result");
        assertEquals(2, result.length());
        assertEquals("coins", result.getJSONObject(0).getString("id"));
        assertEquals("$1.99", result.getJSONObject(0).getString("price"));
        assertEquals("gems", result.getJSONObject(1).getString("id"));
    }

    @Test
    public void requestPurchaseStartsTheBuyIntentAndAnswersWithItsResult() throws Exception {
        store.addProduct("gems", "$0.99");
        activity.billinglistener.rpc("{\"id\": 2, \"method\": \"RequestPurchase\", \"params\": [\"gems\"]}");
        // Polls every 50 ms for at most 100 tries, about five seconds, until the buy intent has
        // been launched.
        for (int tries = 0; tries < 100 && shadowOf(activity).getLastIntentSenderRequest() == null; ++tries) {
            Thread.sleep(50);
        }
        // 1001 is the request code the buy intent is launched with, and the result is fed back
        // under the same code.
        assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        Intent purchased = new Intent().putExtra("INAPP_PURCHASE_DATA", store.addPurchase("gems"));
        // Calls the listener directly, as the buy screen's result would reach it.
        activity.billinglistener.onActivityResult(1001, Activity.RESULT_OK, purchased);
        JSONObject answer = new JSONObject(ShadowBillingListener.answers.poll(5, TimeUnit.SECONDS));
        assertEquals(2, answer.getInt("id"));
        assertTrue(answer.getJSONObject("result").getBoolean("purchased"));
        assertEquals("gems", answer.getJSONObject("result").getString("productID"));

        // The purchase just made is owned and not yet consumed, so fulfilling it succeeds.
        JSONObject fulfilled = rpc("{\"id\": 3, \"method\": \"RequestFulfill\", \"params\": [\"gems\"]}");
        assertTrue(fulfilled.getJSONObject("result").getBoolean("fulfilled"));
    }

    @Test
    public void aPurchaseThatIsNotOkOrNotAProductIsNotPurchased() throws Exception {
        // A cancelled result answers purchased false, and so does an OK result whose purchase data
        // is not JSON.
        activity.billinglistener.onActivityResult(1001, Activity.RESULT_CANCELED, new Intent());
        assertFalse(new JSONObject(ShadowBillingListener.answers.poll(5, TimeUnit.SECONDS)).getJSONObject("result").getBoolean("purchased"));
        activity.billinglistener.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
        assertFalse(new JSONObject(ShadowBillingListener.answers.poll(5, TimeUnit.SECONDS)).getJSONObject("result").getBoolean("purchased"));
        JSONObject unknown = rpc("{\"id\": 4, \"method\": \"RequestPurchase\", \"params\": [\"unknown\"]}");
        assertFalse(unknown.getJSONObject("result").getBoolean("purchased"));
    }

    @Test
    public void requestUnfulfilledPurchasesAnswersTheOwnedProductsThenFulfillConsumesThem() throws Exception {
        store.addPurchase("coins");
        JSONObject owned = rpc("{\"id\": 5, \"method\": \"RequestUnfulfilledPurchases\"}");
        assertEquals("[\"coins\"]", owned.getJSONArray("result").toString());

        // The first fulfill consumes coins. The second finds nothing to consume and answers
        // fulfilled false while still naming the product, and the owned list is empty afterwards.
        assertTrue(rpc("{\"id\": 6, \"method\": \"RequestFulfill\", \"params\": [\"coins\"]}").getJSONObject("result").getBoolean("fulfilled"));
        JSONObject again = rpc("{\"id\": 7, \"method\": \"RequestFulfill\", \"params\": [\"coins\"]}");
        assertEquals("coins", again.getJSONObject("result").getString("productID"));
        assertFalse(again.getJSONObject("result").getBoolean("fulfilled"));
        assertEquals(0, rpc("{\"id\": 8, \"method\": \"RequestUnfulfilledPurchases\"}").getJSONArray("result").length());
    }

    @Test
    public void anUnknownMethodOrTextThatIsNotJsonAnswersAnError() throws Exception {
        JSONObject unknown = rpc("{\"id\": 9, \"method\": \"RequestRefund\"}");
        assertEquals(9, unknown.getInt("id"));
        // -32601 and -32700 are the JSON-RPC 2.0 codes for method not found and parse error.
        // Unparseable text has no id to echo, so id comes back null.
        assertEquals(-32601, unknown.getJSONObject("error").getInt("code"));
        JSONObject broken = rpc("{not json");
        assertTrue(broken.isNull("id"));
        assertEquals(-32700, broken.getJSONObject("error").getInt("code"));
    }
}

package com.a.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Play Store's in-app billing service, API 3: only the calls BillingListener makes.
 */
public interface a_2 extends IInterface {

    /**
     * Product details: a Bundle with RESPONSE_CODE and DETAILS_LIST for the ids in ITEM_ID_LIST.
     */
    Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /**
     * A buy intent: a Bundle with RESPONSE_CODE and the BUY_INTENT PendingIntent.
     */
    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /**
     * Owned purchases: a Bundle with RESPONSE_CODE, the item, data and signature lists and
     * INAPP_CONTINUATION_TOKEN.
     */
    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /**
     * Consumes a purchase by its token; 0 on success.
     */
    int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}

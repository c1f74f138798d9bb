/*
 * Connects a client to the billing service over Binder. The constructor registers the stub under
 * DESCRIPTOR, and a(IBinder) returns that same object when the binder lives in this process, or
 * wraps a remote binder in Proxy. Each Proxy call writes the descriptor token and its arguments
 * into a pooled Parcel in a fixed order, transacts with the matching code, rethrows any exception
 * the service wrote back, reads the result, and recycles both parcels in finally. The calls that
 * return a Bundle share transactForBundle, which reads a presence flag before the Bundle.
 */
package com.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The billing service's stub: a service extends it, and clients get its interface from a(IBinder).
 */
public abstract class b_2 extends Binder implements a_2 {

    /**
     * Written as the interface token at the start of every call and used to find a local
     * implementation; a remote that calls enforceInterface rejects any call whose token differs.
     */
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    /**
     * Transaction codes that pick the service method; the test's remote expects 5 for consume.
     */
    static final int TRANSACTION_GET_SKU_DETAILS = 2;
    static final int TRANSACTION_GET_BUY_INTENT = 3;
    static final int TRANSACTION_GET_PURCHASES = 4;
    static final int TRANSACTION_CONSUME_PURCHASE = 5;

    public b_2() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface in a(IBinder) hand it
        // back unwrapped to callers in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local interface when the binder holds it, else a proxy to the remote service; null for a
     * null binder, as when the store is missing.
     */
    public static a_2 a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from this process yields the implementation itself, so its calls skip parceling
        // entirely.
        if (local instanceof a_2) {
            return (a_2) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Carries the calls over transact, as the Play Store's billing service expects them.
     */
    static class Proxy implements a_2 {
        final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(type);
            // A 1 or 0 flag comes before the Bundle so the service can tell null apart from a
            // Bundle; the reply's Bundle is read back the same way in transactForBundle.
            if (skusBundle != null) {
                data.writeInt(1);
                skusBundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            return transactForBundle(TRANSACTION_GET_SKU_DETAILS, data);
        }

        @Override
        public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(sku);
            data.writeString(type);
            data.writeString(developerPayload);
            return transactForBundle(TRANSACTION_GET_BUY_INTENT, data);
        }

        @Override
        public Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(type);
            data.writeString(continuationToken);
            return transactForBundle(TRANSACTION_GET_PURCHASES, data);
        }

        @Override
        public int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(apiVersion);
                data.writeString(packageName);
                data.writeString(purchaseToken);
                remote.transact(TRANSACTION_CONSUME_PURCHASE, data, reply, 0);
                // readException rethrows an exception the service wrote into the reply, so a
                // failure surfaces before the int result is read.
                reply.readException();
                return reply.readInt();
            } finally {
                // Both parcels come from a pool; recycling them in finally returns them even when
                // transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Recycles the caller's data parcel as well as its own reply, so a caller must not use or
         * recycle data after passing it here.
         */
        private Bundle transactForBundle(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
                // A nonzero flag means a Bundle follows and is read from the reply; zero gives
                // null.
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

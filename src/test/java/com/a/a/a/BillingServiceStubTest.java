/*
 * Checks b_2.a(IBinder) three ways. A null binder gives null, and a binder in this process comes
 * back as the same object. A plain Binder gets a Proxy whose consume call sends the descriptor,
 * code 5, the API version, the package and the token, in that order.
 */
package com.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * b_2.a(IBinder): no store, the store in this process, and the Play Store's service in its own.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingServiceStubTest {

    @Test
    public void givesNullTheLocalServiceOrAProxyThatTransactsAsTheStoreExpects() throws Exception {
        assertNull(b_2.a(null));
        Context context = RuntimeEnvironment.getApplication();
        InAppBillingService local = new InAppBillingService(context);
        assertSame(local, b_2.a(local));

        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails the call unless the proxy wrote DESCRIPTOR first.
                data.enforceInterface("com.android.vending.billing.IInAppBillingService");
                reply.writeNoException();
                // Reads the arguments back in the order they were written; any mismatch answers 6
                // instead of 0, so the final assert catches a reordered or wrong field.
                reply.writeInt(code == 5 && data.readInt() == 3 && "pkg".equals(data.readString()) && "token".equals(data.readString()) ? 0 : 6);
                return true;
            }
        };
        assertEquals(0, b_2.a(remote).b(3, "pkg", "token"));
    }
}

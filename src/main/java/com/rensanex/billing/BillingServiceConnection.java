/*
 * ServiceConnection for BillingListener's bind. On connect, it wraps the binder with
 * com.a.a.a.b_2.a and stores the result as billingService. On disconnect, it nulls that field, so
 * request methods report failure until the service reconnects.
 */
package com.rensanex.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BillingServiceConnection implements ServiceConnection {
    final BillingListener listener;

    BillingServiceConnection(final BillingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        listener.billingService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service){
        listener.billingService = com.a.a.a.b_2.a(service);
    }
}

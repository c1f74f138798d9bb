package host;

import com.rensanex.billing.BillingListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game's side of BillingListener.onRPC: keeps each JSON-RPC answer that
 * reached it, in order, for runs and tests to read.
 */
@Implements(BillingListener.class)
public class ShadowBillingListener {

    public static final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();

    @Implementation
    public void onRPC(String result) {
        answers.add(result);
    }
}

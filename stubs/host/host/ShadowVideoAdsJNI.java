package host;

import com.rensanex.common.VideoAdsJNI;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game's side of VideoAdsJNI: keeps what reached it, in order, for runs and
 * tests to read.
 */
@Implements(VideoAdsJNI.class)
public class ShadowVideoAdsJNI {

    public static final BlockingQueue<String> crashes = new LinkedBlockingQueue<String>();
    public static final BlockingQueue<Boolean> videosCompleted = new LinkedBlockingQueue<Boolean>();

    @Implementation
    public static void crash(String messages) {
        crashes.add(messages);
    }

    @Implementation
    public static void videoCompleted(boolean skipped) {
        videosCompleted.add(skipped);
    }
}

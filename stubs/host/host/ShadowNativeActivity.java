package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for Android's NativeActivity glue under Robolectric: onCreate runs Activity.onCreate and
 * skips loading the native game, which NativeActivity's own onCreate does through the dex class
 * loader that Robolectric has not. Its other native calls are no-ops here.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

    @RealObject
    private NativeActivity nativeActivity;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        reflector(ActivityReflector.class, nativeActivity).onCreate(savedInstanceState);
    }

    @ForType(Activity.class)
    interface ActivityReflector {

        @Direct
        void onCreate(Bundle savedInstanceState);
    }
}

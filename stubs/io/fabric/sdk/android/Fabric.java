// Stand-in for Fabric (not served by a registry; crash reporting is not rebuilt here): with()
// starts no kit and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}

// Stand-in for JPush's BasicPushNotificationBuilder (a host service not rebuilt here): holds the
// notification flags the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}

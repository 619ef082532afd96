// Stand-in for JPush (cn.jpush.android.api): the push service is not rebuilt; setting the alias does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}

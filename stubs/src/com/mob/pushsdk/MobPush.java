// Stand-in for MobPush (com.mob.pushsdk): the push service is not rebuilt; setting the alias does nothing.
package com.mob.pushsdk;

public class MobPush {

    public static void setAlias(String alias) {
    }
}

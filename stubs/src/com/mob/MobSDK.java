// Stand-in for MobSDK (com.mob): the privacy grant is taken as submitted at once.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        callback.onComplete(null);
    }
}

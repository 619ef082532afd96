// Stand-in for the KdCharge SDK (com.kd.charge.entrance): the charge service is not rebuilt;
// startService keeps the parameters of the last call (platformType, platformCode) in lastParams.
package com.kd.charge.entrance;

import java.util.Map;

public class KdCharge {
    private static final KdCharge INSTANCE = new KdCharge();
    public static Map<String, String> lastParams;

    public static KdCharge getInstance() {
        return INSTANCE;
    }

    public void startService(Map<String, String> params) {
        lastParams = params;
    }
}

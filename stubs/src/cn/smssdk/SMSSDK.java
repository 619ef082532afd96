// Stand-in for Mob SMSSDK (cn.smssdk): the SMS service is not rebuilt (the app's own server sends the
// codes, Constants.sms_type "2"); registering, unregistering and requesting a code do nothing.
package cn.smssdk;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;

    public static void registerEventHandler(EventHandler handler) {
    }

    public static void unregisterEventHandler(EventHandler handler) {
    }

    public static void getVerificationCode(String country, String phone) {
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
    }
}

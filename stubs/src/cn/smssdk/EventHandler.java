// Stand-in for Mob SMSSDK (cn.smssdk): receives the SMS events.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}

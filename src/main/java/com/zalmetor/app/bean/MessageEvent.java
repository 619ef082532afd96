/*
 * Payload posted through EventBus: a message string plus an optional position.
 */
package com.zalmetor.app.bean;

/**
 * EventBus 消息
 */
public class MessageEvent {
    private String message;
    /**
     * Left at 0 unless setPosition is called, so receivers cannot tell an unset position from
     * position 0.
     */
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

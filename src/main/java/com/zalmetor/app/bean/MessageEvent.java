package com.zalmetor.app.bean;

/**
 * EventBus 消息
 */
public class MessageEvent {
    private String message;
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Carries an int type and an optional payload to the page whose class name is handed to BaseEvent;
 * the receiver reads getType and casts getObject back to the sender's type.
 */
package com.zalrevo.vrschool.event;

import event.BaseEvent;

/**
 * 带类型（和可选数据）的事件，只发给 className 对应的页面
 */
public class TypeEvent extends BaseEvent {
    private int type;
    private Object object;

    public TypeEvent(String className, int type) {
        super(className);
        this.type = type;
    }

    public TypeEvent(String className, int type, Object object) {
        super(className);
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    /**
     * Null when the event was made without data.
     */
    public Object getObject() {
        return object;
    }
}

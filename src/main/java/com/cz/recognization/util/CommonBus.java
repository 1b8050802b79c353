/*
 * Immutable event object pairing an integer kind code with its display name, read back through the
 * two getters.
 */
package com.cz.recognization.util;

/**
 * EventBus 事件：type 为类型码，message 为类型名称
 */
public class CommonBus {
    private int type;
    private String message;

    public CommonBus(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}

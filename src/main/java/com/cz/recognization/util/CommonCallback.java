package com.cz.recognization.util;

/**
 * 通用回调：code 为结果码，obj 为附带数据（可为空）
 */
public interface CommonCallback {
    /**
     * Each caller defines its own codes; obj may be null.
     */
    void onResult(int code, Object obj);
}

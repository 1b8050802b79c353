/*
 * Adapts okhttp's HttpLoggingInterceptor behind the app's own Logger and Level types: each logged
 * line goes to Logger.log, and intercept simply delegates to the wrapped interceptor.
 */
package com.cz.recognization.net.rx;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络日志：把请求和返回交给 okhttp 的 HttpLoggingInterceptor 打印到 logger
 */
public class LogInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        BASIC
    }

    private HttpLoggingInterceptor interceptor;

    public LogInterceptor(Logger logger) {
        interceptor = new HttpLoggingInterceptor(logger::log);
    }

    public void setLevel(Level level) {
        // Maps by constant name, so every Level constant must also exist in
        // HttpLoggingInterceptor.Level or valueOf throws; until this is called, okhttp's default
        // level NONE logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}

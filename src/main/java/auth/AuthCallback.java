/*
 * Declares two callbacks that both take a WindowLayoutConsumer. prepare also receives a Context
 * and a SwitchExecutor, while complete receives only the consumer.
 */
package auth;

import app.window.WindowLayoutConsumer;

import android.content.Context;

import measurement.SwitchExecutor;

public interface AuthCallback {
    void prepare(Context context, SwitchExecutor executor, WindowLayoutConsumer consumer);
    void complete(WindowLayoutConsumer consumer);
}

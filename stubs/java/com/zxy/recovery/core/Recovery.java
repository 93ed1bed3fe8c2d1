// Stand-in for the Recovery crash library (not served): stores its settings; when enabled and not in debug it restarts the main page after a crash and still hands the crash on to the previous handler
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Recovery {
    public enum SilentMode {
        RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY, RESTART
    }

    private static final Recovery INSTANCE = new Recovery();
    private boolean debug, recoverInBackground, recoverStack = true, recoverEnabled = true, silent, installed;
    private Class<? extends Activity> mainPage;
    private SilentMode silentMode = SilentMode.RECOVER_ACTIVITY_STACK;
    private Context context;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode == null ? SilentMode.RECOVER_ACTIVITY_STACK : mode;
        return this;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (installed || debug || !recoverEnabled) return;
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The library can show its recovery screen or restore the activity stack, but this handler
        // only relaunches mainPage in a fresh task. recoverInBackground, recoverStack, silent and
        // silentMode are stored and never read.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            restartMainPage();
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    private void restartMainPage() {
        try {
            if (!recoverEnabled || mainPage == null || context == null) return;
            Intent intent = new Intent(context, mainPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}

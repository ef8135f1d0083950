package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class ListenerExecutors {
    static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
    static final Executor IMMEDIATE = Runnable::run;
}

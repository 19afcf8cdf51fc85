package com.elvazo.ltsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdLifecycleManager {

    public interface AdLifecycleListener {
        void onActivityPaused2(Activity activity);

        void onActivityResumed2(Activity activity);

        void onActivityStopped2(Activity activity);

        void onActivityCreated2(Activity activity);

        void onActivityStarted2(Activity activity);
    }

    private static AdLifecycleManager instance;

    private boolean initialized;

    private final Set<WeakReference<AdLifecycleListener>> listeners;

    private static WeakReference<Activity> topActivity;

    AdLifecycleManager() {
        this.listeners = new HashSet<>();
    }

    public static AdLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (AdLifecycleManager.class) {
                if (instance == null) {
                    instance = new AdLifecycleManager();
                }
            }
        }
        return instance;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static Activity getTopActivity() {
        Activity activity;
        if (topActivity == null) {
            activity = null;
        } else {
            activity = topActivity.get();
        }
        if (activity != null) {
            AdLogger.info("\n\n  getTopActivity = "+activity.getClass().getName()+" \n\n");
        }
        return activity;
    }

    public static void setTopActivity(Activity activity) {
        if (activity != null) {
            topActivity = new WeakReference<>(activity);
        }
    }

    public void init(Application application) {
        try {
            if (initialized)
                return;

            registerCallbacks(application);

            initialized = true;
        } catch (Throwable e) {
            AdLogger.error("lifecycle mgr init error: ", e);
        }
    }

    public void addListener(AdLifecycleListener listener) {
        if (listener == null)
            return;

        try {
            if (!containsListener(listener))
                listeners.add(new WeakReference<>(listener));
        } catch (Exception e) {
            AdLogger.error("AdLifecycleManager addLifecycleListener ", e);
        }
    }

    public void removeListener(AdLifecycleListener listener) {
        if (listener == null)
            return;

        try {
            for(final Iterator<WeakReference<AdLifecycleListener>> it = listeners.iterator(); it.hasNext();) {
                if (it.next().get() == listener)
                    it.remove();
            }
        } catch (Throwable e) {
            AdLogger.error("removeLifecycleListener error: ", e);
        }
    }

    private void registerCallbacks(Application application) {
        if (application == null) {
            AdLogger.error("activityCallBack error, application is null");
            return;
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AdLogger.info("---onActivity Started() called with: activity = [" + activity + "]");
                dispatchStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTopActivity(activity);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().getDecorView().getRootWindowInsets();
                }

                dispatchResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                dispatchPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AdLogger.info("---onActivity Stopped() called with: activity = [" + activity + "]");
                dispatchStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private boolean containsListener(AdLifecycleListener listener) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);

            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                if (item.get() == listener)
                    return true;
            }
        } catch (Exception e) {
            AdLogger.error("AdLifecycleManager isContains ", e);
        }

        return false;
    }

    private void dispatchCreated(final Activity activity) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);
            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                final AdLifecycleListener listener = item.get();
                if (listener != null) {
                    listener.onActivityCreated2(activity);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("AdLifecycleManager onCreate error: ", e);
        }
    }

    private void dispatchStarted(final Activity activity) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);
            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                final AdLifecycleListener listener = item.get();
                if (listener != null) {
                    listener.onActivityStarted2(activity);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("AdLifecycleManager onStart error: ", e);
        }
    }

    private void dispatchPaused(final Activity activity) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);
            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                final AdLifecycleListener listener = item.get();
                if (listener != null) {
                    listener.onActivityPaused2(activity);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("AdLifecycleManager onPause error: ", e);
        }
    }

    private void dispatchResumed(final Activity activity) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);
            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                final AdLifecycleListener listener = item.get();
                if (listener != null) {
                    listener.onActivityResumed2(activity);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("AdLifecycleManager onResume error: ", e);
        }
    }


    private void dispatchStopped(final Activity activity) {
        try {
            final CopyOnWriteArraySet<WeakReference<AdLifecycleListener>> copyListeners;
            copyListeners = new CopyOnWriteArraySet<>(listeners);
            for(WeakReference<AdLifecycleListener> item : copyListeners) {
                final AdLifecycleListener listener = item.get();
                if (listener != null) {
                    listener.onActivityStopped2(activity);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("AdLifecycleManager onStop error: ", e);
        }
    }
}

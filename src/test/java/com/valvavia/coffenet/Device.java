package com.valvavia.coffenet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Plays the device's part for the app in Robolectric: starts the launcher activity, launches the activities and
 * services the app starts (with results and finish), runs the main looper and advances the clock, and reads the
 * current screen as text. Used by the tests and by {@link AppStart}.
 */
public class Device {

    /** One activity on the back stack, with the request code it was started for (-1: none). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Starts the backend stand-in (which points the JVM's HTTP proxy at it) and a location fix. */
    public static void prepare() {
        // Each test is a new app process: singletons bound to an earlier test's application start over.
        try {
            for (Class<?> c : new Class<?>[] {PrefsManager.class, DictionaryManager.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
            java.lang.reflect.Field objects = CacheStore.class.getDeclaredField("objects");
            objects.setAccessible(true);
            ((java.util.Map<?, ?>) objects.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MApplication.myScore = 0;
        BackendServer.start();
        BackendServer.reset();
        // The application was created before the backend was reachable: load its dictionaries as its start does.
        DictionaryManager.getInstance(RuntimeEnvironment.getApplication()).loadAll();
        System.setProperty("coffenet.lat", "30.5728");
        System.setProperty("coffenet.lng", "114.2793");
        System.setProperty("coffenet.city", "武汉");
    }

    /** The seeded account of the backend stand-in. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    /**
     * Launches the app with the guide already seen and, when signedIn, the seeded phone login stored in the app's
     * preferences, so that the launch signs in with it; returns once the main screen is up.
     */
    public static Device start(boolean signedIn) {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("is_guide_show_version", 1);
        if (signedIn) {
            prefs.putString("passport", PHONE);
            prefs.putString("password", PASSWORD);
            prefs.putInt("login_type", 0);
        }
        return new Device().launch();
    }

    /** Cuts the app off from the network (a proxy port where nothing listens), or brings it back. */
    public static void offline(boolean off) {
        if (off) {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            BackendServer.start();
        }
        OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity. */
    public Device launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launcher, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            ComponentName cn = intent.getComponent();
            if (cn == null) {
                cn = intent.resolveActivity(app().getPackageManager());
            }
            if (cn == null) {
                System.out.println("(no activity for " + intent + ")");
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.remove(stack.size() - 1));
                }
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || isSingleTask(cn)) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).controller.get().getClass() == cls) {
                        while (stack.size() > i + 1) {
                            destroy(stack.remove(stack.size() - 1));
                        }
                        Entry e = stack.get(i);
                        e.controller.newIntent(intent).restart().resume();
                        return;
                    }
                }
            }
            Activity current = top();
            if (current != null && !current.isFinishing()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(c, requestCode, intent));
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isSingleTask(ComponentName cn) {
        try {
            return app().getPackageManager().getActivityInfo(cn, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void destroy(Entry e) {
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /**
     * Runs the main looper until the app is quiet: no queued task, no request or background task in flight, nothing
     * to launch.
     */
    public Device settle() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean acted = launchPending();
            okhttp3.Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
            java.util.concurrent.ThreadPoolExecutor tasks =
                    (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
            boolean busy = d.runningCallsCount() > 0 || d.queuedCallsCount() > 0
                    || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = (acted || busy) ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    private boolean launchPending() {
        boolean acted = false;
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            acted = true;
            startService(service);
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            acted = true;
            int requestCode = -1;
            Activity t = top();
            if (t != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult r =
                        shadowOf(t).peekNextStartedActivityForResult();
                if (r != null && r.intent == next) {
                    shadowOf(t).getNextStartedActivityForResult();
                    requestCode = r.requestCode;
                }
            }
            start(next, requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                acted = true;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                destroy(e);
                Activity caller = i > 0 ? stack.get(i - 1).controller.get() : null;
                if (caller != null && e.requestCode >= 0) {
                    shadowOf(caller).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
            }
        }
        return acted;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            ComponentName cn = intent.getComponent();
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(cn.getClassName());
            for (ServiceController<? extends Service> s : services) {
                if (s.get().getClass() == cls) {
                    s.withIntent(intent).startCommand(0, services.size());
                    return;
                }
            }
            ServiceController<? extends Service> s = Robolectric.buildService(cls, intent);
            services.add(s);
            s.create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Advances the clock, running what falls due. */
    public Device waitSeconds(double seconds) {
        // In steps, so that each frame of a running animation falls due.
        for (long left = (long) (seconds * 1000); left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
            launchPending();
        }
        return settle();
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /** The visible view with this id name, or else with this text. */
    public View find(String key) {
        View r = root();
        View v = r == null ? null : find(r, key);
        if (v == null && top() != null && r != top().getWindow().getDecorView()) {
            v = find(top().getWindow().getDecorView(), key);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view '" + key + "'");
        }
        return v;
    }

    /** Shown, and not a pager's page that lies beside the screen. */
    private static boolean visible(View v) {
        if (!v.isShown()) {
            return false;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int width = v.getResources().getDisplayMetrics().widthPixels;
        return v.getWidth() == 0 || (at[0] < width && at[0] + v.getWidth() > 0);
    }

    private View find(View v, String key) {
        if (!visible(v)) {
            return null;
        }
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public Device tap(String key) {
        View v = find(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    public Device type(String key, String text) {
        ((EditText) find(key)).setText(text);
        return settle();
    }

    public Device item(String listKey, int n) {
        AdapterView<?> list = (AdapterView<?>) find(listKey);
        int pos = n;
        if (list instanceof android.widget.ListView) {
            pos += ((android.widget.ListView) list).getHeaderViewsCount();
        }
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        if (child == null) {
            child = list.getAdapter().getView(pos, null, list);
        }
        list.performItemClick(child, pos, list.getAdapter().getItemId(pos));
        return settle();
    }

    public Device back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The current screen as text: each visible view with its id name, class and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            dump(a.getWindow().getDecorView(), 0, sb);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            sb.append("== dialog\n");
            dump(d.getWindow().getDecorView(), 0, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (!visible(v)) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth, sb);
            }
        }
    }
}

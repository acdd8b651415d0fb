/*
 * Drives the app under Robolectric the way a phone and its user would, keeping its own back stack
 * of activity controllers and a list of running services. Every user action (tap, type, item,
 * hold, swipe, back, receive, openNotification) ends in settle(), which runs the main looper and,
 * through launchPending(), starts the activities and services the shadow application recorded and
 * pops the ones that finished. windows() collects what is on screen, and both find() and screen()
 * walk it. The NewProcess plugin runs prepare() before each application is created, so static
 * state starts over before start() writes preferences and launches. The fields toastsSeen and
 * noticesPrinted make screen() print each toast and notification once.
 */
package com.valvavia.coffenet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.method.PasswordTransformationMethod;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.base.widget.pickview.WheelView;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

/**
 * Plays the device's part for the app in Robolectric: starts the launcher activity, launches the activities and
 * services the app starts (with results and finish), runs the main looper and advances the clock, and reads the
 * current screen as text. Used by the tests and by {@link AppStart}.
 */
public class Device {

    /** One activity on the back stack, with the request code it was started for (-1: none). */
    private static class Entry {
        /**
         * Drives this activity's lifecycle; get() gives the activity itself.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * When this is 0 or more, the activity below receives a result when this one finishes; the
         * launcher start and plain starts use -1.
         */
        final int requestCode;
        /**
         * The intent this activity was started with, handed to the caller's receiveResult together
         * with the result.
         */
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /**
     * The back stack, bottom first. The last entry is what top() returns, and only this class
     * pushes or pops it.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * One controller per service class; a second start of the same class reuses it.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** Toasts shown up to the last print of the screen. */
    private int toastsSeen;
    /** The notifications seen posted, in that order, and how many of them the screen has printed. */
    private final List<Notification> notices = new ArrayList<>();
    /**
     * An index into notices: screen() prints from here to the end and then moves it to the end, so
     * every notification is printed once.
     */
    private int noticesPrinted;

    /**
     * Each test, and the start, is a new app process: Robolectric calls this before it creates the application
     * (registered in META-INF/services), so the backend is up when MApplication starts.
     */
    public static class NewProcess implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Runs for every test before the application exists, so MApplication sees the reset
            // singletons and a running server.
            prepare();
        }
    }

    /** Starts the backend stand-in (which points the JVM's HTTP proxy at it) and a location fix. */
    private static void prepare() {
        // Each test is a new app process: singletons bound to an earlier test's application start over.
        try {
            // Setting the static instance fields to null makes the next getInstance build a new
            // object for the new application. If a field is renamed, the reflection fails and
            // setup stops with IllegalStateException.
            for (Class<?> c : new Class<?>[] {PrefsManager.class, DictionaryManager.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
            // The static map of CacheStore outlives the application object, so it is emptied here
            // as well.
            java.lang.reflect.Field objects = CacheStore.class.getDeclaredField("objects");
            objects.setAccessible(true);
            ((java.util.Map<?, ?>) objects.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A static field, so it also carries over between tests unless it is set back here.
        MApplication.myScore = 0;
        // Called on every new process, and start comes before reset; offline(false) calls start
        // again to bring the network back.
        BackendServer.start();
        BackendServer.reset();
        System.setProperty("coffenet.lat", "30.5728");
        System.setProperty("coffenet.lng", "114.2793");
        System.setProperty("coffenet.city", "武汉");
        // the device has its storage card in
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** The seeded account of the backend stand-in. */
    public static final String PHONE = "13800000000";
    /**
     * Together with PHONE, this is what start(true) stores as the saved login.
     */
    public static final String PASSWORD = "123456";

    /**
     * Launches the app with the guide already seen and, when signedIn, the seeded phone login stored in the app's
     * preferences, so that the launch signs in with it; returns once the main screen is up.
     */
    public static Device start(boolean signedIn) {
        // After prepare() cleared the instance, this builds a PrefsManager for the current
        // application. The values must be written before launch() so that the launcher activity
        // reads them.
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("is_guide_show_version", 1);
        if (signedIn) {
            prefs.putString("passport", PHONE);
            prefs.putString("password", PASSWORD);
            prefs.putInt("login_type", 0);
        }
        // A new Device begins with an empty stack and zero toast and notification counters.
        return new Device().launch();
    }

    /** Cuts the app off from the network (a proxy port where nothing listens), or brings it back. */
    public static void offline(boolean off) {
        if (off) {
            // Port 0 makes the system pick a free port. The socket closes when the try block ends,
            // so the proxy then points at a port that refuses connections.
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            BackendServer.start();
        }
        // Pooled keep-alive connections would otherwise go on carrying requests over the previous
        // proxy setting. Evicting them makes the switch take effect for the very next call.
        OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
    }

    /**
     * The application that Robolectric created for the current test.
     */
    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity. */
    public Device launch() {
        // a touch screen: windows are in touch mode, so lists keep no selection and pulls start at the top row
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // The launcher intent comes from the manifest. It is started with -1, because nothing
        // waits for its result.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launcher, -1);
        // Follows the chain of screens that the launcher starts (for example a splash screen
        // opening the next one) until the app is quiet.
        settle();
        return this;
    }

    public Activity top() {
        // Null when the stack is empty, for example after the last activity finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Follows the task flags. CLEAR_TASK empties the stack. CLEAR_TOP, or a singleTask activity,
     * reuses the nearest instance of the same class: everything above it is popped, and the intent
     * is delivered through newIntent, restart and resume. In every other case the current top is
     * paused and stopped, and a new activity is pushed and set up.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            ComponentName cn = intent.getComponent();
            if (cn == null) {
                // Implicit intents are resolved through the package manager. When nothing handles
                // one, it is printed and dropped rather than failing the test.
                cn = intent.resolveActivity(app().getPackageManager());
            }
            if (cn == null) {
                System.out.println("(no activity for " + intent + ")");
                return;
            }
            // A ComponentName naming a class that is not on the classpath fails here and is
            // rethrown as IllegalStateException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // Destroys from the top down, the order in which the activities were stacked.
                while (!stack.isEmpty()) {
                    destroy(stack.remove(stack.size() - 1));
                }
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || isSingleTask(cn)) {
                // Searches from the top so that the nearest instance is reused. When no instance
                // exists, control falls through and a new one is pushed as usual.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).controller.get().getClass() == cls) {
                        while (stack.size() > i + 1) {
                            destroy(stack.remove(stack.size() - 1));
                        }
                        Entry e = stack.get(i);
                        // The reused activity was stopped under the ones above it, so it is
                        // restarted and resumed after receiving the new intent.
                        e.controller.newIntent(intent).restart().resume();
                        return;
                    }
                }
            }
            Activity current = top();
            // A finishing top is not paused or stopped here; launchPending() removes and destroys
            // it later.
            if (current != null && !current.isFinishing()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            // Built with the intent, so the activity's getIntent() returns it; setup() runs
            // create, start, resume and making it visible.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(c, requestCode, intent));
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads launchMode from the manifest. A component that is not found counts as the standard
     * mode.
     */
    private boolean isSingleTask(ComponentName cn) {
        try {
            return app().getPackageManager().getActivityInfo(cn, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs pause, stop and destroy in that order. The exception from a controller already past one
     * of those states ends the chain quietly.
     */
    private void destroy(Entry e) {
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /**
     * Runs the main looper until the app is quiet: no queued task, no request or background task in flight, no wheel
     * gliding, nothing to launch.
     */
    public Device settle() {
        // A wall-clock limit of 8 seconds: after it, settle returns without error even if the app
        // is still busy.
        long end = System.currentTimeMillis() + 8000;
        // Counts passes in a row that did nothing and found nothing running. Three are needed
        // because a background thread may post to the main looper between passes; any activity
        // resets the count to 0.
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            // The non-short-circuit | runs both steps on every pass. With ||, the pagers would not
            // be finished on a pass where an activity was launched.
            boolean acted = launchPending() | finishPagerScrolls();
            okhttp3.Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
            // The platform's AsyncTask pool is a ThreadPoolExecutor. Its active count and queue
            // show background work still in progress.
            java.util.concurrent.ThreadPoolExecutor tasks =
                    (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
            boolean busy = d.runningCallsCount() > 0 || d.queuedCallsCount() > 0
                    || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle() || wheelGliding();
            quiet = (acted || busy) ? 0 : quiet + 1;
            try {
                // Gives background threads time to progress, with shorter naps while something is
                // busy.
                Thread.sleep(busy ? 20 : 40);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. Every later sleep then throws at once, and the loop
                // ends at the deadline or after three quiet passes.
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    private boolean launchPending() {
        boolean acted = false;
        Intent service;
        // Services are started first, so a service that an activity started is running before the
        // next activity is launched.
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            acted = true;
            startService(service);
        }
        Intent next;
        // Drains the application-wide queue of started activities, in the order they were started.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            acted = true;
            int requestCode = -1;
            Activity t = top();
            if (t != null) {
                // The top activity records starts that were made for a result. A match means the
                // same Intent object appears in both records; only then is that record consumed
                // and its request code used, so the next intent is compared with the next record.
                org.robolectric.shadows.ShadowActivity.IntentForResult r =
                        shadowOf(t).peekNextStartedActivityForResult();
                if (r != null && r.intent == next) {
                    shadowOf(t).getNextStartedActivityForResult();
                    requestCode = r.requestCode;
                }
            }
            // start() may push a new entry, so the top read for the following intent is that new
            // activity.
            start(next, requestCode);
        }
        // Scans from the top down; removing index i while moving downward leaves the lower indexes
        // valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                acted = true;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                destroy(e);
                // The entry now below the finished one is its caller. It receives the finished
                // activity's result code and data together with the intent that started it.
                Activity caller = i > 0 ? stack.get(i - 1).controller.get() : null;
                if (caller != null && e.requestCode >= 0) {
                    shadowOf(caller).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                // Only when the top finished is the activity below it brought back. A finished
                // activity lower in the stack leaves the top as it is.
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
            }
        }
        return acted;
    }

    /**
     * A second start of the same service class gives the existing instance the new intent and
     * another start command; a first start builds the service, creates it and starts it.
     */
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

    /**
     * A pager turns to a page in animation frames that only drawing runs, and nothing draws here: play those frames
     * (16 ms each) until the page stands on the screen.
     */
    private boolean finishPagerScrolls() {
        // True when any pager had to be moved, which makes settle() count the pass as active.
        boolean acted = false;
        for (View w : windows()) {
            for (ViewPager p : shown(w, ViewPager.class, new ArrayList<ViewPager>())) {
                if (scrolling(p)) {
                    acted = true;
                    // At most 100 frames (1.6 s of clock time). Each computeScroll() moves the
                    // pager to where its scroller stands at the advanced time.
                    for (int frame = 0; frame < 100 && scrolling(p); frame++) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                        p.computeScroll();
                    }
                    // One more call after the scroller reports finished, so the pager also handles
                    // the end of the scroll.
                    p.computeScroll();
                }
            }
        }
        return acted;
    }

    /** The shown views of this type in v's tree. */
    private static <T> List<T> shown(View v, Class<T> type, List<T> found) {
        // Children are searched whether or not v itself matches, so nested views of the type are
        // found too.
        if (type.isInstance(v) && v.isShown()) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static boolean scrolling(ViewPager p) {
        try {
            // The private scroller of the support ViewPager is read through reflection. A renamed
            // field fails with IllegalStateException.
            java.lang.reflect.Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            return !((Scroller) f.get(p)).isFinished();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A wheel glides on its own thread until it rests on an item. */
    private boolean wheelGliding() {
        try {
            // The wheel's future field is not null while it glides; settle() treats any such wheel
            // as busy work.
            java.lang.reflect.Field f = WheelView.class.getDeclaredField("future");
            f.setAccessible(true);
            for (View w : windows()) {
                for (WheelView wheel : shown(w, WheelView.class, new ArrayList<WheelView>())) {
                    if (f.get(wheel) != null) {
                        return true;
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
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

    /**
     * The windows the user sees, bottom first: the top activity's, then the dialogs and popups shown over it (those
     * that belong to it or to one of its windows) and the app's system windows (a service's overlay dialog).
     */
    private List<View> windows() {
        // Empty when no activity is on the stack, so screen() and find() see nothing.
        List<View> out = new ArrayList<>();
        Activity a = top();
        if (a == null) {
            return out;
        }
        View decor = a.getWindow().getDecorView();
        out.add(decor);
        Set<IBinder> owners = new HashSet<>();
        // Windows whose token is the activity's own token or its decor's window token belong to
        // it. Either token may be null before attachment, so null is removed, otherwise every
        // window without a token would count as owned.
        owners.add(a.getWindow().getAttributes().token);
        owners.add(decor.getWindowToken());
        owners.remove(null);
        // The window manager's views come in the order they were added. The activity's decor was
        // already added, so it is skipped.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams p = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) w.getLayoutParams() : null;
            // Windows of stopped activities below fail the owner check. System-type windows, such
            // as a service's overlay, are taken whatever their token.
            if (w != decor && w.isShown() && p != null
                    && (owners.contains(p.token) || p.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) {
                out.add(w);
                // A popup shown over a dialog carries the dialog's window token. Adding each
                // accepted window's token lets it through, provided the dialog comes earlier in
                // the list.
                if (w.getWindowToken() != null) {
                    owners.add(w.getWindowToken());
                }
            }
        }
        return out;
    }

    /** The visible view with this id name, or else with this text, in the topmost window that has one. */
    public View find(String key) {
        return find(key, 0, false);
    }

    /**
     * The n-th such view (0 first) on the screen; for a finger (reach) a dialog is modal, so the windows under it are
     * not searched.
     */
    private View find(String key, int n, boolean reach) {
        List<View> windows = windows();
        // Searches from the topmost window down; n counts matches inside a single window.
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = find(windows.get(i), key, new ArrayList<View>());
            if (found.size() > n) {
                return found.get(n);
            }
            // With reach, the search stops under the first window that is not a popup. For
            // example, with windows [activity, dialog] and the key only in the activity, the
            // dialog window breaks the loop and the call throws, while find(key) without reach
            // finds the view.
            if (reach && i > 0 && !popup(windows.get(i))) {
                break;
            }
        }
        throw new IllegalArgumentException("no view '" + key + "'" + (n > 0 ? " " + n : ""));
    }

    private static boolean popup(View window) {
        // Every window from windows() other than the decor passed a check for
        // WindowManager.LayoutParams, and an attached activity decor has them as well, so this
        // cast holds.
        int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
        // Popup windows use the sub-window types; dialogs have application window types and
        // therefore count as modal.
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** Shown, and not a pager's page that lies beside the screen. */
    private static boolean visible(View v) {
        if (!v.isShown()) {
            return false;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // A view with width 0 counts as visible. With a screen 1080 wide, a page at x 1080 or at x
        // -1080 (width 1080) lies beside the screen and is skipped.
        int width = v.getResources().getDisplayMetrics().widthPixels;
        return v.getWidth() == 0 || (at[0] < width && at[0] + v.getWidth() > 0);
    }

    private List<View> find(View v, String key, List<View> found) {
        if (!visible(v)) {
            return found;
        }
        // Matches the id name or the exact text. A matching group is not searched further, so
        // matches nested inside it are not added.
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), key, found);
            }
        }
        return found;
    }

    /**
     * A finger's tap: the view, or the first parent that takes clicks, is clicked; a row of a list gives the list's
     * item click. A disabled view takes the tap and does nothing.
     */
    public Device tap(String key) {
        return tap(key, 0);
    }

    /** A tap on the n-th such view (0 first) on the screen, e.g. a button in row n of a list. */
    public Device tap(String key, int n) {
        // Searches like a finger, so windows under a dialog are out of reach.
        View v = find(key, n, true);
        // Climbs to the first clickable ancestor. When the climb reaches a list first, the row
        // gets the list's item click; when nothing is clickable, the root is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The position reported for the view includes any header rows.
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return settle();
            }
            v = (View) v.getParent();
        }
        // Throws before any click, so the test sees the disabled view.
        if (!v.isEnabled()) {
            throw new IllegalStateException("disabled");
        }
        v.performClick();
        return settle();
    }

    /** The field's text becomes this, with the cursor after it, as typing leaves it. */
    public Device type(String key, String text) {
        EditText field = (EditText) find(key, 0, true);
        // setText notifies the text watchers once with the whole text, not once per character.
        field.setText(text);
        field.setSelection(field.length());
        return settle();
    }

    /** The position of row n of the list, not counting its header rows. */
    private static int position(AdapterView<?> list, int n) {
        // Only a ListView has header rows. For example, with one header, row 0 is at position 1.
        return n + (list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0);
    }

    /** Row n of the list as it shows on the screen, or else as its adapter makes it. */
    private static View row(AdapterView<?> list, int n) {
        // Children are indexed from the first visible position: position 12 with 10 first gives
        // child 2. A row that is not on the screen gives null, and the adapter then builds one
        // that is not attached.
        View child = list.getChildAt(position(list, n) - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(position(list, n), null, list);
    }

    public Device item(String listKey, int n) {
        AdapterView<?> list = (AdapterView<?>) find(listKey, 0, true);
        int pos = position(list, n);
        // ListView.getAdapter returns the adapter that includes the headers, so pos with the
        // header offset is the right index for getItemId.
        list.performItemClick(row(list, n), pos, list.getAdapter().getItemId(pos));
        return settle();
    }

    /** A long press on the view (row n of the list when n is given), as touch events held past the long-press time. */
    public Device hold(String key, Integer n) {
        View v = find(key, 0, true);
        if (n != null) {
            v = row((AdapterView<?>) v, n);
        }
        // Starts and ends at the same point. The long-press timeout plus 200 ms is spread over the
        // ten moves, so the press check falls due while the finger is still down.
        return touch(v, 0.5f, 0.5f, 0.5f, 0.5f, ViewConfiguration.getLongPressTimeout() + 200);
    }

    /** A finger dragged across the view in this direction (up: the finger moves up), over 60% of what is on screen. */
    public Device swipe(String key, String direction) {
        View v = find(key, 0, true);
        switch (direction) {
            // The finger goes from 80% to 20% of the visible height, which is the 60% the method
            // comment states.
            case "up": return touch(v, 0.5f, 0.8f, 0.5f, 0.2f, 200);
            case "down": return touch(v, 0.5f, 0.2f, 0.5f, 0.8f, 200);
            case "left": return touch(v, 0.8f, 0.5f, 0.2f, 0.5f, 200);
            case "right": return touch(v, 0.2f, 0.5f, 0.8f, 0.5f, 200);
            default: throw new IllegalArgumentException("swipe: up, down, left or right");
        }
    }

    /**
     * A finger put down on the view at (x0, y0) (fractions of the part of it that is on the screen), moved to (x1, y1)
     * in ten steps over ms milliseconds, held still a moment and lifted; the events go to its window, as the screen
     * sends them.
     */
    private Device touch(View v, float x0, float y0, float x1, float y1, long ms) {
        View root = v.getRootView();
        android.graphics.Rect on = new android.graphics.Rect();
        // The visible rect is clipped to the screen; false means that no part of the view shows.
        if (!v.getGlobalVisibleRect(on)) {
            throw new IllegalStateException("off the screen");
        }
        // For example, with on = (0, 100, 1080, 1100) and fractions 0.5 and 0.8, the finger goes
        // down at (540, 900).
        float ax = on.left + on.width() * x0, ay = on.top + on.height() * y0;
        float bx = on.left + on.width() * x1, by = on.top + on.height() * y1;
        // Every event shares this down time. Event times come from the shadowed SystemClock, which
        // idleFor advances.
        long down = SystemClock.uptimeMillis();
        // Sent to the root, as a real screen would, so scrolling parents and pagers can intercept
        // the gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, ax, ay, 0));
        for (int i = 1; i <= 10; i++) {
            // Integer division: 200 ms gives ten steps of 20 ms, and each step runs whatever fell
            // due on the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    ax + (bx - ax) * i / 10, ay + (by - ay) * i / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bx, by, 0));
        return settle();
    }

    /** The back key, to the topmost window: a dialog, a popup or the activity. */
    public Device back() {
        List<View> windows = windows();
        View w = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        // The latest dialog gets onBackPressed only when its decor is the topmost window; another
        // window above it gets key events instead.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow().getDecorView() == w) {
            d.onBackPressed();
        } else if (windows.size() > 1) {
            // A key-down and key-up pair sent straight to that window.
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    /** The user closes the app (every activity finishes) and opens it again from the launcher; preferences stay. */
    public Device relaunch() {
        // Finishing before destroying makes isFinishing() true during onDestroy. Services,
        // preferences and singletons stay as they were.
        while (!stack.isEmpty()) {
            Entry e = stack.remove(stack.size() - 1);
            e.controller.get().finish();
            destroy(e);
        }
        return launch();
    }

    /**
     * The chat server hands this device a text message from another account: to the signed-in user, or to a group
     * (group id given) it is in. The message carries the attributes that the sender's app sets on it.
     */
    public Device receive(String from, String group, String text) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        // In a one-to-one chat, the recipient is the account currently signed in.
        m.setTo(group != null ? group : EMClient.getInstance().getCurrentUser());
        m.setChatType(group != null ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        m.addBody(new EMTextMessageBody(text));
        // what the sender's chat screen puts on each message: its own nickname and avatar, then those of the chat's
        // other side (the group's name and icon, or this user's), the message type and the sending time
        JsonObject sender = BackendServer.chatUser(from);
        JsonObject to = group != null ? BackendServer.chatGroup(group)
                : BackendServer.chatUser(EMClient.getInstance().getCurrentUser());
        // When the server knows no such user, the sender's id serves as the nickname and the icon
        // is empty.
        m.setAttribute("userinfo_nickname", sender == null ? from : sender.get("nickname").getAsString());
        m.setAttribute("userinfo_icon", sender == null ? "" : sender.get("avatar").getAsString());
        // Group records carry groupName and profile, while user records carry nickname and avatar.
        String[] keys = group != null ? new String[] {"groupName", "profile"} : new String[] {"nickname", "avatar"};
        m.setAttribute("to_userinfo_nickname", to == null ? "" : to.get(keys[0]).getAsString());
        m.setAttribute("to_userinfo_icon", to == null ? "" : to.get(keys[1]).getAsString());
        // the official group's chat sends type 4
        boolean official = group != null && to != null && "m_1".equals(to.get("id").getAsString());
        m.setAttribute("ext_message_type", official ? 4 : 0);
        // Wall-clock time, not the Robolectric clock.
        m.setAttribute("msgSendDate", System.currentTimeMillis());
        EMClient.getInstance().chatManager().deliverMessage(m);
        // Whatever the chat listeners post to the main looper runs in settle().
        return settle();
    }

    /** The chat server says that this account signed in on another device (206). */
    public Device conflict() {
        EMClient.getInstance().disconnectedByServer(206);
        return settle();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The shade's notifications, each under its Notification; each one newly posted is added to notices. */
    private java.util.Map<Notification, StatusBarNotification> shade() {
        // Keyed by object identity. notices.contains relies on Notification's equals, which it
        // does not override, so both checks compare the same objects.
        java.util.Map<Notification, StatusBarNotification> active = new java.util.IdentityHashMap<>();
        StatusBarNotification[] posted = notificationManager().getActiveNotifications();
        // Sorted oldest first, so newly found notifications join notices in the order they were
        // posted.
        java.util.Arrays.sort(posted, (x, y) -> Long.compare(x.getPostTime(), y.getPostTime()));
        for (StatusBarNotification sbn : posted) {
            active.put(sbn.getNotification(), sbn);
            if (!notices.contains(sbn.getNotification())) {
                notices.add(sbn.getNotification());
            }
        }
        return active;
    }

    /** A tap on the newest notification in the shade: its content intent is sent, and it goes if it auto-cancels. */
    public Device openNotification() {
        java.util.Map<Notification, StatusBarNotification> active = shade();
        // Walks from the newest one seen and skips those that have since left the shade.
        for (int i = notices.size() - 1; i >= 0; i--) {
            StatusBarNotification sbn = active.get(notices.get(i));
            if (sbn != null) {
                Notification n = sbn.getNotification();
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    // Cancelled before the intent is sent, so the shade no longer shows it once
                    // the screen opens.
                    notificationManager().cancel(sbn.getTag(), sbn.getId());
                }
                try {
                    n.contentIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                return settle();
            }
        }
        throw new IllegalStateException("no notification");
    }

    private static String idName(View v) {
        // A view without an id has no id name and matches only by its text.
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            // Ids made at run time have no resource entry; the lookup then throws, and the view is
            // treated as having no id name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The current screen as text: each visible view with its id name, class and text ("(disabled)" after a disabled
     * one), the dialogs and popups over the activity, and a toast and the notifications posted since the last print.
     */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        // The first line names the top activity's class, or says that there is none.
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            View w = windows.get(i);
            // Each window above the activity's gets a heading line that tells whether it is a
            // popup or a dialog.
            if (i > 0) {
                sb.append(popup(w) ? "== popup\n" : "== dialog\n");
            }
            dump(w, 0, sb);
        }
        // A toast is printed only if one was shown since the last print, and only the latest, even
        // when several were shown.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            Toast t = ShadowToast.getLatestToast();
            // A toast with a custom view has no text of its own, so its view tree is dumped and
            // the result is trimmed.
            if (text == null && t.getView() != null) {
                StringBuilder texts = new StringBuilder();
                dump(t.getView(), 0, texts);
                text = texts.toString().trim();
            }
            sb.append("toast \"").append(text).append("\"\n");
        }
        // Called for its side effect: notifications posted since the last call are added to
        // notices.
        shade();
        for (; noticesPrinted < notices.size(); noticesPrinted++) {
            // A missing title or text is appended as the word null.
            android.os.Bundle extras = notices.get(noticesPrinted).extras;
            sb.append("notification \"").append(extras.getCharSequence(Notification.EXTRA_TITLE)).append("\" \"")
                    .append(extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (!visible(v)) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Each character of a password field is printed as a dot; the regex dot does not match
        // line breaks.
        if (text != null && ((TextView) v).getTransformationMethod() instanceof PasswordTransformationMethod) {
            text = text.toString().replaceAll(".", "•");
        }
        if (v instanceof WheelView && ((WheelView) v).getItemsCount() > 0) {
            // the item that the wheel shows between its lines
            text = String.valueOf(((WheelView) v).getAdapter().getItem(((WheelView) v).getCurrentItem()));
        }
        // Views with neither an id name nor text print no line, so their children stay at the same
        // depth.
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                // Line breaks become spaces, so that each view takes a single line.
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (!v.isEnabled()) {
                sb.append(" (disabled)");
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

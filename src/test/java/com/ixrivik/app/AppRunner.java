/*
 * Drives the app headlessly under Robolectric from a script of text steps. run clears old
 * screenshots, gathers the app's class names as log tags, registers an outside share activity and
 * opens the launcher activity. Each step then goes through play, and settle advances the main
 * looper, lets follow run started services and activities, and prints logs, notifications and
 * toasts. The back stack lives in stack: open pushes an Entry, clearing entries as the intent's
 * flags ask, and close removes finished entries and hands their results to waiting callers. show
 * prints the top screen and saves a PNG of it.
 */
package com.ixrivik.app;

import android.accounts.AccountManager;
import android.accounts.ChooseTypeAndAccountActivity;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrivik.app.ui.custom.RangeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test (see the README): boots the app against the stand-ins as Android
 * would from its manifest, follows every screen that it starts, and plays the user's steps from
 * the file named by -Dsteps (standard input without it). Each screen it reaches is printed (texts,
 * and the ids of fields, buttons, lists and menu items) and saved as target/screens/NN-Screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    /**
     * Quiet time after each step. settle runs at least this long and restarts the wait each time
     * follow reports a change in the back stack.
     */
    private static final long SETTLE_MS = 1500;
    /**
     * An activity in another package that handles text/plain ACTION_SEND, so share intents resolve
     * outside the app until the noapps step removes it.
     */
    private static final ComponentName SHARE_APP = new ComponentName("com.example.messages", "com.example.messages.Share");

    /** One activity on the back stack, with the caller that waits for its result. */
    private static class Entry {
        /**
         * Null only in the account-picker entry made by open, which records just the caller and
         * the request code.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The activity that was on top when this one started; null for the first activity.
         */
        final Activity caller;
        /**
         * Negative when no result is expected: the launcher is opened with -1, and close delivers
         * nothing for a negative code.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack, bottom first. Once it is empty, both the step loop in run and settle stop.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Simple class names found under target/classes; report prints only the log lines whose tag is
     * one of these.
     */
    private final Set<String> tags = new HashSet<>();
    /**
     * Notifications already printed, so report prints each one once.
     */
    private final List<Notification> notified = new ArrayList<>();
    /**
     * Set when the app starts the system account chooser for a result; the account step answers it
     * and then clears it.
     */
    private Entry picker;
    /**
     * Index in ShadowLog.getLogs() of the first line not yet looked at.
     */
    private int logged;
    /**
     * The activity and the dialog printed last; settle calls show again when either of them
     * differs from what is on screen now.
     */
    private Activity shown;
    private Dialog shownDialog;
    /**
     * Numbers the screenshots: the first screen of CoursesActivity would be
     * 01-CoursesActivity.png.
     */
    private int screens;
    /**
     * Number of toasts already reported, compared with ShadowToast's running count.
     */
    private int toasts;
    /**
     * Whether the current step has printed a screen; run prints a final screen only when the last
     * step did not.
     */
    private boolean showed;

    @Test
    public void run() throws Exception {
        System.out.println("Stand-ins: golf API " + System.getProperty("golf.api.url")
                + ", card vault " + System.getProperty("golf.vault.url"));
        // Files from an earlier run are deleted, so the folder holds only this run's screens and
        // the numbering starts at 01.
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // The app's own log tags: its class names, as Timber's tags are.
        Iterator<Path> classes = Files.walk(Paths.get("target/classes/com/ixrivik/app")).iterator();
        while (classes.hasNext()) {
            // Everything from the first dot or dollar sign is dropped, so CoursesActivity.class
            // and CoursesActivity$1.class both give CoursesActivity.
            tags.add(classes.next().getFileName().toString().replaceAll("[.$].*", ""));
        }
        // Without an activity for this filter, share intents would resolve to nothing, and open
        // would report them with no component.
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addDataType("text/plain");
        // The label gives the activity a name to show in a chooser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(SHARE_APP).nonLocalizedLabel = "Messages";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(SHARE_APP, share);
        // open resolves this through the manifest's MAIN/LAUNCHER filter, the way a home screen
        // starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        open(launcher, -1);
        // Waits until the first activity has asked to start another one, before the normal settle
        // begins.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        settle(SETTLE_MS);
        String file = System.getProperty("steps");
        // An absent or empty steps property reads the steps from standard input.
        BufferedReader steps = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        // Stops at the end of input or once the app has closed; lines after that point are not
        // read.
        for (String line; (line = steps.readLine()) != null && !stack.isEmpty(); ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (!line.isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                showed = false;
                // Split into at most three fields, so the text of type and pick keeps its spaces:
                // "type query golf club" gives type, query and "golf club".
                play(line, line.split("\\s+", 3));
            }
        }
        if (!stack.isEmpty() && !showed) {
            show();
        }
    }

    private void play(String line, String[] step) throws Exception {
        // Only these four steps treat their second field as a view id. find searches a showing
        // dialog first, then the activity.
        boolean onView = step.length > 1 && step[0].matches("type|tap|row|pick");
        View view = onView ? find(step[1]) : null;
        if (onView && view == null) {
            System.out.println("  no view " + step[1] + " on this screen");
            return;
        }
        switch (step[0]) {
            case "type":
                // The field takes focus first, as it would when a user types, so focus listeners
                // run before the text changes.
                view.requestFocus();
                ((TextView) view).setText(step.length > 2 ? step[2] : "");
                break;
            case "tap":
                // A disabled view is reported and left alone, because performClick would still run
                // its listener.
                if (!view.isEnabled()) {
                    System.out.println("  " + step[1] + " is disabled");
                    return;
                }
                view.performClick();
                break;
            case "row":
                // Positions are zero-based and count adapter items, not only the rows that are
                // laid out.
                tapRow(view, Integer.parseInt(step[2]));
                break;
            case "pick":
                // Values are split on spaces or dashes, so a range reads "10 50" or "10-50" and a
                // date reads YEAR-MONTH-DAY with months 1 to 12, passed to updateDate as 0 to 11.
                String[] values = step[2].split("[\\s-]+");
                if (view instanceof RatingBar) {
                    ((RatingBar) view).setRating(Float.parseFloat(step[2]));
                } else if (view instanceof RangeView) {
                    ((RangeView) view).setRange(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
                } else if (view instanceof DatePicker) {
                    ((DatePicker) view).updateDate(Integer.parseInt(values[0]), Integer.parseInt(values[1]) - 1,
                            Integer.parseInt(values[2]));
                } else {
                    ((NumberPicker) view).setValue(Integer.parseInt(step[2]));
                }
                break;
            case "drawer":
                // The first child of the activity's content frame; only a DrawerLayout there
                // counts as a drawer.
                View content = ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
                if (!(content instanceof DrawerLayout)) {
                    System.out.println("  no drawer on this screen");
                    return;
                }
                ((DrawerLayout) content).openDrawer(GravityCompat.START, false);
                // shown is cleared so that settle prints the screen again with the drawer open,
                // even though the activity is the same.
                shown = null;
                break;
            case "noapps":
                // From now on no other app is installed: starting one fails as on a phone.
                shadowOf(app.getPackageManager()).removeActivity(SHARE_APP);
                // checkActivities(true) makes starting an intent that nothing resolves throw
                // ActivityNotFoundException, so the app's handling of a missing app runs.
                shadowOf(app).checkActivities(true);
                break;
            case "account":
                if (picker == null) {
                    System.out.println("  no account picker shows");
                    return;
                }
                shadowOf(picker.caller).callOnActivityResult(picker.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, step[1]));
                // One answer per picker: a second account step reports that no picker shows.
                picker = null;
                break;
            case "push":
                // The text after "push" is split once on a bar: "push Tee time | Starts soon"
                // gives the title "Tee time" and the body "Starts soon"; without a bar the body is
                // null.
                String[] message = line.substring(4).trim().split("\\s*\\|\\s*", 2);
                // The message reaches the app by starting its messaging service with the
                // notification extras; follow then builds and runs that service.
                app.startService(firebase("com.google.firebase.MESSAGING_EVENT")
                        .putExtra("gcm.notification.title", message[0])
                        .putExtra("gcm.notification.body", message.length > 1 ? message[1] : null));
                break;
            case "token":
                // Deletes the instance id and then sends the refresh event to the app's id
                // service, which follow runs.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                app.startService(firebase("com.google.firebase.INSTANCE_ID_EVENT"));
                break;
            case "menu":
                clickMenuItem(step[1]);
                break;
            case "back":
                // Back goes to a showing dialog before the activity under it.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // Settles for the given milliseconds; the settle after the switch then adds
                // SETTLE_MS more.
                settle(Long.parseLong(step[1]));
                break;
            case "show":
                show();
                // Returns without settling, because show only prints.
                return;
            default:
                // An unknown step prints the list of steps and skips the settle.
                System.out.println("  steps: type ID TEXT, tap ID, row LISTID N, pick ID VALUE, menu ID, back, wait MS, show,"
                        + " drawer, noapps, account NAME, push TITLE | BODY, token");
                return;
        }
        settle(SETTLE_MS);
    }

    /** Runs the app for a while as time passes, following what it starts and finishes. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // Each pass gives 20 ms of main-looper time, one frame of scrolling and 20 ms of real
        // time, then handles what the app started or finished.
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            frame(top().getWindow().getDecorView());
            Thread.sleep(20);
            if (follow()) {
                // A change in the back stack restarts the full wait, so a chain of screens settles
                // completely.
                end = System.currentTimeMillis() + ms;
            }
            report();
        }
        // Only the latest toast's text is printed, so two toasts in one settle appear as one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("The app has closed.");
        } else if (top() != shown || dialog() != shownDialog) {
            show();
        }
    }

    /** A frame's scrolling, as the phone's drawing does: a drawer that closes slides out. */
    private void frame(View view) {
        // Each view's computeScroll is called, parents before children, as a drawing pass would
        // call it.
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Prints the app's own new log lines and the notifications that it has newly posted. */
    private void report() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logged carries over between calls, so each log line is looked at only once.
        for (; logged < logs.size(); logged++) {
            if (tags.contains(logs.get(logged).tag)) {
                System.out.println("  log " + logs.get(logged).tag + ": " + logs.get(logged).msg);
            }
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (!notified.contains(notification)) {
                notified.add(notification);
                // The content intent is read back from its PendingIntent to show which screen a
                // tap on the notification would open.
                System.out.println("  notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\", opens "
                        + describe(shadowOf(notification.contentIntent).getSavedIntent()));
            }
        }
    }

    /** The app's service that the manifest names for a Firebase event. */
    private Intent firebase(String action) {
        // The package is set so that resolveService matches only the app's own manifest. The
        // resolved class is then set explicitly, and follow needs that class to build the service.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        return intent.setClassName(app, app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
    }

    /** An intent in full: its data and extras are not masked. */
    private String describe(Intent intent) {
        // Bundle's string form of the extras is appended to the intent's unmasked text.
        return intent.toInsecureString() + (intent.getExtras() == null ? "" : " " + intent.getExtras());
    }

    /**
     * Handles what happened since the last pass, in this order: started services run, activities
     * started from the top one open on the stack, and finished activities close. Returns true when
     * the stack changed.
     */
    private boolean follow() throws Exception {
        boolean changed = false;
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("  service started: " + service.getComponent().getShortClassName());
            // Each started service is built fresh and given one start command; the runner does not
            // keep it afterwards.
            Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                    .asSubclass(Service.class), service).create().startCommand(0, 1);
        }
        // top() is read again on each pass of the loop, so once open pushes a new activity, that
        // activity's starts are read next.
        for (IntentForResult started; (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            changed |= open(started.intent, started.requestCode);
        }
        // Goes from the top down, so removing index i leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    /** Starts the activity of an intent on top of the back stack, as its flags ask. */
    private boolean open(Intent intent, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        // An implicit intent takes the component the package manager resolves it to; component
        // stays null when nothing resolves.
        if (component == null && app.getPackageManager().resolveActivity(intent, 0) != null) {
            component = app.getPackageManager().resolveActivity(intent, 0).activityInfo.getComponentName();
        }
        // Intents that resolve outside the app, or to nothing, are only printed; the stack stays
        // as it is and false is returned.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("  started outside the app: " + describe(intent));
            // The account chooser is the one outside activity whose result the app can receive, so
            // its caller and request code are kept for the account step.
            if (requestCode >= 0 && component != null
                    && component.getClassName().equals(ChooseTypeAndAccountActivity.class.getName())) {
                picker = new Entry(null, top(), requestCode);
            }
            return false;
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // Entries from this index up are destroyed. stack.size() keeps them all, CLEAR_TASK
        // removes them all.
        int from = stack.size();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            from = 0;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Goes top down without stopping, so the lowest entry of the same class sets from:
            // with [A, B, A, C] and A started with CLEAR_TOP, from is 0 and all four entries go.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == type) {
                    from = i;
                }
            }
        }
        Activity caller = stack.isEmpty() ? null : top();
        if (caller != null) {
            // The old top is paused and stopped before any entries are destroyed and before the
            // new activity is set up.
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        // Cleared entries are destroyed top first.
        while (stack.size() > from) {
            stack.remove(stack.size() - 1).controller.destroy();
        }
        System.out.println("  started " + type.getSimpleName() + (requestCode >= 0 ? " for a result" : ""));
        // setup() runs create, start, postCreate, resume and visible, so the new activity is
        // resumed and drawable at once; its intent carries the resolved component.
        stack.add(new Entry(Robolectric.buildActivity(type, intent.setComponent(component)).setup(),
                caller, requestCode));
        return true;
    }

    /** Ends a finished activity and hands its result to the caller that waits for it. */
    private void close(int index) {
        // Only the top entry was resumed, so only it is paused and stopped. A finished entry lower
        // in the stack is only destroyed.
        boolean wasTop = index == stack.size() - 1;
        Entry entry = stack.remove(index);
        System.out.println("  finished " + entry.controller.get().getClass().getSimpleName());
        if (wasTop) {
            entry.controller.pause();
        }
        // The result goes to the caller only while that caller is still on the stack; a caller
        // removed by CLEAR_TASK or CLEAR_TOP gets none.
        if (entry.requestCode >= 0 && entryOf(entry.caller) != null) {
            shadowOf(entry.caller).callOnActivityResult(entry.requestCode,
                    shadowOf(entry.controller.get()).getResultCode(), shadowOf(entry.controller.get()).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            // The entry below receives the result before it restarts and resumes.
            stack.get(stack.size() - 1).controller.restart().resume();
        }
        if (wasTop) {
            // The finished activity stops only after the one below it has resumed.
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    private Entry entryOf(Activity activity) {
        for (Entry entry : stack) {
            // Compares by identity, so only the very activity instance matches.
            if (entry.controller.get() == activity) {
                return entry;
            }
        }
        return null;
    }

    private Activity top() {
        // Throws IndexOutOfBoundsException when the stack is empty.
        return stack.get(stack.size() - 1).controller.get();
    }

    private Dialog dialog() {
        // Only the latest dialog counts, and only while it is showing; an older dialog still open
        // beneath it is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private int id(String name) {
        // The app's ids are tried before android's, so "list" finds the app's own id if there is
        // one and android.R.id.list otherwise; 0 when neither exists.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private String name(int id) {
        try {
            // Null for views without an id and for ids with no resource entry, for which
            // getResourceEntryName throws.
            return id == View.NO_ID || id == 0 ? null : app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private View find(String name) {
        int id = id(name);
        Dialog dialog = dialog();
        View view = dialog == null || id == 0 ? null : find(dialog.getWindow().getDecorView(), id);
        // The activity window is searched only when the dialog lacks the view; an unknown name
        // gives null without any search.
        return view != null || id == 0 ? view : find(top().getWindow().getDecorView(), id);
    }

    /** The first view with that id in sight, else one that shows below the fold, scrolled into sight. */
    private View find(View root, int id) {
        View view = find(root, id, true);
        if (view == null && (view = find(root, id, false)) != null) {
            // Scrolling parents are asked to bring the view into sight, and idling the looper lets
            // that scroll and layout run before visibility is checked again.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            view = view.getGlobalVisibleRect(new Rect()) ? view : null;
        }
        return view;
    }

    private View find(View view, int id, boolean inSight) {
        // A hidden view ends the search of its subtree; in the first pass, so does a view with no
        // part on screen. The first match in child order wins.
        if (!view.isShown() || inSight && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        View found = view.getId() == id ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A pager's page that doesn't show is out of reach.
            boolean reached = !(view instanceof ViewPager)
                    || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth();
            // A child is reached when its span overlaps the pager's scrolled window: with width
            // 360 and scrollX 360, only a child whose span overlaps 360 to 720 is searched.
            found = reached ? find(child, id, inSight) : null;
        }
        return found;
    }

    private void tapRow(View list, int position) {
        // The count comes from the adapter for recycler and adapter views, so positions beyond the
        // laid-out rows are allowed and scrolled to.
        int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                : list instanceof TabLayout ? ((TabLayout) list).getTabCount() : ((ViewGroup) list).getChildCount();
        if (position >= count) {
            System.out.println("  no row " + position + " in this list");
        } else if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(position);
            // After the scroll, an explicit measure and layout creates the row's view holder
            // before it is clicked.
            recycler.measure(recycler.getMeasuredWidthAndState(), recycler.getMeasuredHeightAndState());
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.setSelection(position);
            // A row's child index is its position minus the first visible position.
            View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            // A row with its own click listener is clicked directly; otherwise the list's item
            // click runs.
            if (row != null && row.hasOnClickListeners()) {
                row.performClick();
            } else {
                adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
            }
        } else if (list instanceof TabLayout) {
            ((TabLayout) list).getTabAt(position).select();
        } else {
            ((ViewGroup) list).getChildAt(position).performClick();
        }
    }

    /** Clicks an item of a toolbar's or navigation drawer's menu, else of the options menu. */
    private void clickMenuItem(String name) {
        int id = id(name);
        // Toolbar and navigation menus come from getMenu on any view in the window; an item that
        // is found but hidden is reported instead of clicked.
        for (Menu menu : menus(top().getWindow().getDecorView(), new ArrayList<Menu>())) {
            if (menu.findItem(id) != null && !menu.findItem(id).isVisible()) {
                System.out.println("  menu item " + name + " is hidden");
                return;
            } else if (menu.findItem(id) != null) {
                menu.performIdentifierAction(id, 0);
                return;
            }
        }
        // Falls back to the options menu through Robolectric's clickMenuItem, which returns false
        // when no item has that id.
        if (!shadowOf(top()).clickMenuItem(id)) {
            System.out.println("  no menu item " + name + " on this screen");
        }
    }

    private List<Menu> menus(View view, List<Menu> menus) {
        try {
            // Any view with a public getMenu method that returns a Menu is taken, searched in tree
            // order.
            Object menu = view.getClass().getMethod("getMenu").invoke(view);
            if (menu instanceof Menu) {
                menus.add((Menu) menu);
            }
        } catch (ReflectiveOperationException e) {
            // a view without a menu
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            menus(((ViewGroup) view).getChildAt(i), menus);
        }
        return menus;
    }

    /** Prints the top screen (and a dialog over it) and saves it as a PNG. */
    private void show() throws Exception {
        // Marks this screen as printed, so neither settle nor run prints it again.
        shown = top();
        showed = true;
        View root = shown.getWindow().getDecorView();
        Dialog dialog = shownDialog = dialog();
        // The third screen, if it is a CoursesActivity, is titled 03-CoursesActivity.
        String title = String.format("%02d-%s", ++screens, shown.getClass().getSimpleName());
        System.out.println("== screen " + title);
        print(root, "  ");
        List<String> items = new ArrayList<>();
        for (Menu menu : menus(root, new ArrayList<Menu>())) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                String line = "  menu " + name(item.getItemId()) + " \"" + item.getTitle() + "\"";
                // A hidden item is skipped, and an item line already printed from another menu is
                // not printed again.
                if (item.isVisible() && !items.contains(line)) {
                    items.add(line);
                    System.out.println(line);
                }
            }
        }
        // Sized to the decor view; at xhdpi a 360 by 640 dp screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Check marks are drawn as they end, not part way through their animation.
        root.jumpDrawablesToCurrentState();
        root.draw(canvas);
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            System.out.println("  -- dialog");
            print(over, "  ");
            // The dialog is drawn centred over the activity: a 600-pixel-wide dialog on a
            // 720-pixel screen is shifted 60 pixels to the right.
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.jumpDrawablesToCurrentState();
            over.draw(canvas);
        }
        File png = new File("target/screens", title + ".png");
        // Creates target/screens when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + png + ")");
    }

    private void print(View view, String indent) {
        // Checked before the visibility test below, since a web view that has no size would fail
        // that test.
        if (view instanceof WebView && view.isShown()) {
            // A web page has no size here: the address that it loads stands for it.
            System.out.println(indent + "web page " + ((WebView) view).getUrl());
        }
        // A view out of sight stops the walk, so nothing below the fold or on a hidden page
        // prints.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = name(view.getId());
        // A list prints as rows, each row's visible texts on one line, and its children are not
        // walked further.
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            ViewGroup list = (ViewGroup) view;
            System.out.println(indent + "list " + id);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Recycler rows report their adapter position; rows of an adapter view add the
                // first visible position to the child index.
                int position = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(row)
                        : ((AdapterView<?>) list).getFirstVisiblePosition() + i;
                StringBuilder texts = new StringBuilder();
                texts(row, texts);
                System.out.println(indent + "  row " + position + ":" + texts);
            }
            return;
        }
        if (view instanceof TabLayout) {
            System.out.println(indent + "tabs " + id);
        } else if (value(view) != null) {
            System.out.println(indent + "picker " + id + " " + value(view));
        } else if (view instanceof EditText) {
            TextView field = (TextView) view;
            System.out.println(indent + "field " + id + " \"" + field.getText() + "\" (hint \"" + field.getHint() + "\")" + error(field));
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            System.out.println(indent + "button " + id + " \"" + box.getText() + "\"" + (box.isChecked() ? " [on]" : " [off]"));
        } else if (view instanceof Button) {
            System.out.println(indent + "button " + id + " \"" + ((Button) view).getText() + "\"");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence text = ((TextView) view).getText();
            System.out.println(indent + "text " + (id == null ? "" : id + " ") + "\"" + text + "\"" + error((TextView) view));
        } else if (view.isClickable() && id != null) {
            CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
            System.out.println(indent + "button " + id + (hint == null ? "" : " (hint \"" + hint + "\")"));
        }
        // Children are printed at the same indent, so the output is flat apart from list rows.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /** The value of a view that `pick` sets, else null. */
    private String value(View view) {
        if (view instanceof DatePicker) {
            DatePicker date = (DatePicker) view;
            // The month is printed 1 to 12, the form that pick takes.
            return date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth();
        } else if (view instanceof RangeView) {
            // Min and max are separated by a space, a form that pick accepts.
            return ((RangeView) view).getMinValue() + " " + ((RangeView) view).getMaxValue();
        } else if (view instanceof RatingBar) {
            return String.valueOf(((RatingBar) view).getRating());
        }
        return view instanceof NumberPicker ? String.valueOf(((NumberPicker) view).getValue()) : null;
    }

    private String error(TextView view) {
        return view.getError() == null ? "" : " (error \"" + view.getError() + "\")";
    }

    private void texts(View view, StringBuilder texts) {
        // Collects visible, non-empty texts depth first in child order, so a row's texts read in
        // layout order.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())
                && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" \"").append(((TextView) view).getText()).append('"');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * Walks the app from its launcher activity against a local file server and prints each screen.
 * serve starts the server and publishes its address in clashmaps.server for the app and other
 * tests; start taps the rows listed in the taps property, launching each started activity itself;
 * show waits through waitFor for the screen's data, then prints rows found by find and texts.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.FileServer;

// The start: runs the app under Robolectric, its Android host, against the file-server stand-in in stubs/.
// mvn -q test -Dtest=Start [-Dtaps=10,2,1] [-Dfiles=DIR]: launches the MAIN/LAUNCHER activity, taps the
// rows named in order, follows each started activity and prints every screen it reaches.
@RunWith(RobolectricTestRunner.class)
public class Start {
    static FileServer server;

    // starts the file-server stand-in once for the JVM and points the app at it
    static void serve() throws IOException {
        if (server == null) {
            // As server is static and checked for null, the folder chosen on the first call holds
            // for every later test in the JVM.
            server = new FileServer(new File(System.getProperty("files", "stubs/files")));
            System.setProperty("clashmaps.server", server.address());
        }
    }

    // moves the main looper's clock in short steps while the network works, until done or ten seconds pass
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Robolectric's paused main looper runs posted work only when told, so its clock moves
            // 20 ms per step while the sleep lets network threads progress; if done never turns
            // true, this returns after ten seconds without failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    // the last shown view of that type in the tree: the one drawn on top
    static <T extends View> T find(View view, Class<T> type) {
        // Later matches overwrite earlier ones, so the last in depth-first order wins; isShown
        // checks ancestors too, so views under hidden parents never match.
        T found = type.isInstance(view) && view.isShown() ? type.cast(view) : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T child = find(((ViewGroup) view).getChildAt(i), type);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the intent's component name and must be an Activity subclass, or
        // asSubclass throws.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        String texts = "";
        // Texts join depth first, each in brackets: a row with text views "A" and "B" gives " [A]
        // [B]".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    static void show(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // A screen is ready when its shown list has an adapter, or, with no list, when it has no
        // image view or one holding a drawable.
        waitFor(() -> find(root, ListView.class) != null ? find(root, ListView.class).getAdapter() != null
                : find(root, ImageView.class) == null || find(root, ImageView.class).getDrawable() != null);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        System.out.println("== screen: " + activity.getTitle());
        ListView list = find(root, ListView.class);
        if (list == null) {
            ImageView picture = find(root, ImageView.class);
            System.out.println("picture shown: " + (picture != null && picture.getDrawable() != null));
            return;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows come fresh from the adapter, so rows not laid out on screen are printed too.
            System.out.println("row " + i + ":" + texts(list.getAdapter().getView(i, null, list)));
        }
    }

    @Test
    public void start() throws Exception {
        serve();
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        show(activity);
        // An empty taps property splits into one empty string, which the blank check skips;
        // "10,2,1" taps row 10, then 2, then 1, each on the screen the last tap led to.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            int position = Integer.parseInt(tap.trim());
            ListView list = find(activity.getWindow().getDecorView(), ListView.class);
            System.out.println("== tap on row " + position);
            // getChildAt gives null when the row is not laid out, and the click then goes without
            // a view.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                activity = launch(started);
            }
            show(activity);
        }
    }
}

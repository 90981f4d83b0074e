/*
 * Opens each attack type's fragment against the local file server and checks the URLs it lists,
 * the zoom intent a tap starts, and what happens with a missing folder, a count answer that isn't
 * JSON, and leaving before the answer arrives. The level, tap and open helpers build an activity
 * and open a fragment in it, and each test pops with Back before the next tap.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseLayoutsTest {
    String server;

    @Before
    public void serve() throws Exception {
        Start.serve();
        // Holds the address Start.serve set, ending in a slash, so folder URLs are built by plain
        // appending.
        server = System.getProperty("clashmaps.server");
    }

    // taps that attack type on the list of the level, and gives the list it brings, its count asked of the server
    static ListView tap(Attack_typeActivity activity, int type) {
        ((ListView) activity.findViewById(R.id.Listview_attack)).performItemClick(null, type, type);
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    // taps that attack type on the list of the level, and gives the adapter of the list it brings
    static CustomAdapter_base_type open(Attack_typeActivity activity, int type) throws Exception {
        ListView list = tap(activity, type);
        // The adapter appears only once the count answer arrives; if it never does, the wait ends
        // after ten seconds and null is returned.
        Start.waitFor(() -> list.getAdapter() != null);
        return (CustomAdapter_base_type) list.getAdapter();
    }

    static Attack_typeActivity level(String th_level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Attack_typeActivity.class).putExtra("th_level", th_level);
        return Robolectric.buildActivity(Attack_typeActivity.class, intent).setup().get();
    }

    // one list after another in the same activity: each shows its own folder's pictures, not the one before's
    @Test
    public void eachTypeListsThePicturesOfItsFolderAndATapEnlargesOne() throws Exception {
        Attack_typeActivity activity = level("th11");
        String[] types = {"farming", "trophy", "war"};
        for (int type = 0; type < 3; type++) {
            CustomAdapter_base_type adapter = open(activity, type);
            // For type 1 this is server + "th11/trophy/"; each of the three folders must hold
            // exactly two pictures, image0.jpg and image1.jpg.
            String folder = server + "th11/" + types[type] + "/";
            assertEquals(2, adapter.getCount());
            assertEquals(Arrays.asList(folder + "image0.jpg", folder + "image1.jpg"), adapter.list);

            ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
            // Position 1 is the second picture, so the started intent must carry image1.jpg's URL.
            list.performItemClick(null, 1, 1);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ZoomImageActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(folder + "image1.jpg", started.getStringExtra("url"));

            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFolderTheServerDoesNotHaveGivesAnEmptyList() throws Exception {
        // The server counts 0 for a folder it lacks, here th3/war, and the adapter then has no
        // rows.
        assertEquals(0, open(level("th3"), 2).getCount());
    }

    // runs the main looper for a second, time enough for the server's answer to come back
    static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + 1000;
        Start.waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void anAnswerWithNoCountLeavesTheListEmpty() throws Exception {
        Attack_typeActivity activity = level("th11");
        Start.server.server.createContext("/filecount.php", exchange -> {
            byte[] body = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            for (int type = 0; type < 3; type++) {
                ListView list = tap(activity, type);
                settle();
                // The list gets no adapter at all, not even an empty one.
                assertEquals(null, list.getAdapter());
                activity.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            Start.server.server.removeContext("/filecount.php");
        }
    }

    @Test
    public void leavingBeforeTheAnswerComesLeavesTheLevelsList() throws Exception {
        Attack_typeActivity activity = level("th11");
        for (int type = 0; type < 3; type++) {
            tap(activity, type);
            activity.onBackPressed();
            // Running the looper past the answer's arrival shows that an answer coming after Back
            // does not bring the fragment back.
            settle();
            assertEquals(null, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        }
    }
}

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
        server = System.getProperty("clashmaps.server");
    }

    // taps that attack type on the list of the level, and gives the adapter of the list it brings
    static CustomAdapter_base_type open(Attack_typeActivity activity, int type) throws Exception {
        ((ListView) activity.findViewById(R.id.Listview_attack)).performItemClick(null, type, type);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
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
            String folder = server + "th11/" + types[type] + "/";
            assertEquals(2, adapter.getCount());
            assertEquals(Arrays.asList(folder + "image0.jpg", folder + "image1.jpg"), adapter.list);

            ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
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
        assertEquals(0, open(level("th3"), 2).getCount());
    }
}

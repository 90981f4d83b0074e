/*
 * Checks on Robolectric that the attack-type screen writes its level to level.txt, lists the three
 * types in order, shows War in the content area after a tap at position 2, and removes it on Back.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class Attack_typeActivityTest {
    @Before
    public void serve() throws Exception {
        Start.serve();
    }

    @Test
    public void keepsTheLevelListsTheThreeTypesAndATapShowsThatTypesBases() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Attack_typeActivity.class).putExtra("th_level", "th7");
        Attack_typeActivity activity = Robolectric.buildActivity(Attack_typeActivity.class, intent).setup().get();
        assertEquals("th7", new BufferedReader(new InputStreamReader(activity.openFileInput("level.txt"))).readLine());

        ListView list = (ListView) activity.findViewById(R.id.Listview_attack);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = {"Farming", "Trophy", "War"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_attackstrategy)).getText());
        }

        list.performItemClick(null, 2, 2);
        // The fragment transaction commits asynchronously, so the main looper must run before the
        // fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof War);
        assertTrue(shown.isVisible());
        // Waits up to ten seconds for the War list to get its adapter before leaving it.
        Start.waitFor(() -> ((ListView) shown.getView()).getAdapter() != null);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the fragment is popped, no fragment is left in the content area, because the type
        // list belongs to the activity's own layout.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}

/*
 * Checks that the level list holds TH1 to TH12 and that tapping position 10 starts
 * Attack_typeActivity with level "th11", so a row passes its position plus one.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListofthTest {
    @Test
    public void listsTheTwelveLevelsAndATapOpensTheAttackTypesOfThatLevel() {
        Listofth activity = Robolectric.setupActivity(Listofth.class);
        ListView list = (ListView) activity.findViewById(R.id.Listview_th);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("TH1", list.getAdapter().getItem(0));
        assertEquals("TH12", list.getAdapter().getItem(11));

        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity reads it back.
        list.performItemClick(null, 10, 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Attack_typeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("th11", started.getStringExtra("th_level"));
    }
}

/*
 * Checks that ZoomImageActivity, given the local server's URL of th11/war/image1.jpg, ends up with
 * a drawable in its image view.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageActivityTest {
    @Test
    public void fetchesThePictureAtUrlAndShowsIt() throws Exception {
        Start.serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class)
                .putExtra("url", System.getProperty("clashmaps.server") + "th11/war/image1.jpg");
        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup().get();
        ImageView picture = (ImageView) activity.findViewById(R.id.imageView_zoom);
        // Picasso loads off the main thread, so the looper is moved on for up to ten seconds until
        // the drawable lands; the assert fails if it never does.
        Start.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }
}

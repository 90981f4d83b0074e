/*
 * Shows one picture full size, loaded by Picasso from the "url" string extra into the layout's
 * image view; loading runs asynchronously, so the view stays empty until the download ends.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ZoomImageActivity extends AppCompatActivity {
    ImageView imageView;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_image);
        url=getIntent().getStringExtra("url");
        System.out.println("The url of zoom image ---------------------->"+url);
        imageView=(ImageView)findViewById(R.id.imageView_zoom);
        Picasso.with(this).load(url).into(imageView);
    }
}

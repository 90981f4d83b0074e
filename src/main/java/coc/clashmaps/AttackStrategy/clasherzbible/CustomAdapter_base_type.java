/*
 * Shows a list of numbered base layouts whose images are stored on a server. The constructor turns
 * a count string and a URL prefix into that many image URLs. getCount reports the same count, and
 * getView loads URL i into row i with Picasso, so each row position has a URL.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapter_base_type extends BaseAdapter {
String[] names;
String[] descr;
int[] images;
Context context;

    public static final String KEY_NAME = "name";

    public ArrayList<String>list=new ArrayList<>();

    String path;
    int j=0,k=0;
    public static final String SERVER_ADDRESS = "https://clashmaps-files.example/";
    public static final String imagePath = "th11/farming/image";

    int count;

    LayoutInflater inflter;

    public CustomAdapter_base_type(Context applicationContext, String[] names, String[] descr, int[] images, String count, String path) {
        this.context = applicationContext;
        this.images = images;
        this.names= names;
        this.descr= descr;
        // The count arrives as text, so a non-numeric value such as an empty string makes parseInt
        // throw a NumberFormatException here.
        this.count=Integer.parseInt(count);
        this.path=path;
        k=0;
        // one image URL per entry, numbered from 0
        while (k<Integer.parseInt(count)){
            // With a path ending in "image" and a count of "3", the list holds image0.jpg,
            // image1.jpg and image2.jpg appended to that prefix.
            this.list.add(path+k+".jpg");
            k++;
        }
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.th_attack_type, null);
        TextView names = (TextView) view.findViewById(R.id.textView_map);
        ImageView icon = (ImageView) view.findViewById(R.id.imageButton_war);
        TextView des= (TextView) view.findViewById(R.id.textView_description);
        // Both labels come from the row index, so row 2 shows Base10.2 and map2.
        names.setText("Base10."+i);
        des.setText("map"+i);

        Picasso.with(this.context).load(list.get(i)).into(icon);
        // This turns on Picasso's debug indicators, which mark each loaded image by whether it
        // came from memory, disk or the network.
        Picasso.with(this.context).setIndicatorsEnabled(true);

        return view;
    }

}

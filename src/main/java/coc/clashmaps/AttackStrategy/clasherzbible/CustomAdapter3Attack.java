/*
 * Backs a list of attack strategy names. Each row shows one name, a logo fetched from the server
 * by its row index, and a banner ad. The row count is the length of the names array given to the
 * constructor, and MobileAds is initialised in the constructor before any row is built.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class CustomAdapter3Attack extends BaseAdapter {
        String[] names1;
        Context context;
        AdView mAdview1;
    int[] images1;
    LayoutInflater inflter;
        /**
         * The base URL comes from the clashmaps.server system property, or the built-in default
         * when that property is unset. It needs a trailing slash because the image path is
         * appended to it directly.
         */
        public static final String SERVER_ADDRESS = System.getProperty("clashmaps.server", "https://clashmaps-files.example/");
        public static final String imagePath = "Attackslogo/image";

        public CustomAdapter3Attack(Context applicationContext, String[]names1) {
            this.context = applicationContext;
            this.images1 = images1;
           this.names1= names1;
            inflter = (LayoutInflater.from(applicationContext));
            MobileAds.initialize(applicationContext,  "ca-app-pub-0000000000000000~0000000000");
        }

        @Override
        public int getCount() {
            return names1.length;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on each call, so the view passed in for reuse is not used.
            view = inflter.inflate(R.layout.attackstrategy_items, null);
            TextView names = (TextView) view.findViewById(R.id.textView_attackstrategy);
            ImageView icon = (ImageView) view.findViewById(R.id.imageView_attackstrategy);
            names.setText(names1[i]);

            System.out.println("The serveradresss of server path ---------------------->" + SERVER_ADDRESS);
            // The row index picks the logo: row 3 yields SERVER_ADDRESS +
            // "Attackslogo/image3.jpg", so the server files are numbered from 0 in list order.
            String serveradress1 = SERVER_ADDRESS + imagePath + i + ".jpg";
            System.out.println("The serveradresss ---------------------->" + serveradress1);
            System.out.println("The serveradresss ---------------------->" + context);
            Picasso.with(this.context).load(serveradress1).into(icon);

            mAdview1=(AdView) view.findViewById(R.id.adView1);
            AdRequest adRequest1 =new AdRequest.Builder().build();
            mAdview1.loadAd(adRequest1);

            return view;
        }
    }

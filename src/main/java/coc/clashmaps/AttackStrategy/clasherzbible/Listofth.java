/*
 * Activity that lists town hall levels TH1 to TH12. Tapping one opens Attack_typeActivity with a
 * th_level extra that names that level in lower case. The list is a plain ArrayAdapter over a
 * fixed string array, and the switch turns the row position into the level number.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Listofth extends AppCompatActivity {
    /**
     * The order matters: row position p stands for town hall p+1, and the click handler relies on
     * that.
     */
    String items[] = {"TH1", "TH2", "TH3", "TH4", "TH5", "TH6", "TH7", "TH8", "TH9", "TH10", "TH11", "TH12"};
    ListView listview;
    /**
     * Kept on the activity and overwritten on every tap; only the extra in the intent carries it
     * to the next screen.
     */
    String th_level;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_aactivity);
        // Each string is placed in the Listth_text view of the th_items row layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.th_items,R.id.Listth_text, items);
        listview = (ListView) findViewById(R.id.Listview_th);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // One intent is created per tap, before the switch decides whether to start it.
                Intent intent=new Intent(Listofth.this,Attack_typeActivity.class);

                // All twelve cases do the same work for positions 0 to 11, one per item in the
                // array.
                switch(position){
                    case 0:
                    // Position 0 gives th1 and position 11 gives th12; that string is what is sent
                    // as th_level.
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    // startActivity is called on the outer activity because this code runs inside
                    // the anonymous click listener.
                    Listofth.this.startActivity(intent);
                    break;
                    case 1:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 2:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 3:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 4:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 5:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 6:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 7:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 8:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 9:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 10:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    case 11:
                    th_level="th" + (position + 1);
                    intent.putExtra("th_level",th_level);
                    Listofth.this.startActivity(intent);
                    break;
                    // Any other position starts nothing, and with twelve items and twelve cases no
                    // such row exists.
                    default:
                    break;
                }
            }
        });


    }
}

/*
 * Shows a three-row list of attack types for the town hall level passed in the launching intent,
 * saves that level to a private file, and on a tap replaces the whole content area with the
 * fragment for the tapped type, keeping the change on the back stack.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class Attack_typeActivity extends AppCompatActivity {
    String names[] = {"Farming", "Trophy", "War"};
    ListView listview;
    String th_level;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attack_type);
        th_level=getIntent().getStringExtra("th_level");
        System.out.println("th level of attack type is "+th_level);
        // the fragments read the level back with openFileInput
        try{
            // MODE_PRIVATE replaces the file rather than appending to it, so level.txt holds only
            // the level of the most recently created instance.
            FileOutputStream fileout=openFileOutput("level.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(th_level);
            // Closing flushes the writer's buffer; without it the level might never reach the
            // file.
            outputWriter.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        CustomAdapter3Attack customAdapter = new CustomAdapter3Attack(this, names);
        listview = (ListView) findViewById(R.id.Listview_attack);
        listview.setAdapter(customAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                Fragment fragment;
                // Positions follow the order of names: 0 gives Farming, 1 gives Trophy, and any
                // other position, here only 2, gives War.
                switch(position){
                    case 0:
                    fragment=new Farming();
                    break;
                    case 1:
                    fragment=new Trophy();
                    break;
                    default:
                    fragment=new War();
                    break;
                }
                // the fragment's list covers this one; Back pops it and shows the attack types again
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content,fragment).addToBackStack(null).commit();
            }
        });
    }
}

/*
 * Fragment that shows war base layouts for the town hall level saved on the device. It works in
 * two stages. First, onCreateView reads level.txt and builds the folder level/war/ and the image
 * prefix. Then getImageCount posts the folder to filecount.php and, once the JSON count comes
 * back, attaches a CustomAdapter_base_type and a tap handler that opens ZoomImageActivity. Nothing
 * is shown until that reply is parsed, and request errors are ignored.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class War extends Fragment {
    String descr[]={"map1","map2","map3","map4","map5","map6","map7"};
            int images1[] = {R.drawable.goho, R.drawable.golaloon, R.drawable.govabo, R.drawable.govaho, R.drawable.gowipe, R.drawable.gowiva, R.drawable.lavaloon};
    String names1[] = {"goho", "golaloon", "govabo", "govaho", "gowipe", "gowiva", "lavaloon"};
    String count,stfirst;

    public static final String KEY_NAME = "name";
    String path="war";
    String imageAddress;
    public static final String ADDRESS = System.getProperty("clashmaps.server", "https://clashmaps-files.example/");
    /**
     * Equal to ADDRESS plus filecount.php; both follow the clashmaps.server system property when
     * it is set.
     */
    public static final String SERVER_ADDRESS = System.getProperty("clashmaps.server", "https://clashmaps-files.example/") + "filecount.php";
    static final int READ_BLOCK_SIZE=100;
    String level;
    String th_path;

    ListView listview;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        count="";
        stfirst="yes";
        level="";

        View view= inflater.inflate(R.layout.base_layouts , container,false);
        listview=(ListView)view.findViewById(R.id.List_baselayouts);
        try
        {
            // openFileInput throws FileNotFoundException when level.txt has never been written,
            // and the catch below keeps level empty in that case.
            FileInputStream fileIn=getActivity().openFileInput("level.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            int charRead;

            // The loop stops when read returns -1, and each chunk of up to 100 characters is
            // appended in order.
            while ((charRead=InputRead.read(inputBuffer))>0)
            {
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                level +=readstring;
            }
            InputRead.close();

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Level th10 yields the folder th10/war/ and a prefix ending in th10/war/image; the
        // adapter adds the index and .jpg to that prefix.
        th_path=level+"/"+path+"/";

        imageAddress=ADDRESS+th_path+"image";

        System.out.println("path of th war is "+th_path);
        // Called last so that the request sees the finished th_path and imageAddress.
        getImageCount();

        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Base Type");

    }

    // asks the server how many images the path holds, then fills the list
    private void getImageCount(){


        final String name=th_path;

        StringRequest stringRequest=new StringRequest(Request.Method.POST, SERVER_ADDRESS,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject j = null;
                        try {
                            j = new JSONObject(response);
                            // A reply such as {"count":"5"} sets count to 5 and the list gets five
                            // rows. A missing key throws, and the method returns without an
                            // adapter.
                            count=j.getString("count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Skips building the adapter if the fragment is no longer attached, since
                        // getActivity would be null.
                        if (getActivity()==null) return;
                        CustomAdapter_base_type customAdapter = new CustomAdapter_base_type(getActivity(),names1,descr,images1,count,imageAddress);
                        listview.setAdapter(customAdapter);
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                Intent intent=new Intent(getActivity(),ZoomImageActivity.class);
                                // Uses the same prefix and numbering as the adapter, so row i
                                // zooms image i.jpg.
                                String url=imageAddress+i+".jpg";
                                intent.putExtra("url",url);
                                startActivity(intent);

                            }
                        });
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }){
            protected Map<String,String> getParams() throws AuthFailureError {

                Map<String,String> params=new HashMap<>();
                // The folder path goes in the name field of the form-encoded POST body.
                params.put(KEY_NAME,name);

                return params;
            }
        };

        // The queue takes the activity as its context, so the request has to be started while the
        // fragment is attached.
        RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

}

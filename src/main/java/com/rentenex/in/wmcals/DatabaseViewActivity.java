/*
 * Shows the saved calculation history. On creation it reads every local SQLite row through
 * DatabaseHelper and binds the rows to the ListView with ListViewAdapter, or shows a toast when
 * there are none. It also attaches a value listener to the signed-in user's Firebase node, which
 * parses each child into MyDataInfoDetails, while the list on screen comes only from SQLite. The
 * listener is registered in onCreate and removed in onDestroy. The options menu shares a download
 * link or opens other screens, and Back goes to the full-screen ad activity.
 */
package com.rentenex.in.wmcals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class DatabaseViewActivity extends AppCompatActivity {

    Context context;
    private AdView mAdView_database2;
    FirebaseAuth auth;
    DatabaseReference ref;
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Advertisement2 in Database.....
        mAdView_database2 = findViewById(R.id.database_adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView_database2.loadAd(adRequest2);

        context = getBaseContext();

        auth = FirebaseAuth.getInstance();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // A signed-in user is required here because getCurrentUser() returns null when nobody is
        // signed in; the uid names the node that MainActivity writes under.
        ref =  database.getReference().child(auth.getCurrentUser().getUid());
        // addValueEventListener returns the listener it was given, and it is kept so onDestroy can
        // detach it. Firebase calls onDataChange once with the current data and again after each
        // change under the node.
        valueEventListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is one saved calculation keyed by its save time in milliseconds, as
                // written from MainActivity.
                for(DataSnapshot data : dataSnapshot.getChildren())
                {
                    // getValue builds the object through its no-argument constructor and matching
                    // setters, so the property names written by MainActivity must match this
                    // class.
                    MyDataInfoDetails myDataInfoDetails = data.getValue(MyDataInfoDetails.class);

                    myDataInfoDetails.getDate();
                    myDataInfoDetails.getNum1();
                    myDataInfoDetails.getNum2();
                    myDataInfoDetails.getNum3();
                    myDataInfoDetails.getNum4();
                    myDataInfoDetails.getNum5();
                    myDataInfoDetails.getRst1();
                    myDataInfoDetails.getRst3();
                    myDataInfoDetails.getRoundoff();
                    myDataInfoDetails.getRoundoff2();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Runs when Firebase refuses the read, for example under its security rules, and
                // shows the error message as a short toast.
                Toast.makeText(DatabaseViewActivity.this,databaseError.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

        // DatabaseHelper ignores the name and version arguments, so null and 0 still open
        // MyCaly.db.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, null , null , 0);
        ArrayList<MyDataInfoDetails> arrayList = databaseHelper.readData();
        if (arrayList!= null){
            ListViewAdapter listViewAdapter = new ListViewAdapter(this,arrayList);
            ListView listView = findViewById(R.id.listview);

            listView.setAdapter(listViewAdapter);
        }else {
            Toast.makeText(context,"Your Data is Empty",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item sets b to true; the other items start their screens but still return
        // false, so the framework continues its default handling.
        boolean b=false;

        if(item.getItemId()==R.id.menushare){
            b=true;

            Intent i=new Intent();
            i.setType("text/plain");
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, "Hey, check out Weld Mesh Calculator. It has awesome calculator in our Weld Mesh Wire field! Join in calculator app-Download at- http://app.example/download");

            startActivity(i);
        }


        if(item.getItemId()==R.id.menuAbout){
            Toast.makeText(this,"This is About",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(DatabaseViewActivity.this, AboutusActivity.class);
            startActivity(intent);
        }

        if(item.getItemId()==R.id.menuHistory){
            Toast.makeText(this,"This is History",Toast.LENGTH_SHORT).show();
            // History starts another instance of this same activity on top of the current one,
            // which reloads the list.
            Intent intent = new Intent(DatabaseViewActivity.this, DatabaseViewActivity.class);
            startActivity(intent);
        }

        if(item.getItemId()==R.id.menuHelp){
            Toast.makeText(this,"This is Help",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(DatabaseViewActivity.this, HelpActivity.class);
            startActivity(intent);
        }

        if(item.getItemId()==R.id.menuCalculator){
            Toast.makeText(this,"This is Calculator",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(DatabaseViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops Firebase from calling onDataChange for an activity that is
        // gone.
        ref.removeEventListener(valueEventListener);
    }

    @Override
    public void onBackPressed() {
        // finish() removes this screen from the back stack, so leaving the ad screen does not
        // return here.
        Intent intent = new Intent(this, FullscreenAdsActivity.class);
        startActivity(intent);
        finish();
    }
}

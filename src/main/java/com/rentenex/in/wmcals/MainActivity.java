/*
 * Runs the calculator. The Result button reads five numeric fields, works out two wire counts and
 * two weights, shows them, and saves the same values under the user's Firebase node and as a local
 * SQLite row. onCreate also loads a banner ad, hides the action bar, opens SplashScreen on top,
 * and opens the database before the first save. Reset clears every text field, and View opens the
 * history screen.
 */
package com.rentenex.in.wmcals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    DatabaseHelper databaseHelper;
    /**
     * Inputs and intermediate results are kept in fields and overwritten on every Result click.
     */
    int rst1 , rst3;
    Float num1, num2, num3, num4, num5;
    Double result1, result2, result3, result4, rollHeightMm, rollLengthMm;
    Float rollArea;
    FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Advertisement in Home....
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        // Show the splash screen on startup.
        Intent intent = new Intent(MainActivity.this, SplashScreen.class);
        // SplashScreen opens over this activity and finishes itself after its timer, uncovering
        // the calculator underneath.
        startActivity(intent);

        auth = FirebaseAuth.getInstance();

        // Requires a signed-in user, since getCurrentUser() returns null otherwise; every save is
        // written beneath that user's uid.
        DatabaseReference ref= FirebaseDatabase.getInstance().getReference().child(auth.getCurrentUser().getUid());

        databaseHelper = new DatabaseHelper(this, null, null, 0);
        // Opening the writable database runs onCreate on first use, so the table exists before any
        // insert.
        databaseHelper.getWritableDatabase();

        TextView lineWire, crossWire, weightFirst, weightSecond;
        Button btnResult, btnReset, viewbtn;
        EditText rollLength, rollHeight, wireDiameter, pitchLR, pitchTB;

        rollLength = findViewById(R.id.roll_lenght_value);
        wireDiameter = findViewById(R.id.wire_value);
        rollHeight = findViewById(R.id.roll_height_value);
        pitchLR = findViewById(R.id.pitch_lr_value);
        pitchTB = findViewById(R.id.pitch_tb_value);
        lineWire = findViewById(R.id.lines_wires_value);
        crossWire = findViewById(R.id.cross_wire_value);
        weightFirst = findViewById(R.id.weight_first_value);
        weightSecond = findViewById(R.id.weight_second_value);
        btnResult = findViewById(R.id.result);
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "Button Click" ,Toast.LENGTH_LONG).show();

                // Remove keyboard on button pressed
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // getCurrentFocus is null when no field has been touched yet.
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

                //Store string value from EditText
                String roll1 = rollLength.getText().toString();
                String wire1 = wireDiameter.getText().toString();
                String rollh1 = rollHeight.getText().toString();
                String pitchlr = pitchLR.getText().toString();
                String pitchtb = pitchTB.getText().toString();

                //Check if it is empty
                if (roll1.isEmpty() || wire1.isEmpty() || rollh1.isEmpty() || pitchlr.isEmpty() || pitchtb.isEmpty()){
                    Toast.makeText(MainActivity.this, "Please Enter all the Fields ", Toast.LENGTH_SHORT).show();
                }else {
                    //Store in decimals
                    try {
                        // Float.parseFloat trims surrounding whitespace, so " 12 " parses as 12. A
                        // field holding only spaces passes the isEmpty test but throws here, which
                        // ends in the toast below.
                        num1 = Float.parseFloat("" + rollLength.getText());
                        num2 = Float.parseFloat("" + wireDiameter.getText());
                        num3 = Float.parseFloat("" + rollHeight.getText());
                        num4 = Float.parseFloat("" + pitchLR.getText());
                        num5 = Float.parseFloat("" + pitchTB.getText());
                    } catch (NumberFormatException e) {
                        Toast.makeText(MainActivity.this, "Please Enter valid numbers", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The wire counts below divide by the pitches.
                    if (num4 == 0 || num5 == 0) {
                        Toast.makeText(MainActivity.this, "Pitch cannot be zero", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //Feet to mm
                    rollHeightMm = num3 * 304.8;
                    rollLengthMm = num1 * 304.8;

                    // Logic For Calculation.............
                    result1 = Math.ceil(rollHeightMm/num4);
                    result2 = Math.ceil(rollLengthMm/num5);
                    // String.valueOf(25.0) is "25.0"; splitting on the dot keeps "25", which
                    // parses to the int 25.
                    rst1 = Integer.parseInt(String.valueOf(result1).split("\\.")[0]);
                    rst3 = Integer.parseInt(String.valueOf(result2).split("\\.")[0]);
                    // result1 is multiplied by the length and result2 by the height, and the sum
                    // is weighted by 6.19 and the squared diameter, then divided by 10^6. With
                    // diameter 2 and the numbers above, 6.19 × 4 × (25 × 3048 + 31 × 1219.2) /
                    // 10^6 ≈ 2.8225.
                    result3 = (6.19*(num2 * num2)*((result1*rollLengthMm)+(result2*rollHeightMm)))/Math.pow(10,6);
                    // Rounds to two decimals: 2.8225 × 100 = 282.25, which rounds to 282, giving
                    // 2.82.
                    double roundoff = Math.round(result3 * 100.0) / 100.0;
                    result4 = rollLengthMm/num5;
                    // The area stays in square feet, so 4 ft × 10 ft = 40 and result4 is 2.8225 /
                    // 40 ≈ 0.0706 after rounding.
                    rollArea = num3 * num1;
                    result4 = result3/rollArea;
                    // With a zero length or height, result3 is 0 and 0/0 is NaN; Math.round(NaN)
                    // returns 0, so roundoff2 is stored as 0.0.
                    double roundoff2 = Math.round(result4 * 10000.0) / 10000.0;

                    lineWire.setText("" + rst1);
                    crossWire.setText("" + rst3);
                    weightFirst.setText("" + roundoff);
                    weightSecond.setText("" + roundoff2);

                    //Store value in Sqlite database
                    long date = System.currentTimeMillis();

                    // The formatted string is the stored date; the Firebase child key is the time in
                    // milliseconds, so two saves in the same minute keep their own children.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy  h:mm a");
                    // DateFormat.format(Object) accepts a Number as milliseconds, so the long is
                    // formatted directly in the device's default locale and time zone.
                    String dateString = sdf.format(date);

                    MyDataInfoDetails myDataInfoDetails = new MyDataInfoDetails();

                    myDataInfoDetails.setDate(dateString);
                    myDataInfoDetails.setNum1(num1);
                    myDataInfoDetails.setNum2(num2);
                    myDataInfoDetails.setNum3(num3);
                    myDataInfoDetails.setNum4(num4);
                    myDataInfoDetails.setNum5(num5);
                    myDataInfoDetails.setRst1(rst1);
                    myDataInfoDetails.setRst3(rst3);
                    myDataInfoDetails.setRoundoff(roundoff);
                    myDataInfoDetails.setRoundoff2(roundoff2);

                    // setValue is asynchronous and its outcome is not checked, so the SQLite
                    // insert below runs whatever happens to the Firebase write.
                    ref.child(String.valueOf(date)).setValue(myDataInfoDetails);

                    // A failed insert shows no toast; addValues only prints the stack trace.
                    if (databaseHelper.addValues(dateString, num1, num2, num3, num4, num5, rst1, rst3, roundoff, roundoff2)) {
                        Toast.makeText(MainActivity.this, "Data Inserted", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btnReset = findViewById(R.id.reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the text; the num and result fields keep their old values
                // until the next Result click overwrites them.
                rollLength.setText("");
                rollHeight.setText("");
                wireDiameter.setText("");
                pitchLR.setText("");
                pitchTB.setText("");
                lineWire.setText("");
                crossWire.setText("");
                weightFirst.setText("");
                weightSecond.setText("");
            }
        });

        viewbtn = findViewById(R.id.view);
        viewbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,DatabaseViewActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FullscreenAdsActivity.class);
        startActivity(intent);
        // finish() drops the calculator from the back stack, so Back on the ad screen does not
        // return here.
        finish();
    }
}

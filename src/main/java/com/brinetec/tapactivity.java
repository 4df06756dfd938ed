/*
 * Counts taps toward a target passed in as the "tap_value" extra and estimates how long the
 * remaining taps will take. A Runnable on customHandler reposts itself with no delay to keep ti
 * current as elapsed time, in tenths of a second, since startTime. Each tap reads ti, averages the
 * interval since the last tap with the four stored values t1 to t4, shifts that average into t1
 * and updates the counters. A second Runnable, rep_code, reruns every two seconds to turn the
 * averages into a remaining-time label and to leave the screen after a long pause. Reaching the
 * target, a timeout, Back or destruction removes both callbacks.
 */
package com.brinetec;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class tapactivity extends AppCompatActivity {
    private AdView mAdView;
    private Handler repHandler = new Handler();

    // Variables Initialise
    float  t1,t2,t3,t4;
    float timing = 0,out = 1;

    // timer variables
    long startTime = 0L, timeInMillisecond = 0L, timeSwapBuff = 0L, updateTime = 0L;
    long ti = 0L;
    Handler customHandler = new Handler();
    Runnable updateTimeThread = new Runnable() {
        @Override
        public void run() {
            timeInMillisecond = SystemClock.uptimeMillis() - startTime;
            updateTime = timeSwapBuff + timeInMillisecond;
            // Dividing by 100 gives tenths of a second, e.g. 2350 ms becomes 23; every interval
            // and timeout below is in these units.
            ti = updateTime / 100L;
            // Reposting with no delay keeps ti current on every loop pass until the callback is
            // removed in ent_count, onBackPressed or onDestroy.
            customHandler.postDelayed(this, 0);
        }
    };
    // usual variables
    int current_value = 0;
    int input_value = 0;
    long time_s = 0;
    long time_e = 0;
    long time_o = 0; // offset time

    // XML Elements Object
    TextView j_cur_value,j_rem_value, j_time_rem, j_result;
    Button j_tap_but, j_btn_reset;


    private Runnable rep_code = new Runnable() {
        @Override
        public void run() {
            time_e = ti;
            // Tenths of a second since the last tap, or since the start before the first tap,
            // because time_s begins at 0.
            timing = (time_e - time_s);

            // Average of the last five tap intervals
            out = (t1 + t2 + t3 + t4 + timing) / 5;

            // Remaining Time Calculation
            int rem_time = (int)out * (input_value - current_value) / 10;
            String str = " ";

            // Time Conversion Function
            if (rem_time < 60) {

                str = String.valueOf(rem_time) + " " + "Sec";    // return rem_time seconds

            } else {
                if (rem_time >= 60) {

                    rem_time = rem_time / 60;   // return in minutes
                    str = String.valueOf(rem_time) + " " + "Min";

                    // Hours are shown only above 60 minutes, so exactly 60 minutes stays "60 Min";
                    // the divisions truncate, so 119 minutes gives "1 Hr".
                    if (rem_time > 60)                   // return in hours
                    {
                        rem_time = rem_time / 60;
                        str = String.valueOf(rem_time) + " " + "Hr";
                    }
                }

            }
            // condition to calculate time
            if (t4 != 0 && out > 1) {
                j_time_rem.setText(str);
            }
            else {
                j_time_rem.setText("Calculating");
            }

            // Hnadler Event Call
            repHandler.postDelayed(this, 2000);
            // 6000 tenths is ten minutes without a tap; this check runs after the repost above,
            // and ent_count removes that pending post.
            if(timing>6000)
            {
                Toast.makeText(tapactivity.this, "Tasbih Timeout", Toast.LENGTH_LONG).show();
                tapactivity.this.moveTaskToBack(true);
                ent_count();
            }
        }
    };

    // Main function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tapactivity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Advertisement Function
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // XML Element Variables
        j_cur_value = findViewById(R.id.cur_value);     // Current Value
        j_rem_value = findViewById(R.id.rem_value);     // Remaining Value
        j_time_rem = findViewById(R.id.time_rem);       // Remaining Time text
        j_tap_but = findViewById(R.id.tap_but);         // Tap Button Object
        j_btn_reset = findViewById(R.id.btn_reset);     // Reset Button Object

        // Button Events
        j_btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the count and the interval history but not time_s, so the first tap
                // after it measures from the previous tap.
                current_value = 0;
                j_cur_value.setText(String.valueOf(current_value));
                j_rem_value.setText(String.valueOf(input_value - current_value));
                timing = 0;
                t1 = t2 = t3 = t4 = 0;
            }
        });

        // Parameters passing Code
        Intent i = getIntent();
        String val = i.getStringExtra("tap_value");

        // Data Converter
        input_value = Integer.parseInt(val);

        // View set
        j_cur_value.setText(String.valueOf(current_value));
        j_rem_value.setText(String.valueOf(input_value - current_value));

        // Timer Function Initiation
        rep_code.run();
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimeThread, 0);


        // Event Handler
        j_tap_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // time calculation
                time_e = ti;
                time_o = time_e - time_s;
                timing = time_e - time_s;
                // For example, an interval of 10 with t1 to t4 at 8, 9, 10 and 11 gives (10 + 38)
                // / 5 = 9.6, which becomes the new t1 while the oldest value drops off.
                timing += t1 + t2 + t3 + t4;
                timing = timing / 5;

                // counting
                current_value += 1;

                // setting on view
                j_cur_value.setText(String.valueOf(current_value));
                j_rem_value.setText(String.valueOf(input_value - current_value));

                // new time starting
                time_s = ti;
                t4 = t3;
                t3 = t2;
                t2 = t1;
                t1 = timing;

                // Only an exact match with the target calls ent_count.
                if(input_value == current_value){
                    ent_count();
                }

            }
        });
    }

    // Intent for Previous View
    public void ent_count(){
        // Starts a new enter_count without finishing this screen, then stops both loops so neither
        // keeps running behind it.
        Intent it = new Intent(this, enter_count.class);
        startActivity(it);
        repHandler.removeCallbacks(rep_code);
        customHandler.removeCallbacks(updateTimeThread);
    }

    // On Back Button Pressed Event
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        repHandler.removeCallbacks(rep_code);
        customHandler.removeCallbacks(updateTimeThread);
    }

    // Screen Destroyed Event
    @Override
    protected void onDestroy() {
        super.onDestroy();
        repHandler.removeCallbacks(rep_code);
        customHandler.removeCallbacks(updateTimeThread);
    }
}

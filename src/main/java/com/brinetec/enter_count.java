/*
 * Lets the user choose a target count, either from one of four preset buttons or as a number typed
 * into a text box, and opens tapactivity with it. Each click handler writes the shared number
 * field and then calls tap_activity. tap_activity turns number into a string and passes it as the
 * "tap_value" extra, which tapactivity parses back into an int. This screen is not finished when
 * tapactivity opens, so it stays beneath it, and Back here exits the process.
 */
package com.brinetec;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class enter_count extends AppCompatActivity {
   /**
    * Target count from the last click; tap_activity reads it, so each handler must set it before
    * calling.
    */
   int number;
   String num;
    EditText j_cus_text;
    Button j_b1, j_b2, j_b3, j_b4, j_b_cus;
    View v;
    // Variables Initialise
    public enter_count (){
        number = 0;
        num = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_count);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Buttons and Textbox Objects
        j_b1 = findViewById(R.id.b1);       // Button Object 1
        j_b2 = findViewById(R.id.b2);       // Button Object 2
        j_b3 = findViewById(R.id.b3);       // Button Object 3
        j_b4 = findViewById(R.id.b4);       // Button Object 4
        j_b_cus = findViewById(R.id.b_cus); // Button Object Custom
        j_cus_text = findViewById(R.id.cus_text);   // Text Object: Custom Value

        // Button Event
        j_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presets are 100, 313, 500 and 1000 for b1 to b4.
                number = 100;
                tap_activity();
            }
        });
        j_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 313;
                tap_activity();
            }
        });
        j_b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 500;
                tap_activity();
            }
        });
        j_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 1000;
                tap_activity();
            }
        });
        j_b_cus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only a value of 0 is blocked: empty or non-numeric text becomes 0 and is
                    // ignored, while any other int that parses, including a negative one such as
                    // "-5", is passed on.
                    number = Integer.parseInt(j_cus_text.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty or invalid input is treated as no count
                    number = 0;
                }
                if (number != 0){
                    tap_activity();
                }
            }
        });
    }

    // Activity for next Function
    public void tap_activity(){

        // Variable Convertion Function
        num = String.valueOf(number);

        // New Activity Function
        Intent it = new Intent(enter_count.this, tapactivity.class);
        // This key must match the one tapactivity reads with getStringExtra.
        it.putExtra("tap_value", num);
        startActivity(it);
    }

    // Back Button Event
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit path as the splash screen: the task is moved back, then the process is ended.
        this.moveTaskToBack(true);
        System.exit(0);
    }
}

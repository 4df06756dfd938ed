/*
 * Shows a full-screen, portrait splash screen whose three views animate in, fade out after two
 * seconds, and then hand over to enter_count. Two java.util.Timer objects drive the sequence from
 * their own background threads: the first starts the one-second fades at 2000 ms, and the second
 * calls shift at 4000 ms. The fades therefore end about a second before the switch, and both
 * timers are cancelled in onDestroy.
 */
package com.brinetec;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends AppCompatActivity {

    // Variables
    Animation topAnim, bottomAnim, fadeAnim;    // Animation Object
    ImageView j_logo, j_dua;                            // View Object
    TextView logo,j_text1;                        // View Object
    /**
     * Delay in milliseconds before the fade task runs; the 4000 ms switch delay is a separate
     * literal, so raising this above 3000 would open the next screen before the fade ends.
     */
    private static int SPLASH_SCREEN = 2000;  // Time Set for Splash Screen
    Timer t1;                                   // Timer Object
    Timer t_activity;

    // Main Activity Function
    // Setting Animation on Logo
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Animations
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        fadeAnim = AnimationUtils.loadAnimation(this,R.anim.fade_in_animation);

        // Variable Setting
        j_logo = findViewById(R.id.imageView);
        j_text1 = findViewById(R.id.text1);
        j_dua = findViewById(R.id.dua);

        j_dua.setAnimation(topAnim);    //  Setting Animation of Logo
        j_logo.setAnimation(fadeAnim);
        j_text1.setAnimation(bottomAnim);


        // Timer Object
        t1 = new Timer();
        t1.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each view animates from its current alpha to 0 over 1000 ms, so the fade ends at
                // about 3000 ms.
                j_logo.animate().alpha(0).setDuration(1000);
                j_text1.animate().alpha(0).setDuration(1000);
                j_dua.animate().alpha(0).setDuration(1000);
            }
        }, SPLASH_SCREEN);

        // New Activity Starter
        t_activity = new Timer();
        t_activity.schedule(new TimerTask() {
            @Override
            public void run() {
                shift();
            }
        }, 4000);
    }
    /**
     * Finishing right after starting enter_count removes the splash from the back stack, so Back
     * on the next screen does not return here.
     */
    public void shift(){
        // New Activity Starter
        Intent it = new Intent(SplashScreen.this, enter_count.class);
        startActivity(it);
        finish();
    }

    // Stops both timer threads once the screen is gone
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling t_activity before its 4000 ms delay means shift never runs, so leaving the
        // splash early does not open enter_count.
        t1.cancel();
        t_activity.cancel();
    }

    // Back Button Function
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Moving the task back and then calling System.exit(0) ends the whole process rather than
        // only closing this screen.
        this.moveTaskToBack(true);
        System.exit(0);
    }
}

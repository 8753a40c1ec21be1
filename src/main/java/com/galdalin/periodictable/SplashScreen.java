/*
 * Shows a Lottie logo, waits four seconds, then slides it 1600 pixels down over one second, while
 * a background thread waits 5.2 seconds, opens MainActivity and closes this screen.
 */
package com.galdalin.periodictable;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class SplashScreen extends AppCompatActivity {
    LottieAnimationView lottieAnimationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        lottieAnimationView = findViewById(R.id.logo);
        lottieAnimationView.animate().translationY(1600).setDuration(1000).setStartDelay(4000);
        Thread thread = new Thread(){
            public void run(){
                try{
                    // 5200 ms outlasts the 4000 ms delay plus the 1000 ms slide, so the slide ends
                    // 200 ms before the switch.
                    sleep(5200);
                }
                catch(Exception e){
                   e.printStackTrace();
                }
                finally {
                    // Runs in finally, so MainActivity opens even if the sleep is interrupted, and
                    // finish() keeps Back from returning to this screen.
                    Intent i=new Intent(SplashScreen.this,MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        };

        thread.start();
    }
}

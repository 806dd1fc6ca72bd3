/*
 * Shows a full-screen splash layout for two seconds, then opens the Menu activity and closes
 * itself.
 */
package com.zaldaria.merchantband;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BeforeSplash extends AppCompatActivity {
    /**
     * Delay in milliseconds before Menu starts.
     */
    private static int splashInterval = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                Intent i = new Intent(BeforeSplash.this, Menu.class);
                startActivity(i);
                // Finishing keeps the splash off the back stack, so Back from Menu does not return
                // here.
                finish();
            }

        }, splashInterval);

    }
}

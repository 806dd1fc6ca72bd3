/*
 * Shows the menu layout and opens the drum pad screen, MainActivity, when the play view is
 * clicked.
 */
package com.zaldaria.merchantband;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu that the splash opens; its button opens the drum pad screen.
 */
public class Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the play lookup returns null and setting
        // the listener throws.
        setContentView(R.layout.activity_menu);

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Menu.this, MainActivity.class));
            }
        });
    }
}

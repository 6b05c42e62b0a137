/*
 * Entry screen: its start button opens MainActivity, and the back key opens the exit screen
 * instead of closing, so this screen stays on the back stack under both.
 */
package com.obmeren.sexyhotnessscan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import diman.scanner.sexyhotnessscan.R;

public class Diman_StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Diman_StartActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Not calling super means back never finishes this screen itself; whether the app is left
        // is decided on the exit screen.
        startActivity(new Intent(this, Diman_ViewExitActivity.class));
    }
}

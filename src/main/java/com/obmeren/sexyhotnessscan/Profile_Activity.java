/*
 * Profile screen whose one action, the scan button, starts Scan_Progressbar_Activity on top of it
 * without finishing itself, so the profile stays on the back stack under the scan.
 */
package com.obmeren.sexyhotnessscan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import diman.scanner.sexyhotnessscan.R;

public class Profile_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Profile_Activity.this, Scan_Progressbar_Activity.class));
            }
        });
    }
}

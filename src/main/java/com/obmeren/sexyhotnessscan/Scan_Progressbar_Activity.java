/*
 * Scan screen with no real work: a main-thread Handler reposts one Runnable that raises the bar a
 * step at a time and, on reaching 100, opens Last_Activity with no transition animation and
 * finishes itself so the scan leaves the back stack.
 */
package com.obmeren.sexyhotnessscan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import diman.scanner.sexyhotnessscan.R;

public class Scan_Progressbar_Activity extends AppCompatActivity {

    ProgressBar progressBar;
    /**
     * Shared by every run of the Runnable; it counts 0 to 100, so the bar gets 101 setProgress
     * calls, the first showing 0.
     */
    int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        progressBar = findViewById(R.id.progressBar);

        // One step every 30 ms fills the bar in about 3 seconds, then the result opens.
        final Handler handler = new Handler();
        // The first run happens on the next loop pass without delay; then 100 delays of 30 ms give
        // 3000 ms in all, so at 1500 ms the bar stands near 50.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
                if (progress < 100) {
                    progress++;
                    handler.postDelayed(this, 30);
                } else {
                    Intent intent = new Intent(Scan_Progressbar_Activity.this, Last_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    // Finishing after startActivity means back on the result screen cannot land on
                    // this finished scan.
                    finish();
                }
            }
        });
    }
}

// Stand-in for the support library's AppCompatActivity (not served): a plain framework Activity,
// whose action bar comes from the app's framework theme.
package android.support.v7.app;

import android.app.Activity;

/**
 * No getSupportActionBar here.
 */
public class AppCompatActivity extends Activity {
}

// Stand-in for androidx AppCompat, which the registries here do not serve: a plain platform
// Activity, so the app's screens run with the platform's own action bar and back handling.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike AppCompat, this needs no AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}

/*
 * Application subclass whose onCreate runs the base setup, then initializes the default Firebase
 * app.
 */
package lanronix.mcq.contractlawmcq;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class Contract  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}

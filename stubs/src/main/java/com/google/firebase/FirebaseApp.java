// Stand-in for Firebase's FirebaseApp (no registry here serves the library).
// The app, bound to the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp(context.getApplicationContext());
    }
}

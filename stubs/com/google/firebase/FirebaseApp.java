// Stand-in for FirebaseApp: holds the application context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) { this.context = context; }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /**
     * Before initializeApp this gives null, where Firebase's getInstance throws
     * IllegalStateException.
     */
    public static FirebaseApp getInstance() { return instance; }

    public Context getApplicationContext() { return context; }
}

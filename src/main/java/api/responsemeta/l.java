package api.responsemeta;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Google Sign-In: a = the client for the options, b = the last signed-in account or null. */
public final class l {
    private l() {}

    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(activity, options);
    }

    public static GoogleSignInAccount b(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}

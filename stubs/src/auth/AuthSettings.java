// Stand-in for Google Play services' ClientSettings.
package auth;

import android.accounts.Account;

import androidx.collection.ArraySet;
import signin.SignInOptions;

public final class AuthSettings {
    public AuthSettings(Account account, ArraySet scopes, String packageName, String className, SignInOptions options) {
    }
}

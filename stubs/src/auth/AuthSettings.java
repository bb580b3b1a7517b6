// Stand-in for Google Play services' ClientSettings.
package auth;

import android.accounts.Account;

import collection.ItemSet;
import signin.SignInOptions;

public final class AuthSettings {
    public AuthSettings(Account account, ItemSet scopes, String packageName, String className, SignInOptions options) {
    }
}

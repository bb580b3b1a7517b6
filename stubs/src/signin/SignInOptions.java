// Stand-in for Google sign-in's SignInOptions.
package signin;

public final class SignInOptions {
    public static final SignInOptions defaults = new SignInOptions();
}

// Stand-in for Firebase encoders' EncodingException.
package v6;

/**
 * Unlike Firebase's version, this has no constructor taking a cause.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}

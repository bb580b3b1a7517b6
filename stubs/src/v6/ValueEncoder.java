// Stand-in for Firebase encoders' ValueEncoder.
package v6;

public interface ValueEncoder extends Encoder {
}

// Stand-in for a library callback type that DeviceInfo takes as a constructor argument.
package o0;

public class Callback {
}

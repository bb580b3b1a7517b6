// Stand-in for a library class that DeviceInfo takes as a constructor argument.
package x1;

public class RecreationHelper {
}

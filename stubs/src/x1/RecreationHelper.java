// Stand-in for an unknown renamed library class that DeviceInfo takes as a constructor argument.
package x1;

public class RecreationHelper {
}

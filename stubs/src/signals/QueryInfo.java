// Stand-in for Google Mobile Ads' QueryInfo parcel.
package signals;

import android.os.Bundle;

public final class QueryInfo {
    public String requestJson;
    public Bundle extras;
    public String query;
}

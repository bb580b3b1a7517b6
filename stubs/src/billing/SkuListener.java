// Stand-in for the in-app billing helper's ISkuDetailsResponseListener.
package billing;

import java.util.List;

public interface SkuListener {
    void onSkuDetailsLoaded(List<SkuItem> details);

    void onSkuDetailsError(String error);
}

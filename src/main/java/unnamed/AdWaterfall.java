package unnamed;

import com.lanletix.android.inboxdollars.tv.models.AdTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared ad waterfall of the TV player: the ad slots of the selected category (its ad tags)
 * and, for each slot, the ad networks tried in order.
 */
public class AdWaterfall {

    private static final AdWaterfall INSTANCE = new AdWaterfall();

    private List<AdTag> adTags = new ArrayList<>();
    private final List<Network> networks = new ArrayList<>(Arrays.asList(new Network("AerServ"), new Network("adcolony")));
    private int currentAdIndex;
    private int currentNetworkIndex;
    private int lastIndex;

    public static AdWaterfall getInstance() {
        return INSTANCE;
    }

    /** Rewinds to the first slot and the first network. */
    public void reset() {
        currentAdIndex = 0;
        currentNetworkIndex = 0;
        lastIndex = 0;
    }

    public List<AdTag> getAdTags() {
        return adTags;
    }

    public void setAdTags(List<AdTag> adTags) {
        this.adTags = adTags != null ? adTags : new ArrayList<AdTag>();
    }

    /** One slot per ad tag. */
    public int getAdCount() {
        return adTags.size();
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public int getNetworkCount() {
        return networks.size();
    }

    public int getCurrentAdIndex() {
        return currentAdIndex;
    }

    public void setCurrentAdIndex(int currentAdIndex) {
        this.currentAdIndex = currentAdIndex;
    }

    public int getCurrentIndex() {
        return getCurrentAdIndex();
    }

    public void setCurrentIndex(int index) {
        setCurrentAdIndex(index);
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getCurrentNetworkIndex() {
        return currentNetworkIndex;
    }

    public void setCurrentNetworkIndex(int currentNetworkIndex) {
        this.currentNetworkIndex = currentNetworkIndex;
    }

    public boolean hasCurrentNetwork() {
        return currentNetworkIndex < networks.size();
    }

    public Network getCurrentNetwork() {
        return networks.get(currentNetworkIndex);
    }

    public void moveToNextNetwork() {
        currentNetworkIndex++;
    }

    /** An ad network of the waterfall, by the name AdWaterfallActivity matches. */
    public static class Network {
        private final String name;

        public Network(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

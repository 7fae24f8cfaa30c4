// Stand-in for the ads SDK's internal AdRequestConfig.
package m4;

import java.util.List;

public class AdRequestConfig {
    public AdMetadata r;
    public List<AdTarget> t;
}

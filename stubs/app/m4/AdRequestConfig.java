// Stand-in for the ads SDK's internal AdRequestConfig.
package m4;

import java.util.List;

public class AdRequestConfig {
    public AdMetadata metadata;
    public List<AdTarget> targets;
}

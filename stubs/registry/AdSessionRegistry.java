// Stand-in for the ad-measurement SDK's session registry: no SDK runs here, so there is no instance.
package registry;

import adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {
    public static AdSessionRegistry instance;
    public final Collection<AdSession> sessions = new ArrayList<>();
}

// Stand-in for the Mobile Ads request info that event logs carry (newer SDK than the served 19.0.1).
package adinternal;

public class zzdpd {
}

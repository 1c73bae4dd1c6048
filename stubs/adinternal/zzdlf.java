// Stand-in for a Mobile Ads web view signal (newer SDK than the served 19.0.1).
package adinternal;

public class zzdlf {
}

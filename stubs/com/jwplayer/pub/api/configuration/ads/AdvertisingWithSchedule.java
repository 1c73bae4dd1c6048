// Stand-in for the JW Player SDK's public API (not served by any registry): an ad configuration with a break schedule.
package com.jwplayer.pub.api.configuration.ads;

import java.util.List;

public interface AdvertisingWithSchedule {
    List getSchedule();
}

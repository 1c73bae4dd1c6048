package app.repository;

import com.google.android.datatransport.runtime.time.Clock;
import com.dortedex.abc.networking.Api;

import dagger.internal.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

/**
 * Type 0 wraps the provided Api in an ApiHolder. Any other type builds the scheduler configuration
 * from a provided Clock.
 */
public final class SchedulerConfigFactory implements Factory, com.google.android.datatransport.runtime.dagger.internal.Factory {
   public final Provider provider;
   public final int type;

   public SchedulerConfigFactory(Provider provider, int type) {
      this.type = type;
      this.provider = provider;
   }

   public final Object get() {
      switch (this.type) {
         case 0:
            return new ApiHolder((Api) this.provider.get());
         default:
            Clock clock = (Clock) this.provider.get();
            q3.e_2.a_2 builder = new q3.e_2.a_2();

            q3.c_2 defaultConfig = new q3.c_2();
            Set noFlags = Collections.EMPTY_SET;
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            defaultConfig.c = noFlags;
            defaultConfig.a = 30000L;
            // 86,400,000 ms is one day.
            Long oneDay = 86400000L;
            defaultConfig.b = oneDay;
            builder.b.put(i3.d_2.DEFAULT, defaultConfig.a());

            q3.c_2 highestConfig = new q3.c_2();
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            highestConfig.c = noFlags;
            highestConfig.a = 1000L;
            highestConfig.b = oneDay;
            builder.b.put(i3.d_2.HIGHEST, highestConfig.a());

            q3.c_2 veryLowConfig = new q3.c_2();
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            veryLowConfig.c = noFlags;
            veryLowConfig.a = oneDay;
            veryLowConfig.b = oneDay;
            q3.f_2[] idleFlags = {q3.f_2.DEVICE_IDLE};
            Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
            if (idleFlagSet == null) {
               throw new NullPointerException("Null flags");
            }
            // Only VERY_LOW replaces the empty flag set, requiring DEVICE_IDLE.
            veryLowConfig.c = idleFlagSet;
            builder.b.put(i3.d_2.VERY_LOW, veryLowConfig.a());

            builder.a = clock;
            if (clock == null) {
               throw new NullPointerException("missing required property: clock");
            }
            // Every value of i3.d_2 needs an entry above. Adding a priority without a config makes
            // this throw.
            if (builder.b.keySet().size() < i3.d_2.values().length) {
               throw new IllegalStateException("Not all priorities have been configured");
            }
            // The map is handed to the result and the builder gets a fresh one, so later puts on
            // the builder cannot change the returned configuration.
            HashMap configs = builder.b;
            builder.b = new HashMap<>();
            Clock configuredClock = builder.a;
            return new q3.b_2(configuredClock, configs);
      }
   }
}

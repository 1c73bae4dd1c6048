/*
 * Dagger-style factory whose get builds one of two objects depending on type: an ApiHolder
 * wrapping the provided Api, or a transport SchedulerConfig built from the provided Clock. The
 * config gives each of three priorities its own base delay and a shared one-day ceiling. Only the
 * lowest priority also requires the device to be idle. The provider is queried on each get, so
 * every call yields a new instance.
 */
package app.repository;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.dortedex.abc.networking.Api;

import dagger.internal.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Factory, com.google.android.datatransport.runtime.dagger.internal.Factory {
   public final Provider provider;
   /**
    * 0 selects the ApiHolder branch; any other value builds the scheduler config.
    */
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
            SchedulerConfig.Builder builder = SchedulerConfig.builder();

            SchedulerConfig.ConfigValue.Builder defaultConfig = SchedulerConfig.ConfigValue.builder();
            Set noFlags = Collections.EMPTY_SET;
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            defaultConfig.setFlags(noFlags);
            // Default-priority events use a 30-second base delay.
            defaultConfig.setDelta(30000L);
            // 86,400,000 ms is 24 hours, used as the maximum delay for all three priorities.
            Long oneDay = 86400000L;
            defaultConfig.setMaxAllowedDelay(oneDay);
            builder.addConfig(Priority.DEFAULT, defaultConfig.build());

            SchedulerConfig.ConfigValue.Builder highestConfig = SchedulerConfig.ConfigValue.builder();
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            highestConfig.setFlags(noFlags);
            // The highest priority uses a 1-second base delay.
            highestConfig.setDelta(1000L);
            highestConfig.setMaxAllowedDelay(oneDay);
            builder.addConfig(Priority.HIGHEST, highestConfig.build());

            SchedulerConfig.ConfigValue.Builder veryLowConfig = SchedulerConfig.ConfigValue.builder();
            if (noFlags == null) {
               throw new NullPointerException("Null flags");
            }
            veryLowConfig.setFlags(noFlags);
            // Very-low-priority events use a full day as both base delay and ceiling.
            veryLowConfig.setDelta(oneDay);
            veryLowConfig.setMaxAllowedDelay(oneDay);
            SchedulerConfig.Flag[] idleFlags = {SchedulerConfig.Flag.DEVICE_IDLE};
            // Wrapped as an unmodifiable set so the config's flags can't be changed afterwards; it
            // replaces the empty set assigned just above.
            Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
            if (idleFlagSet == null) {
               throw new NullPointerException("Null flags");
            }
            veryLowConfig.setFlags(idleFlagSet);
            builder.addConfig(Priority.VERY_LOW, veryLowConfig.build());

            builder.setClock(clock);
            // The check follows setClock, so a null clock still fails before build.
            if (clock == null) {
               throw new NullPointerException("missing required property: clock");
            }
            // Every Priority needs an entry above; build() throws when one has no config.
            return builder.build();
      }
   }
}

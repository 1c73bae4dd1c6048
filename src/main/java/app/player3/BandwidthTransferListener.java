/*
 * Forwards each transfer callback from a data source to a DefaultBandwidthMeter so the meter can
 * track throughput. PlayerUtils attaches one to the HTTP data source factory. Each of the four
 * callbacks reads the meter field and, when it is non-null, passes the same arguments on
 * unchanged, so a null meter turns the listener into a no-op.
 */
package app.player3;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.Objects;

public final class BandwidthTransferListener implements TransferListener {
   /**
    * May be null; every callback checks it before forwarding.
    */
   public final DefaultBandwidthMeter bandwidthMeter;

   public BandwidthTransferListener(DefaultBandwidthMeter bandwidthMeter) {
      this.bandwidthMeter = bandwidthMeter;
   }

   /**
    * bytesTransferred is the count for this chunk only; the meter adds the chunks up between the
    * start and end events.
    */
   public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
      DefaultBandwidthMeter meter = this.bandwidthMeter;
      if (meter != null) {
         meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
      }

   }

   public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      DefaultBandwidthMeter meter = this.bandwidthMeter;
      if (meter != null) {
         meter.onTransferEnd(source, dataSpec, isNetwork);
      }

   }

   public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      DefaultBandwidthMeter meter = this.bandwidthMeter;
      if (meter != null) {
         meter.onTransferInitializing(source, dataSpec, isNetwork);
      }

   }

   public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      DefaultBandwidthMeter meter = this.bandwidthMeter;
      if (meter != null) {
         meter.onTransferStart(source, dataSpec, isNetwork);
      }

      Objects.toString(dataSpec.uri);
      String.valueOf(dataSpec.uri);
   }
}

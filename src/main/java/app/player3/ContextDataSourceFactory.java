/*
 * Data source factory that hands out a new AssetDataSource over the stored context on every
 * createDataSource call, so media can be read from the app's assets.
 */
package app.player3;

import android.content.Context;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

public final class ContextDataSourceFactory implements DataSource.Factory {
   public final Context context;

   public ContextDataSourceFactory(Context context) {
      super();
      this.context = context;
   }

   public final DataSource createDataSource() {
      Context ctx = this.context;
      return new AssetDataSource(ctx);
   }
}

// Stand-in for Firebase Auth's token refresh failure listener (Firebase Auth is not served): logs the failure of the refresh it belongs to.
package tokens;

import com.google.android.gms.tasks.OnFailureListener;

public class RefreshFailureListener implements OnFailureListener {
    public final Runnable refresh;

    public RefreshFailureListener(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Exception e) {
        TokenRefresher.log.warning("Failed to refresh token; " + e.getMessage());
    }
}

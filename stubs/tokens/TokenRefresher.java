// Stand-in for Firebase Auth's token refresher (Firebase Auth is not served): its logger.
package tokens;

import java.util.logging.Logger;

public class TokenRefresher {
    public static final Logger log = Logger.getLogger("TokenRefresher");
}

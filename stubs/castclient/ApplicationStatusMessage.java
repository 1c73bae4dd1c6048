// Stand-in for the Cast SDK's application status message (internal to play-services-cast).
package castclient;

public class ApplicationStatusMessage {
    public final String status;

    public ApplicationStatusMessage(String status) {
        this.status = status;
    }
}

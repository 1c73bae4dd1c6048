// Stand-in for a Play services sign-in request (newer SDK than served): zzq marks a plain request, zzd holds the optional federated and link requests.
package adinternal;

public class zzeyx {
    public static class Requests {
        public Object federatedCredentialSignInRequest;
        public Object linkExternalAccountRequest;
    }

    public boolean zzq;
    public Requests zzd = new Requests();
}

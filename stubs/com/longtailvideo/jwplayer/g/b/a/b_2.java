// Stand-in for a JW Player SDK internal under its generated name (not served): the offline DRM licence callback
// that app/offline/LicenseDownloadTask reports to (app/bridge/TaggedAdapter implements it).
package com.longtailvideo.jwplayer.g.b.a;

public interface b_2 {
    /** Receives the key set id of the downloaded licence. */
    void j(byte[] keySetId);

    /** Receives the failure of the licence download. */
    void b(Exception error);
}

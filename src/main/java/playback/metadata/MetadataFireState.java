/*
 * Delivery states an external metadata cue moves through during playback.
 */
package playback.metadata;

public enum MetadataFireState
{
    NOT_FIRED,
    QUEUED,
    FIRED
}

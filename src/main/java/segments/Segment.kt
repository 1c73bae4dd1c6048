package segments

/** Marker argument of ResultHandler's consumer constructor; it carries nothing. */
class Segment

package events

/**
 * Posted by the search list's "load more" button with the index of the next page; the main screen searches from there.
 */
class PlaybackPositionEvent(val position: Int)

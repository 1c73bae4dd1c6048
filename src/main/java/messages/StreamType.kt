/*
 * The two kinds of station a NowPlayingMessage names: AM or FM.
 */
package messages

enum class StreamType { AM, FM }

package app.player

/**
 * One day's page of a radio or TV schedule.
 */
typealias ScheduleFragment = app.radio.RadioScheduleFragment

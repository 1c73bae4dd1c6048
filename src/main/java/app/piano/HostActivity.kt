package app.piano

/**
 * The activity that hosts a player screen.
 */
typealias HostActivity = androidx.appcompat.app.AppCompatActivity

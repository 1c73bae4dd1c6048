package app.messages

/**
 * Posted by MessageDialogFragment.showLoading()/hideLoading(); the main screen shows or hides its loading overlay.
 */
class LoadingEvent(val loading: Boolean)

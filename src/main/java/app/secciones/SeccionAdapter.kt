package app.secciones

import io.reactivex.subjects.PublishSubject

/** The sections of a print edition: a tap on a section emits its folder with its page count. */
class SeccionAdapter {
    val subject: PublishSubject<Pair<String, Int>> = PublishSubject.create()
}

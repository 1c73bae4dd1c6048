package com.dortedex.abc.presentation.views.portada_digital

/**
 * Posted on the EventBus when the front page has been fetched and cached.
 */
class PortadaDigitalLoadedEvent

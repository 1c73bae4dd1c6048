package com.dortedex.abc.presentation.views.portada_digital

/**
 * Posted on the EventBus when fetching the front page failed.
 */
class PortadaDigitalErrorEvent

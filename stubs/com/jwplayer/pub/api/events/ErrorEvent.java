// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ErrorEvent extends Event {
    private final String message;
    private final Exception exception;
    private final int errorCode;

    public ErrorEvent(JWPlayer player, String message, Exception exception, int errorCode) {
        super(player);
        this.message = message;
        this.exception = exception;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Stand-in for a JW Player SDK internal under its generated name (not served): the contract of a built-in UI
// view that binds to its view model from the UI holder (a(holder)), unbinds (a()) and tells whether it is bound (b()).
package com.jwplayer.ui;

import androidx.media3.extractor.text.ttml.h_2;

public interface a_2 {
    void a(h_2 holder);

    void a();

    boolean b();
}

package com.jwplayer.pub.api.media.captions;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;

public class CaptionTextConverter {

   /**
    * Builds one CaptionText per Cue and keeps their order. An empty input list gives an empty
    * result.
    */
   public List<CaptionText> convertCues(List<Cue> exoCues) {
        ArrayList<CaptionText> captionTexts = new ArrayList<>();

        for (Cue cue : exoCues) {
            // Fields are passed by position, so this order must match the CaptionText constructor.
            // Fields d and k are not passed.
            captionTexts.add(
                    new CaptionText(
                            cue.a,
                            cue.b,
                            cue.c,
                            cue.e,
                            cue.f,
                            cue.g,
                            cue.h,
                            cue.i,
                            cue.j,
                            cue.l,
                            cue.m,
                            cue.n,
                            cue.o,
                            cue.p,
                            cue.q));
        }
        return captionTexts;
    }
}

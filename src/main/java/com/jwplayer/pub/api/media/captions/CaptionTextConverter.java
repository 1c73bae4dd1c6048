/*
 * Turns media3 Cue objects into CaptionText objects, one cue at a time. Each CaptionText gets the
 * cue's text, alignment, line, position, size, window colour, text size, vertical type and shear.
 */
package com.jwplayer.pub.api.media.captions;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;

public class CaptionTextConverter {

   /**
    * The result has one entry per input cue, in the same order. An empty input list gives an empty
    * result, and a null list throws NullPointerException at the loop.
    */
   public List<CaptionText> convertCues(List<Cue> exoCues) {
        ArrayList<CaptionText> captionTexts = new ArrayList<>();

        for (Cue cue : exoCues) {
            // Fields are passed by position, so this order must match the CaptionText constructor.
            // The bitmap and its height are not passed.
            captionTexts.add(
                    new CaptionText(
                            cue.text,
                            cue.textAlignment,
                            cue.multiRowAlignment,
                            cue.line,
                            cue.lineType,
                            cue.lineAnchor,
                            cue.position,
                            cue.positionAnchor,
                            cue.size,
                            cue.windowColorSet,
                            cue.windowColor,
                            cue.textSizeType,
                            cue.textSize,
                            cue.verticalType,
                            cue.shearDegrees));
        }
        return captionTexts;
    }
}

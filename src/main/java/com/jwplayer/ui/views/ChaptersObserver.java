/*
 * Applies LiveData changes to ChaptersView by kind: the cue list for its adapter, its visibility,
 * and its width inside a ConstraintLayout parent.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ChaptersObserver implements Observer {
    public final int kind;
    public final ChaptersView chaptersView;

    public ChaptersObserver(final ChaptersView chaptersView, final int kind) {
        this.kind = kind;
        this.chaptersView = chaptersView;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0:
                List cues = (List) data;
                // A null list becomes an empty one, so the adapter never holds null; a full
                // refresh follows because the whole list is replaced.
                chaptersView.chaptersAdapter.cues = cues == null ? new ArrayList<>() : cues;
                chaptersView.chaptersAdapter.notifyDataSetChanged();
                break;
            case 1:
                Boolean isVisible = (Boolean) data;
                chaptersView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
            default:
                Boolean videoVisible = (Boolean) data;
                // The parent has to be a ConstraintLayout for this cast, and a view without a
                // parent is skipped below.
                ConstraintLayout parent = (ConstraintLayout) chaptersView.getParent();

                if (parent != null) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Cloning the parent's current constraints keeps the other children's layout
                    // when the set is applied back.
                    constraintSet.clone(parent);
                    videoVisible = videoVisible != null ? videoVisible : false;

                    if (videoVisible) {
                        // With the flag true, the chapters take 70 percent of the parent's width,
                        // otherwise the full width; a null flag counts as false.
                        constraintSet.constrainPercentWidth(chaptersView.getId(), 0.7f);
                    } else {
                        constraintSet.constrainPercentWidth(chaptersView.getId(), 1f);
                    }

                    constraintSet.applyTo(parent);
                }
                break;
        }
    }
}

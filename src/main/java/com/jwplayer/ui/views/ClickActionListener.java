/*
 * One click handler shared by four layouts, with the mode fixed at construction deciding which
 * class the stored layout is cast to. Mode 0 hides the casting menu's UI layer, 1 hides the
 * chapter menu, 2 forwards to the controls container's handleClick, and any other mode opens the
 * logo's web link. A mode paired with a layout of another class throws ClassCastException at click
 * time.
 */
package com.jwplayer.ui.views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jwplayer.pub.api.configuration.LogoConfig;

public final class ClickActionListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final int mode;

    public ClickActionListener(ConstraintLayout layout, int i) {
        this.mode = i;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CastingMenuView castingMenuView = (CastingMenuView) layout;
                castingMenuView.viewModel.setUiLayerVisibility(false);
                break;
            case 1:
                ChaptersView chaptersView = (ChaptersView) layout;
                chaptersView.viewModel.hideChapterMenu();
                break;
            case 2:
                ControlsContainerView controlsContainerView = (ControlsContainerView) layout;
                controlsContainerView.handleClick();
                break;
            default:
                LogoView logoView = (LogoView) layout;
                LogoConfig logoConfig = logoView.viewModel.logoConfig;
                // Opens the link through an implicit ACTION_VIEW intent started from the logo
                // view's context; the URI is parsed from the LogoConfig web link unchanged.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(logoConfig.getWebLink()));
                logoView.getContext().startActivity(intent);
        }
    }
}

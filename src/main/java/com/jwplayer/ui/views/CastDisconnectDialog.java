/*
 * Shows a dialog with a transparent background that names the cast receiver being played on and
 * offers disconnect and cancel buttons, handled by CastDisconnectDialogClickListener with kinds 0
 * and 1. The view model given to the constructor is read in onCreate to reach the casting menu
 * group, and the disconnect listener reads it again when clicked. It therefore has to stay set for
 * as long as the dialog can receive clicks.
 */
package com.jwplayer.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dortedex.abc.R;

import app.jwplayer.menu.PlayerControlsViewModel;
import app.jwplayer.menu.CastingMenu;
import app.player2.ControlsManager;
import com.jwplayer.pub.api.UiGroup;

public final class CastDisconnectDialog extends Dialog {

    public PlayerControlsViewModel viewModel;

    public CastDisconnectDialog(final Context context, final PlayerControlsViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.components_cast_disconnect_dialog);

        findViewById(R.id.cast_dialog_disconnect_tv).setOnClickListener(new CastDisconnectDialogClickListener(this, 0));
        findViewById(R.id.cast_dialog_cancel_tv).setOnClickListener(new CastDisconnectDialogClickListener(this, 1));

        TextView playingOnTextView = findViewById(R.id.cast_dialog_playing_on_tv);

        String defaultDeviceName = getContext().getResources().getString(R.string.jwplayer_cast_default_device_name);
        String deviceNameFormat = getContext().getResources().getString(R.string.jwplayer_cast_playing_on);
        // Requires a casting menu group registered under CASTING_MENU in the controls manager's
        // group map, since its current device name LiveData is read directly.
        String deviceName = (String) ((CastingMenu) ((ControlsManager) viewModel.menuPresenter.b).groups.get(UiGroup.CASTING_MENU)).currentDeviceName.getValue();
        // A null device name falls back to the default name string, so the format always receives
        // a non-null argument.
        playingOnTextView.setText(String.format(deviceNameFormat, deviceName != null ? deviceName : defaultDeviceName));

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Release the view model reference
        viewModel = null;
    }
}

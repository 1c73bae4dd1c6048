package uistate;

import androidx.lifecycle.MutableLiveData;

/**
 * The player UI state (uiState holds a UiState) shared by the control view models; disabled is
 * set while the controls must not react.
 */
public class ViewModelState {
    public MutableLiveData uiState = new MutableLiveData();
    public boolean disabled;
}

package app.ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.SceneClickListener;

import com.qualano.alessio.livewallpapers4d.R;

/**
 * Asks whether to watch an ad or rate the app before the wallpaper is set.
 */
public final class RateOrAdDialogFragment extends DialogFragment {
    public ChoiceListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (ChoiceListener) context;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_wallpaper)
                .setMessage(R.string.dialog_message)
                .setPositiveButton(R.string.dialog_watch_ad, null)
                .setNegativeButton(R.string.dialog_rate, (d, which) -> this.listener.onRateChosen())
                .create();
        // The ad button's own listener decides when the dialog closes.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new SceneClickListener(this, 2, dialog)));
        return dialog;
    }
}

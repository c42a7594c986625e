package app.ui.rating;

public interface ChoiceListener {
    /**
     * The user chose to rate the app rather than watch an ad.
     */
    void onRateChosen();
}

/*
 * Adds nothing to ChoiceListener; an implementer only has to handle onRateChosen.
 */
package host;

import app.ui.rating.ChoiceListener;

public interface SceneHost extends ChoiceListener {
}
